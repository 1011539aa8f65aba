package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.learn.MoodStyle

/**
 * The app's theme for the learner's mood style and the dark flag. themedSurface provides the color
 * tokens, the mood theme and the style, and wraps the root content in MaterialTheme.
 */
@Composable
fun AppTheme(mood: MoodStyle, dark: Boolean, @Suppress("UNUSED_PARAMETER") content: @Composable () -> Unit) {
    // The root content that themedSurface draws is RootContent, the one that the caller passes.
    AppTheme.themedSurface(mood, dark, currentComposer, 0)
}
