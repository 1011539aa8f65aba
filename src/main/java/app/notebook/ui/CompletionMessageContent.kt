/*
 * Picks one encouraging sentence from the answer and segment counts and shows it as centred,
 * slightly transparent white text inside an animated visibility block.
 */
package app.notebook.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class CompletionMessageContent(
    private val totalAnswers: Int,
    private val correctAnswers: Int,
    private val completedSegments: Int,
    private val totalSegments: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Checks run in order, so a perfect score beats a finished lesson. With 4 of 10 segments,
        // 4 > 10 / 2 = 5 fails and the fallback shows. Zero answers never counts as perfect.
        val message = if (totalAnswers > 0 && correctAnswers == totalAnswers) {
            "Perfect score! You're crushing it!"
        } else if (completedSegments >= totalSegments) {
            "You completed the entire lesson! Excellent work!"
        } else if (completedSegments > totalSegments / 2) {
            "Great progress! More than halfway through!"
        } else {
            "Every session makes you stronger. Keep it up!"
        }
        Text(
            text = message,
            color = Color.White.copy(alpha = 0.9F),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
    }
}
