package app.labels

import androidx.compose.runtime.Composer

/**
 * The text of a small tinted chip (kind 4, the only one in use): the label at 11 sp in the chip's
 * accent colour, padded inside the chip.
 */
class LabelTextLambda(kind: Int, private val text: String, private val color: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            t0.la_2.b(text, v.c_2.A(k1.o_2.a, 8f, 2f), color, f2.f_2.T(11), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262056)
        }
    }
}
