package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's primary text colour, by the call that ScreenContent makes (beside textSecondary()). */
@Composable fun textPrimary(): Color = AppColors.current.textPrimary
