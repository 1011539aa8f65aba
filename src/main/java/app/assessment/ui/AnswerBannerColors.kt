package app.assessment.ui

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The colour that the answer banner (StatusBanner) tints a wrong answer with: the theme's danger colour. */
internal val AppColors.ward: Color get() = danger
