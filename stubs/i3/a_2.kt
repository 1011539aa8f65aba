// Stands in for i3.a_2, R8's name for androidx.compose.ui.unit.Constraints: its statics on the packed value (a Constraints
// is a long as Java sees it); hands on to the real value class.
package i3

import androidx.compose.ui.unit.Constraints

object a_2 {

    private fun box(v: Long): Constraints = BOX.invoke(null, v) as Constraints
    private val BOX = Constraints::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
    private val UNBOX = Constraints::class.java.getMethod("unbox-impl")

    /** maxHeight */
    @JvmStatic fun g(constraints: Long): Int = box(constraints).maxHeight
    /** maxWidth */
    @JvmStatic fun h(constraints: Long): Int = box(constraints).maxWidth
    /** minWidth */
    @JvmStatic fun j(constraints: Long): Int = box(constraints).minWidth
    /** hasBoundedWidth */
    @JvmStatic fun d(constraints: Long): Boolean = box(constraints).hasBoundedWidth

    /** constraints.copy(minWidth, maxWidth, minHeight, maxHeight) with the $default word */
    @JvmStatic fun a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
        val c = box(constraints)
        val copy = c.copy(
            if (mask and 1 != 0) c.minWidth else minWidth, if (mask and 2 != 0) c.maxWidth else maxWidth,
            if (mask and 4 != 0) c.minHeight else minHeight, if (mask and 8 != 0) c.maxHeight else maxHeight,
        )
        return UNBOX.invoke(copy) as Long
    }
}
