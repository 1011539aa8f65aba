package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/**
 * The lesson backdrop: a gradient from the background into a light primary tint; while visible,
 * the two ways out of it at the bottom (back, and on to the lesson).
 */
@Composable
fun LessonContent(onContinue: () -> Unit, onBack: () -> Unit, visible: Boolean) {
    val gradient = Brush.verticalGradient(listOf(ThemeColors.background, ThemeColors.primary.copy(alpha = 0.12f)))
    Box(Modifier.fillMaxSize().background(gradient)) {
        if (visible) {
            Row(
                Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                TextButton(onClick = onBack) { Text("Back") }
                Button(onClick = onContinue) { Text("Continue") }
            }
        }
    }
}
