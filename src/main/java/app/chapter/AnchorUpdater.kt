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
            val j = s.j
            val l = s.l
            val k = s.i
            val currentTarget: Any?
            if (!j.k().isNaN()) {
                currentTarget = anchors.a(s.j.k()) ?: k.value
            } else {
                currentTarget = k.value
            }
            // Identical anchors return before anything is published, which avoids a redundant
            // snap.
            if (s.b() == anchors) return Unit
            s.m.value = anchors
            val f = s.f_3
            val mutex = f.b
            val e = f.b
            // Snap to the new anchors only if no drag currently holds the lock
            val locked = mutex.e()
            if (locked) {
                try {
                    val n = s.n
                    val dragged = s.b().c(currentTarget)
                    if (!dragged.isNaN()) {
                        r.w_2.b(n, dragged)
                        l.value = null
                    }
                    s.f(currentTarget)
                    s.h.value = currentTarget
                } finally {
                    // Runs in finally, so the lock is released even if snapping throws.
                    e.f(null)
                }
            }
            // While a drag holds the lock, the target is stored so it can be applied afterwards.
            if (!locked) {
                l.value = currentTarget
            }
        }
        return Unit
    }
}
