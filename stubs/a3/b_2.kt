// Stands in for a3.b_2, R8's name for androidx.compose.ui.text.googlefonts.Font(googleFont, fontProvider, weight) (an
// Android-only library that Maven Central does not serve): the downloadable font of that family name becomes the machine's
// font of that name (the platform's default when it has none).
package a3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.SystemFont

object b_2 {
    @OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun of(familyName: String, provider: a_2, weight: FontWeight): Font = SystemFont(familyName, weight)
}
