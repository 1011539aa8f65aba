/*
 * Draws a two-layer bar inside a DrawScope. t1.e_2.d0 first gets the track color over the full
 * packed size. t1.e_2.w0 then gets a brush built from the theme's primary and primaryHover colors
 * over a size whose width is scaled by the mastery state's current value.
 */
package app.tutor.ui
import t1.*

import app.graphics.toBrush
import app.theme.BelteDexColors
import w0.t2_2

class MasteryBarDraw(
    track: Long,
    theme: BelteDexColors,
    mastery: t2_2<*>,
) : Function1<Any?, Any?> {
    @JvmField val track: Long = track
    @JvmField val theme: BelteDexColors = theme
    @JvmField val mastery: t2_2<*> = mastery

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
        val size = scope.c()
        t1.e_2.d0(scope, track, 0L, size, 0.0f, null, 122)
        val fill = listOf(r1.u_2.color(theme.primary), r1.u_2.color(theme.primaryHover)).toBrush()
        // Size packs the width in the high 32 bits and the height in the low 32 bits
        val width = Float.fromBits((scope.c() shr 32).toInt())
        // The value is used as-is with no clamping: width 300 and mastery 0.4 give 120.
        val filledWidth = (mastery.value as Number).toFloat() * width
        val height = Float.fromBits((scope.c() and 0xffffffffL).toInt())
        val widthBits = filledWidth.toRawBits().toLong()
        // The height bits are masked because toLong sign-extends, so a set top bit would otherwise
        // overwrite the width packed into the high half.
        t1.e_2.w0(scope, fill, 0L, (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32), 0.0f, null, 122)
        return Unit
    }
}
