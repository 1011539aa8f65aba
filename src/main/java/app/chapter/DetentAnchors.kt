/*
 * Appends each sheet detent and its pixel offset to a receiver that keeps a detent list and a
 * parallel float array, with FULL always first and PEEK added unless fullOnly is set.
 */
package app.chapter

import app.ui.session.j1_2

class DetentAnchors(val fullOnly: Boolean, val height: Float, val peekOffset: Float) : ea.c_2 {
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        val receiver = p1 as j1_2
        val detents = if (fullOnly) listOf(SheetDetent.FULL) else listOf(SheetDetent.FULL, SheetDetent.PEEK)
        for (detent in detents) {
            val pixels = when (detent.ordinal) {
                0 -> height.let { if (it < 0f) 0f else it }
                // Ordinal 1 lies peekOffset short of height and is clamped at zero: 800 and 300
                // give 500, while 200 and 300 give 0.
                1 -> (height - peekOffset).let { if (it < 0f) 0f else it }
                2 -> 0f
                else -> throw NoWhenBranchMatchedException()
            }
            receiver.a.add(detent)
            // Grows the float array two slots past the list size when it falls short, so each
            // detent's pixels sit at that detent's list index.
            if (receiver.b.size < receiver.a.size) {
                val newPixels = receiver.b.copyOf(receiver.a.size + 2)
                receiver.b = newPixels
            }
            receiver.b[receiver.a.size - 1] = pixels
        }
        return Unit
    }
}
