package app.navigation.routes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The error screen's button and card contents (ComposableSingletons): "Retry", "Back" and the lesson card's "Lesson". */
object ErrorScreenContent {
    @JvmField val retryButton: @Composable RowScope.() -> Unit = { Text("Retry") }
    @JvmField val backButton: @Composable RowScope.() -> Unit = { Text("Back") }
    @JvmField val lessonCard: @Composable () -> Unit = { Text("Lesson") }
}
