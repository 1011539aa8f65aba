package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Text and icons drawn on an accent-filled button. */
val OnAccentColor: Color @Composable get() = AppColors.current.onPrimary
