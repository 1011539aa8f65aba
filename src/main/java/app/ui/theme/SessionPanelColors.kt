package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

// The segment screen's colours by the names it imports from app.ui.theme: the theme's card, its
// border and the screen's background.

@Composable fun panelContainerColor(): Color = AppColors.current.card
@Composable fun panelBorderColor(): Color = AppColors.current.border
@Composable fun sessionBackgroundColor(): Color = AppColors.current.background
