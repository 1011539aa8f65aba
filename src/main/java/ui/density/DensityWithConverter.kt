/*
 * Density whose Sp conversions go through the converter; a unit other than Sp makes toPx throw
 * IllegalStateException through error.
 */
package ui.density

import fontscale.DensityConverter
import units.pack

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: DensityConverter
) : Density {
    // 4294967296L is the packed Sp unit type.
    override fun toPx(sp: TextUnit): Float =
        if (sp.type == TextUnitType(4294967296L)) converter.convertSpToDp(sp.value)
        else error("Only Sp can convert to Px")

    /**
     * The converted value is packed as an Sp unit.
     */
    override fun Dp.dpToSp(): TextUnit = pack(4294967296L, converter.convertDpToSp(value))
}
