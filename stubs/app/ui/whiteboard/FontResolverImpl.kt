// Stands in for compose ui-text's FontFamilyResolverImpl and TypefaceResult.Immutable under the whiteboard's names:
// load resolves a typeface through the FontFamily.Resolver that it wraps; a ResolvedTypeface is one that is final.
package app.ui.whiteboard

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class FontResolverImpl(private val resolver: FontFamily.Resolver) {
    fun load(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
        resolver.resolve(fontFamily, fontWeight, FontStyle(fontStyle),
            listOf(FontSynthesis.None, FontSynthesis.Weight, FontSynthesis.Style, FontSynthesis.All).first { it.value == fontSynthesis })
}

class ResolvedTypeface(val typeface: Any) : State<Any> {
    override val value: Any get() = typeface
}
