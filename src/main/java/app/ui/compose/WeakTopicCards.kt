/*
 * Draws the body of a card in the weak-topics section, choosing by a kind number between an
 * exam-readiness summary and a single weak topic. The l_2 holder carries an untyped captured value
 * plus the kind. Its invoke casts that value to the model type the kind implies before handing it
 * to a private composable. The readiness body falls back to a sentence when no percent is
 * available.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.WeakTopic

/**
 * The cards' contents of AssessmentScreens.WeakTopicsSection, by kind: 13 is the readiness card (the readiness
 * percent with its bar and the concepts assessed, or the reason in words while readiness is unavailable), 14 a weak
 * topic's card (its concept and mastery level).
 */
class l_2(private val captured: Any, private val kind: Int) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Kinds other than 13 and 14 draw nothing, and a captured value of the wrong type for its
        // kind fails the cast with a ClassCastException.
        when (kind) {
            13 -> ReadinessCardBody(captured as ExamReadiness)
            14 -> WeakTopicCardBody(captured as WeakTopic)
        }
    }
}

@Composable
private fun ReadinessCardBody(readiness: ExamReadiness) {
    Column(Modifier.padding(16.dp)) {
        Text("Exam Readiness", color = ThemeColors.textSecondary(), style = MaterialTheme.typography.labelMedium)
        val percent = readiness.readinessPercentInt
        // A null percent switches the card to the sentence; the bar and the concept counts appear
        // only when there is a percent.
        if (percent == null) {
            // The reason comes as a code: the stand-in's "no_answers_yet", the repository's own "fetch_failed".
            val sentence = when (readiness.reason) {
                "no_answers_yet" -> "Answer a few practice questions to see your readiness."
                "fetch_failed" -> "Couldn't load your readiness."
                else -> readiness.reason
            }
            // Codes other than the two known ones are shown as received.
            Text(sentence, color = ThemeColors.textMuted())
        } else {
            Text("$percent%", color = ThemeColors.textPrimary(), fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            // The percent is scaled to the indicator's 0 to 1 range, so 75 becomes 0.75.
            LinearProgressIndicator(progress = { percent / 100f }, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(4.dp))
            Text(
                "${readiness.assessedConcepts} of ${readiness.totalConcepts} concepts assessed",
                color = ThemeColors.textSecondary(),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
private fun WeakTopicCardBody(topic: WeakTopic) {
    Column(Modifier.padding(16.dp)) {
        Text(topic.conceptName, color = ThemeColors.textPrimary(), fontWeight = FontWeight.SemiBold)
        Text(topic.masteryLevel, color = ThemeColors.textSecondary(), style = MaterialTheme.typography.labelSmall)
    }
}
