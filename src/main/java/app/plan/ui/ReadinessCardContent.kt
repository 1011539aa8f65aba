/*
 * Draws a study-plan readiness card from values and callbacks worked out beforehand. It shows a
 * title row with an optional note chip, the mastery percentage and progress bar, and an optional
 * row of stat tiles. Below those come up to four subject rows and two action buttons. The
 * readiness figure is computed while drawing, from the subject scores. The projected score is read
 * from the ScoreProjection. Nothing is stored across recompositions; each call draws straight from
 * the constructor values.
 */
package app.plan.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.assessment.ui.CardTitle
import app.assessment.ui.StatTile
import app.assessment.ui.SubjectReadinessRow
import app.assessment.ui.score
import app.icons.planIcon
import app.theme.AppColors
import app.theme.ShapeTokens
import app.theme.Spacing
import app.ui.showcase.ProgressBar
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.repository.SubjectReadiness

/**
 * Holds only immutable inputs, so the caller builds a new instance to show new data. The two click
 * lambdas are passed straight to the buttons.
 */
class ReadinessCardContent(
    private val masteredCount: Int,
    private val conceptsDone: Int,
    private val styles: AppColors,
    private val masteryPercent: Int,
    private val subjects: List<SubjectReadiness>,
    private val planTitle: String,
    private val note: String,
    private val scoreProjection: ScoreProjection?,
    private val onPrimaryClick: () -> Unit,
    private val isLocked: Boolean,
    private val onSecondaryClick: () -> Unit
) {
    @Composable
    fun invoke(card: ColumnScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CardTitle(planIcon(), planTitle)
            Spacer(Modifier.weight(1f))
            // A blank or whitespace-only note hides the chip, and the spacer still pushes the
            // title to the start.
            if (note.isNotBlank()) {
                Surface(shape = ShapeTokens.rounded, color = styles.chipBackground) {
                    Text(
                        text = note,
                        color = styles.chipText
                    )
                }
            }
        }
        Spacer(Modifier.height(Spacing.large))
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = "$masteryPercent%",
                color = styles.textPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displaySmall
            )
            Spacer(Modifier.width(Spacing.small))
            // When masteredCount is zero, the subline reads "ready to start" and the concept count
            // line below is skipped.
            Text(
                text = if (masteredCount > 0) "of plan mastered" else "ready to start",
                modifier = Modifier.padding(bottom = 6.dp),
                color = styles.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Shows conceptsDone against masteredCount, for example 3 and 12 give "3 of 12 concepts".
        if (masteredCount > 0) {
            Spacer(Modifier.height(Spacing.extraSmall))
            Text(
                text = "$conceptsDone of $masteredCount concepts",
                color = styles.textTertiary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.height(Spacing.small))
        // The whole-number percentage is turned into a fraction for the bar, for example 45
        // becomes 0.45.
        ProgressBar(progress = masteryPercent / 100.0F, color = styles.accent)

        // The mean subject score is scaled by 100 and truncated. For example, scores 0.8 and 0.65
        // average 0.725, which gives 72. An empty list gives null, so no average of nothing is
        // taken and the tile is hidden.
        val readinessPercent: Int? = subjects.takeIf { it.isNotEmpty() }?.let {
            (it.map { it.score }.average() * 100).toInt()
        }
        // A missing projection, or a projected score of zero or less, hides the Projected tile.
        val projectedScore: Float? = scoreProjection?.projectedScore?.takeIf { it > 0.0F }

        // The stat row appears only when there is a projection or readiness value. Inside it, the
        // Mastered tile is always shown.
        if (projectedScore != null || readinessPercent != null) {
            Spacer(Modifier.height(Spacing.large))
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
                if (projectedScore != null) {
                    // Each tile has weight 1, so the tiles shown share the row width equally. The
                    // score is truncated for display, for example 712.9 shows as 712.
                    StatTile(
                        label = "Projected",
                        value = "${projectedScore.toInt()}",
                        color = styles.accent,
                        modifier = Modifier.weight(1f)
                    )
                }
                if (readinessPercent != null) {
                    StatTile(
                        label = "Readiness",
                        value = "$readinessPercent%",
                        color = styles.readinessAccent,
                        modifier = Modifier.weight(1f)
                    )
                }
                StatTile(
                    label = "Mastered",
                    value = "$masteryPercent%",
                    color = styles.textSecondary,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // Subject rows appear only when the list has entries.
        if (!subjects.isEmpty()) {
            Spacer(Modifier.height(Spacing.large))
            // Only the first four subjects are listed on the card.
            subjects.take(4).forEachIndexed { index, subject ->
                if (index > 0) {
                    // The spacer goes between rows only, never above the first one.
                    Spacer(Modifier.height(Spacing.small))
                }
                SubjectReadinessRow(subject, styles)
            }
        }
        Spacer(Modifier.height(Spacing.extraLarge))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The outlined button uses the primary callback, and stays enabled whether or not the
            // plan is locked.
            OutlinedButton(
                onClick = onPrimaryClick,
                modifier = Modifier.weight(1f).height(48.dp),
                shape = ShapeTokens.rounded,
                border = BorderStroke(1.dp, styles.outline),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
            ) {
                Text(text = "Review plan", color = styles.textPrimary)
            }
            Spacer(Modifier.width(Spacing.medium))
            // The filled button uses the secondary callback and is disabled while isLocked is
            // true. With weights 1 to 2, it gets two thirds of the width left after the spacer.
            Button(
                onClick = onSecondaryClick,
                modifier = Modifier.weight(2f).height(48.dp),
                enabled = !isLocked,
                shape = ShapeTokens.rounded,
                colors = ButtonDefaults.buttonColors(containerColor = styles.accent)
            ) {
                Text(text = "Continue")
            }
        }
    }
}
