package app.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.IndicatorStyle
import app.theme.ThemeColors

/** A progress indicator at value (0..1) in the given style, in the theme's primary colour (DefaultLambdaHolder restarts it). */
@Composable
fun Indicator(style: IndicatorStyle, value: Float, modifier: Modifier) {
    when (style) {
        IndicatorStyle.LINEAR -> LinearProgressIndicator(progress = { value }, modifier = modifier, color = ThemeColors.primary())
        IndicatorStyle.CIRCULAR -> CircularProgressIndicator(progress = { value }, modifier = modifier, color = ThemeColors.primary())
    }
}
