package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.learn.CardKind
import app.theme.AppColors

/** A thin full-width bar filled to fraction in the accent colour. */
@Composable
fun SlimProgressBar(fraction: Float) = LinearProgressIndicator(
    progress = { fraction },
    modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)),
    color = AppColors.current.accent,
    trackColor = AppColors.current.surfaceVariant,
)

/** A task kind's label: "Learn", "Practice", "Review", "Quiz", "Mock exam", "Diagnostic". */
fun kindLabel(kind: CardKind): String = when (kind) {
    CardKind.LEARN -> "Learn"
    CardKind.PRACTICE -> "Practice"
    CardKind.REVIEW -> "Review"
    CardKind.QUIZ -> "Quiz"
    CardKind.MOCK_EXAM -> "Mock exam"
    CardKind.DIAGNOSTIC -> "Diagnostic"
}

/** Text with its maths shown as symbols (app.math.MathText) at fontSize sp, line height 1.4 times it. */
@Composable
fun MathText(text: String, fontSize: Float, color: Color) = app.math.MathText(text, fontSize, color, fontSize * 1.4f)
