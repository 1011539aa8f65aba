/*
 * Serves as one drawing or state-building callback whose behaviour is fixed at construction. Each
 * public constructor stores its arguments in first, second and third and sets operationId, which
 * invoke later uses to cast them back and pick a branch. Id 1 assembles a PracticeState, id 0
 * draws a path over the node's content, optionally mirrored, and id 2 paints a status ring whose
 * look depends on a NotebookStatus and two float states.
 */
package app.review.export

import app.notebook.ui.NotebookStatus
import app.navigation.routes.AppHelpers
import app.ui4.PracticeState
import app.ui4.PracticeStateInput
import canvas.CanvasHost
import geometry.Offset
import graphics.Argb
import graphics.ColorStopsBrush
import graphics.PaintRef
import graphics.PathRef
import graphics.drawscope.ContentDrawScope
import graphics.drawscope.DrawScope
import graphics.drawscope.Stroke
import node.DrawScopeWithLayer
import runtime.ComposeState

class DrawingAction : (Any?) -> Any? {
    /**
     * It is 0, 1 or 2 when built through the public constructors, and any value other than 0 or 1
     * falls to the ring-drawing branch.
     */
    val operationId: Int
    val flag: Boolean
    /**
     * The meaning of first, second and third depends on operationId, and invoke casts them back,
     * so the constructor chosen must match the branch.
     */
    val first: Any
    val second: Any
    val third: Any

    private constructor(operationId: Int, flag: Boolean, first: Any, second: Any, third: Any) {
        this.operationId = operationId
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Function0<*>, flag: Boolean, second: PathRef, third: PaintRef) : this(
        0, flag, first, second, third
    )

    constructor(flag: Boolean, first: Function0<*>, second: Function0<*>, third: Function1<*, *>) : this(
        1, flag, first, second, third
    )

    constructor(first: NotebookStatus, second: ComposeState<*>, flag: Boolean, third: ComposeState<*>) : this(
        2, flag, first, second, third
    )

    override fun invoke(event: Any?): Any? = when (operationId) {
        1 -> {
            first as Function0<Boolean>
            second as Function0<Offset>
            third as Function1<DrawScope , Unit>
            event as PracticeStateInput
            // The event sits between second and third here, so argument order differs from field
            // order.
            PracticeState(
                flag ,
                first ,
                second ,
                event ,
                third ,
            )
        }
        0 -> {
            first as Function0<Boolean>
            second as PathRef
            third as PaintRef
            event as ContentDrawScope
            event as DrawScopeWithLayer
            // Content is drawn first so the path lands on top of it.
            event.drawContent()
            val drawContext = event.layer
            // The path is drawn only while first returns true, and otherwise only the content
            // appears.
            if (first() as Boolean) {
                if (flag) {
                    val sampledPoint = drawContext.center
                    val box = drawContext.box
                    // The saved state is restored in finally, so the mirror transform cannot leak
                    // into later drawing even if drawWith throws.
                    val savedState = box.saveState()
                    box.transaction().begin()
                    try {
                        // mirror horizontally around the center
                        (box.transform as CanvasHost).scale(-1.0f, 1.0f, sampledPoint)
                        drawContext.drawWith(second, third)
                    } finally {
                        AppHelpers.resetAndSetTime(box, savedState)
                    }
                } else {
                    drawContext.drawWith(second ,third)
                }
            }
            Unit
        }
        else -> {
            first as NotebookStatus
            second as ComposeState<Float>
            third as ComposeState<Float>
            event as DrawScope
            val strokeWidth = event.toPx(1.8f)
            // Insetting by half the stroke keeps the ring inside the bounds, e.g. width 100 with a
            // stroke of 4 gives radius 48, so the stroke spans 46 to 50 from the center.
            val radius = (event.size.width / 2f) - (strokeWidth / 2f)
            when (first) {
                NotebookStatus.IDLE -> {
                    event.drawCircle(
                        Argb(4279150057L).withAlpha(0.5f) , radius ,
                        style = Stroke(strokeWidth)
                    )
                }
                NotebookStatus.TRACKING -> {
                    val value = second.value
                    // As value goes from 0 to 1, alpha falls from 0.55 to 0.2 and the stroke
                    // widens by toPx(2f).
                    event.drawCircle(Argb(4279286145L).withAlpha((0.55f - (0.35f * value))) , radius ,
                        style = Stroke(strokeWidth + (event.toPx(2f) * value))
                    )
                }
                NotebookStatus.COMPLETE -> {
                    if (flag) {
                        event.drawCircle(Argb(4292438337L).withAlpha(0.45f) , radius ,
                            style = Stroke(strokeWidth)
                        )
                    } else {
                        // The value of third sets the rotation around the center, so changing it
                        // turns the gradient, which fades to transparent at both ends.
                        val progress = third.value
                        val center = event.center
                        val drawContext = event.drawContext
                        val savedState = drawContext.saveState()
                        drawContext.transaction().begin()
                        try {
                            (drawContext.transform as CanvasHost).rotate(center, progress)
                            event.drawCircle(
                                ColorStopsBrush (
                                    listOf (
                                        Argb(4292438337L).withAlpha(0.0f) ,
                                        Argb(4292438337L).withAlpha(0.7f) ,
                                        Argb(4292438337L).withAlpha(0.0f) ,
                                    )
                                ) ,
                                radius ,
                                style = Stroke(strokeWidth + event.toPx(0.6f))
                            )
                        } finally {
                            AppHelpers.resetAndSetTime(drawContext , savedState)
                        }
                    }
                }
                else -> {
                    // Any other status gets a faint static ring.
                    event.drawCircle(
                        Argb(4287931320L).withAlpha(0.35f) , radius ,
                        style = Stroke(strokeWidth)
                    )
                }
            }
            Unit
        }
    }
}
