// Stands in for i3.h_2, R8's name for androidx.compose.ui.unit.DpSize: width and height of the packed value (Dp as float).
package i3

import androidx.compose.ui.unit.DpSize

object h_2 {
    private fun box(v: Long): DpSize = DpSize::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, v) as DpSize

    /** height */
    @JvmStatic fun a(size: Long): Float = box(size).height.value
    /** width */
    @JvmStatic fun b(size: Long): Float = box(size).width.value
}
