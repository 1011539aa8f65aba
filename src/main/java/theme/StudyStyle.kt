package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import plan.PersonaStyle

/** The study cards' text colours by role: body and caption. */
object AppPalette {
    @Composable fun bodyColor(): Color = app.theme.AppColors.current.textSecondary
    @Composable fun captionColor(): Color = app.theme.AppColors.current.textTertiary
}

/** A study card's measures: its padding, accent colour and the sizes and weight of its texts. */
data class CardSpec(
    val padding: Dp = 16.dp,
    val accent: Color = Color(0xFF4F46E5),
    val titleFontSize: TextUnit = 15.sp,
    val bodyFontSize: TextUnit = 13.sp,
    val headerFontSize: TextUnit = 18.sp,
    val headerFontWeight: FontWeight = FontWeight.SemiBold,
)

/** The persona style the screens below speak in (standard unless a screen provides another). */
val LocalPersonaStyle = staticCompositionLocalOf { PersonaStyle.STANDARD }
