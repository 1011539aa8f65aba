/*
 * Draws the end-of-session summary card: a tinted trophy badge, a pill with the session title, a
 * completion headline, the score and accuracy line, an optional average-time line, and two
 * full-width buttons. The caller supplies every value and both click handlers. The card holds no
 * state; it only formats and lays out what it is given, and it takes its button labels from
 * ResultButtonContent.
 */
package app.quiz

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.TrophyIcon
import app.ui.theme.primaryAccent
import app.ui.theme.primaryText
import app.ui.theme.secondaryText

/**
 * accuracyPercent is printed as given, so it must already be on a 0 to 100 scale. Nothing here
 * derives it from correctCount and totalCount, so the two can disagree if the caller passes
 * mismatched values.
 */
@Composable
fun ResultSummaryCard(
    title: String,
    correctCount: Int,
    totalCount: Int,
    accuracyPercent: Float,
    durationSeconds: Float?,
    onPracticeAgain: () -> Unit,
    onBackToHub: () -> Unit,
    accentColor: Color
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An 80dp circle filled with the accent colour at 15% alpha, with the 48dp trophy
            // centred in it. That leaves a 16dp ring of tint on each side of the icon.
            Box(
                modifier = Modifier.size(80.dp).background(accentColor.copy(alpha = 0.15f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(TrophyIcon, contentDescription = "Trophy", modifier = Modifier.size(48.dp), tint = accentColor)
            }

            Spacer(Modifier.height(12.dp))

            // Pill with the session title
            Surface(shape = RoundedCornerShape(999.dp), color = accentColor.copy(alpha = 0.12f)) {
                Text(title, color = accentColor)
            }

            Spacer(Modifier.height(16.dp))

            Text(
                "Practice complete",
                color = primaryText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(4.dp))

            // String.format uses the default locale, and %.0f rounds to a whole number. Example: 2
            // of 3 correct with 66.67 gives "2 of 3 correct · 67% accuracy".
            val summary = "$correctCount of $totalCount correct · ${
                String.format("%.0f", accuracyPercent)
            }% accuracy"
            Text(summary, color = secondaryText, fontSize = 13.sp)

            // A null, zero or negative duration hides both this line and its spacer. A duration of
            // 3.46 formats with one decimal as "avg 3.5s per question".
            if (durationSeconds != null && durationSeconds > 0f) {
                Spacer(Modifier.height(2.dp))
                val secondsText = "avg ${
                    String.format("%.1f", durationSeconds)
                }s per question"
                Text(secondsText, color = secondaryText, fontSize = 12.sp)
            }

            Spacer(Modifier.height(20.dp))

            // The filled button uses the theme's primaryAccent rather than accentColor. As a
            // result, only the badge, the trophy and the title pill follow the per-session colour.
            Button(
                onClick = onPracticeAgain,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primaryAccent),
                content = ResultButtonContent.PracticeAgainButton
            )

            Spacer(Modifier.height(8.dp))

            // The secondary action gets a fixed 1dp border colour that does not depend on
            // accentColor.
            OutlinedButton(
                onClick = onBackToHub,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, Color(0xFFE7EAF1)),
                content = ResultButtonContent.BackToHubButton
            )
        }
    }
}
