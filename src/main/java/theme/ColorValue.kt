package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.AppTheme

/**
 * The theme's colours by the names that the notebook's badges and summary use: AppColors' in effect, but the summary's
 * words, on its card that is white in both themes, in the light scheme's (AppTheme.darkColors, the one themedSurface
 * gives the light theme).
 */
object ColorValue {
    val OnWhite = AppColors(AppTheme.darkColors)
    val Success: Color @Composable get() = AppColors.current.success
    val Warning: Color @Composable get() = AppColors.current.warning
    val Accent: Color @Composable get() = AppColors.current.accent
    val Info: Color @Composable get() = AppColors.current.info
    val Primary: Color get() = OnWhite.primary
    val TextPrimary: Color get() = OnWhite.textPrimary
    val TextSecondary: Color get() = OnWhite.textSecondary
    val TrackBackground: Color @Composable get() = AppColors.current.surfaceVariant
}
