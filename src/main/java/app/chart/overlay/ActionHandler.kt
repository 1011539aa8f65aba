/*
 * Wraps two kinds of two-argument callbacks in one function object and picks the branch from the
 * stored variant. The first constructor stores two maps, an id set and four floats for variants 0
 * and 1, which pass them with the composer argument to ScreenComposables.drawHighlightOverlay. The
 * second constructor fixes variant 2 and stores a scope and two animatables, which invoke hands
 * with the incoming drag values to a new ClampOffsetSuspend. The three Any fields hold different
 * things per variant, so every read in invoke casts according to the variant.
 */
package app.chart.overlay

import app.chapter.ClampOffsetSuspend
import app.ui.compose2.ScreenComposables
import e2.a

// Variants 0 and 1 re-run the highlight overlay with the captured arguments;
// any other variant consumes a drag change and launches the offset animation.
class ActionHandler : (Any?, Any?) -> Unit {
    /**
     * Decides how invoke casts the three Any fields and both arguments. The first constructor must
     * receive 0 or 1: any other value sends its maps into the cast to pa.y_2, which fails with
     * ClassCastException.
     */
    val variant: Int
    val scopeOrMap: Any
    val idsOrAnimatable: Any
    val mapOrAnimatable: Any
    val scaleX: Float
    val scaleY: Float
    val offsetX: Float
    val offsetY: Float

    // flags is accepted but not stored
    constructor(
        firstMap: Map<*, *>,
        ids: Set<*>,
        secondMap: Map<*, *>,
        scaleX: Float,
        scaleY: Float,
        offsetX: Float,
        offsetY: Float,
        flags: Int,
        variant: Int
    ) {
        this.variant = variant
        scopeOrMap = firstMap
        idsOrAnimatable = ids
        mapOrAnimatable = secondMap
        this.scaleX = scaleX
        this.scaleY = scaleY
        this.offsetX = offsetX
        this.offsetY = offsetY
    }

    constructor(
        scope: pa.y_2,
        firstAnimatable: n.c_2,
        scaleX: Float,
        scaleY: Float,
        secondAnimatable: n.c_2,
        offsetX: Float,
        offsetY: Float
    ) {
        variant = 2
        scopeOrMap = scope
        // The first animatable goes into mapOrAnimatable and the second into idsOrAnimatable, and
        // invoke reads them back crossed the same way. Both are n.c_2, so a swapped read would not
        // fail a cast but would reach ClampOffsetSuspend in the wrong order.
        mapOrAnimatable = firstAnimatable
        this.scaleX = scaleX
        this.scaleY = scaleY
        idsOrAnimatable = secondAnimatable
        this.offsetX = offsetX
        this.offsetY = offsetY
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val firstMap = scopeOrMap as Map<*, *>
                val ids = idsOrAnimatable as Set<*>
                val secondMap = mapOrAnimatable as Map<*, *>
                val composer = p1 as w0.m_2
                // The Int argument is only cast; the value passed on as changed comes from
                // w0.r_2.L(1), not from p2.
                p2 as Int
                val changed = w0.r_2.L(1)
                ScreenComposables.drawHighlightOverlay(
                    firstMap,
                    ids,
                    secondMap,
                    scaleX,
                    scaleY,
                    offsetX,
                    offsetY,
                    composer,
                    changed
                )
            }
            1 -> {
                val firstMap = scopeOrMap as Map<*, *>
                val ids = idsOrAnimatable as Set<*>
                val secondMap = mapOrAnimatable as Map<*, *>
                val composer = p1 as w0.m_2
                p2 as Int
                val changed = w0.r_2.L(1)
                ScreenComposables.drawHighlightOverlay(
                    firstMap,
                    ids,
                    secondMap,
                    scaleX,
                    scaleY,
                    offsetX,
                    offsetY,
                    composer,
                    changed
                )
            }
            else -> {
                val scope = scopeOrMap as pa.y_2
                val firstAnimatable = mapOrAnimatable as n.c_2
                val secondAnimatable = idsOrAnimatable as n.c_2
                val change = p1 as e2.w_2
                val dragAmount = p2 as q1.a_2
                // change.a() runs on every call before ClampOffsetSuspend is built, so it runs for
                // any drag amount, including zero.
                change.a()
                pa.a0_2.s(
                    scope,
                    null,
                    ClampOffsetSuspend(
                        firstAnimatable,
                        dragAmount,
                        scaleX,
                        scaleY,
                        secondAnimatable,
                        offsetX,
                        offsetY,
                        null
                    ),
                    3
                )
            }
        }
    }

}
