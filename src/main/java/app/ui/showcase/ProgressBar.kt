package app.ui.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** A 6 dp bar filled to progress (0..1) in color over the theme's surface variant. */
@Composable
fun ProgressBar(progress: Float, color: Color, modifier: Modifier = Modifier) =
    ShowcaseComponents.ProgressBar(progress, modifier, color.value.toLong(), AppColors.current.surfaceVariant.value.toLong(), 6f)
