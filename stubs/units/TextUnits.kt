// Stands in for units.TextUnits, a readable name of androidx.compose.ui.unit.TextUnitKt: n.sp, packed (f2.f_2.T).
package units

object TextUnits {
    @JvmStatic fun sp(value: Int): Long = f2.f_2.T(value)
}
