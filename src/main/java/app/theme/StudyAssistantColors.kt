package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The study assistant's text colours: AppColors' text colours in the theme in effect. */
object StudyAssistantColors {
    val textPrimary: Color @Composable get() = AppColors.current.textPrimary
    val textSecondary: Color @Composable get() = AppColors.current.textSecondary
    val textMuted: Color @Composable get() = AppColors.current.textTertiary
}

/** The primary text colour under the capitalised name that some screens import. */
val TextPrimary: Color @Composable get() = AppColors.current.textPrimary

/** The secondary text colour under the capitalised name that some screens import. */
val TextSecondary: Color @Composable get() = AppColors.current.textSecondary
