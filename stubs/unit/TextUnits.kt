// Stands in for unit.TextUnits, a readable name of androidx.compose.ui.unit's Int.sp (f2.f_2.T): a TextUnit as its
// packed long.
package unit

object TextUnits {
    @JvmStatic fun sp(value: Int): Long = f2.f_2.T(value)
    @JvmStatic fun sp(value: Double): Long = f2.f_2.S(value)
}
