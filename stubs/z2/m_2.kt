// Stands in for z2.m_2 = androidx.compose.ui.text.font.FontFamilyResolverImpl (internal): the font family resolver
// made from a platform font loader and a resolve interceptor. Skiko resolves the fonts here, so it holds the
// desktop's own resolver (createFontFamilyResolver()), which does the work.
package z2

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver

class m_2(val fontLoader: Any, val resolveInterceptor: Any) {
    val resolver: FontFamily.Resolver = createFontFamilyResolver()
}
