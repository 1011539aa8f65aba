// Stands in for r1.u_2, R8's name for androidx.compose.ui.graphics.Color: the value class's statics as Java sees them,
// where a Color is its packed long. Boxing goes through box() (color() for Kotlin), which gives the real Color.
package r1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

object u_2 {
    /** Color.$stable */
    @JvmField val n: Int = 0
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.Gray.value.toLong()
    @JvmField val e: Long = Color.White.value.toLong()
    @JvmField val l: Long = Color.Transparent.value.toLong()
    @JvmField val m: Long = Color.Unspecified.value.toLong()

    private fun c(v: Long) = Color(v.toULong())

    /** color.copy(alpha = alpha) */
    @JvmStatic fun c(color: Long, alpha: Float): Long = c(color).copy(alpha = alpha).value.toLong()

    /** The same for Kotlin callers that hold a Color. */
    fun c(color: Color, alpha: Float): Long = color.copy(alpha = alpha).value.toLong()

    /** color.alpha */
    @JvmStatic fun e(color: Long): Float = c(color).alpha

    @JvmStatic fun j(color: Long): String = c(color).toString()

    @JvmStatic fun d(a: Long, b: Long): Boolean = c(a) == c(b)

    /** color.convert(colorSpace) */
    @JvmStatic fun b(color: Long, colorSpace: ColorSpace): Long = c(color).convert(colorSpace).value.toLong()

    /** The real Color box of a packed colour (what `new Color(value)` is in compiled code). */
    @JvmStatic @JvmName("box") fun box(color: Long): Color? = c(color)

    /** The Color of a packed value, for Kotlin callers (what `Color(value)` is in compiled code). */
    @JvmStatic fun color(color: Long): Color = c(color)

    /** The packed value of a boxed Color. */
    @JvmStatic fun a(color: Any?): Long = (color as Color).value.toLong()
}
