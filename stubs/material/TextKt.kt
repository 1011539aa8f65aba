// Stands in for material.TextKt and material.TypographyLocals, readable names of androidx.compose.material3's Text in
// compiled form (t0.la_2) and LocalTypography (t0.bb_2). A colour comes as its packed long or as a Color.
package material

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object TextKt {
    /**
     * A colour that is neither a Color nor a Long fails the cast with a ClassCastException,
     * whereas the compiled material3 Text accepts only the packed long.
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, decoration: TextDecoration?, align: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = t0.la_2.b(
        text, modifier, if (color is Color) color.value.toLong() else color as Long, fontSize, fontStyle, fontWeight,
        fontFamily, letterSpacing, decoration, align, lineHeight, overflow, softWrap, maxLines, minLines, style, composer,
        changed, changed1, defaults,
    )
}

object TypographyLocals {
    @JvmField val localTypography: ProvidableCompositionLocal<Typography> = t0.bb_2.a
}
