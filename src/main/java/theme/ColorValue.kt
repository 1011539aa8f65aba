package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The theme's status colours by the names that the notebook's badges use: AppColors' in effect. */
object ColorValue {
    val Success: Color @Composable get() = AppColors.current.success
    val Warning: Color @Composable get() = AppColors.current.warning
    val Accent: Color @Composable get() = AppColors.current.accent
}
