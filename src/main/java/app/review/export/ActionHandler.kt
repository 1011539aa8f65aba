/*
 * Wraps one callback so it can serve as a one-argument function, with operationId choosing the
 * branch. Each branch casts the event to the type it expects and then calls operation. Ids 0 and 7
 * return what operation produced, and the others return Unit.
 */
package app.review.export

import app.callbacks.PointerChange
import app.ui2.KeyboardActionScope
import geometry.Offset
import graphics.AlphaTarget
import semantics.ProgressState
import semantics.SemanticsProperties
import semantics.SemanticsScope
import ui.density.Density

class ActionHandler(val operation: () -> Any?, val operationId: Int) : (Any?) -> Any? {
    /**
     * A mismatched cast throws ClassCastException, so each id must only be invoked with its
     * matching event type.
     */
    override fun invoke(event: Any?): Any? = when (operationId) {
        2 -> {
            event as AlphaTarget
            event.setAlpha((operation() as Number).toFloat())
            Unit
        }
        9 -> {
            event as Offset; operation(); Unit
        }
        8 -> {
            event as SemanticsScope; SemanticsProperties.setRole(event, 0); SemanticsProperties.setContentDescription("Figure thumbnail" , event); SemanticsProperties.onClick(event , "Expand figure") { operation() }; Unit
        }
        3 -> {
            event as Throwable
            operation()
            Unit
        }
        1 -> {
            event as PointerChange
            operation()
            Unit
        }
        6 -> {
            // A NaN reading becomes 0.0f before the progress state is built, while other values
            // pass through unchanged, e.g. 0.4f stays 0.4f, and nothing clamps them.
            event as SemanticsScope; SemanticsProperties.setProgress(event ,
                ProgressState(
                    (operation() as Float).let { value -> if (value.isNaN()) null else value } ?: 0.0f ,
                    0.0f..1.0f ,
                )
                )
            Unit
        }
        5 -> {
            event as SemanticsScope; SemanticsProperties.setProgress(event ,
                ProgressState(
                    (operation() as Float).let { value -> if (value.isNaN()) null else value } ?: 0.0f ,
                    0.0f..1.0f ,
                )
            )
            Unit
        }
        0 -> {
            event as Density
            operation() as Offset
        }
        7 -> {
            // The incoming Float is only type-checked, and the result comes solely from operation.
            event as Float
            (operation() as Number).toFloat()
        }
        4 -> {
            event as Offset; operation(); Unit
        }
        else -> {
            event as KeyboardActionScope; operation(); Unit
        }
    }
}
