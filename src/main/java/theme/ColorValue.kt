package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The theme's colours by the names that the notebook's badges and summary use: AppColors' in effect. */
object ColorValue {
    val Success: Color @Composable get() = AppColors.current.success
    val Warning: Color @Composable get() = AppColors.current.warning
    val Accent: Color @Composable get() = AppColors.current.accent
    val Info: Color @Composable get() = AppColors.current.info
    val Primary: Color @Composable get() = AppColors.current.primary
    val TextPrimary: Color @Composable get() = AppColors.current.textPrimary
    val TextSecondary: Color @Composable get() = AppColors.current.textSecondary
    val TrackBackground: Color @Composable get() = AppColors.current.surfaceVariant
}
