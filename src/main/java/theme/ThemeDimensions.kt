package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The screens' spacing: the padding at a screen's left and right edges. */
class AppDimensions(val horizontalPadding: Dp = 16.dp)

/** The spacing in effect; the app's theme provides no other, so screens read the defaults. */
val LocalAppDimensions = staticCompositionLocalOf { AppDimensions() }

/** The font of screen titles: the machine's serif, set apart from the body text. */
val HeadingFontFamily: FontFamily = FontFamily.Serif
