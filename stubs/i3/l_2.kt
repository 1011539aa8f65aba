// Stands in for i3.l_2, R8's name for androidx.compose.ui.unit.IntSize: equality of packed values.
package i3

object l_2 {
    @JvmStatic fun a(size: Long, other: Long): Boolean = size == other
}
