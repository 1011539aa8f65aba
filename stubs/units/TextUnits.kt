// Stands in for units.TextUnits, a readable name of androidx.compose.ui.unit.TextUnitKt's sp (f2.f_2) as a packed
// TextUnit; hands on to unit.TextUnits.
package units

object TextUnits {
    @JvmStatic fun sp(value: Int): Long = unit.TextUnits.sp(value)
}
