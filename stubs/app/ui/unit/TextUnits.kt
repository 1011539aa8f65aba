// Stands in for app.ui.unit.TextUnits, a readable copy of androidx.compose.ui.unit's Int.sp (f2.f_2.T): a TextUnit as
// its packed long.
package app.ui.unit

object TextUnits {
    @JvmStatic fun sp(value: Int): Long = f2.f_2.T(value)
}
