package app.chapter

import app.ui.session.h0_2
import app.ui.session.j1_2

import w0.c1_2
import w0.v0_2

class AnchorUpdater(
    val draggableState: r.x_2,
    val sizeState: v0_2,
    val fullOnly: Boolean,
    val peekOffset: Float,
) : ea.c_2 {
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        // Height is the low 32 bits of the packed size value.
        val h = ((p1 as androidx.compose.ui.unit.IntSize).a and 0xffff_ffffL).toInt().toFloat()
        // A zero height is ignored, and an unchanged height skips rebuilding the anchors.
        if (h > 0f && h != (sizeState as c1_2).floatValue) {
            (sizeState as c1_2).floatValue = h
            val newAnchors = j1_2()
            DetentAnchors(fullOnly, h, peekOffset).invoke(newAnchors)
            val map = newAnchors.a
            val ps = newAnchors.b
            // Positions are trimmed to the anchor count, because the positions array carries spare
            // capacity.
            val anchors = h0_2(map, ps.copyOfRange(0, map.size))
            val s = draggableState
            // The current target is kept where the offset has no anchor yet.
            val currentTarget: Any? = if (!s.offset.isNaN()) anchors.closestAnchor(s.offset) ?: s.targetValue else s.targetValue
            // Identical anchors return before anything is published, which avoids a redundant
            // snap.
            if (s.anchors == anchors) return Unit
            // Snaps to the target now, or, while a drag holds the lock, keeps it for when the drag ends.
            s.updateAnchors(anchors, currentTarget)
        }
        return Unit
    }
}
