/*
 * Adds to a lazy list one card that summarizes finished assessment results. The score percent
 * picks one color for both the ring and the number, and the ring fills in proportion to that
 * percent. A row of stat items beneath shows the correct, wrong and skipped counts and, when
 * nonzero, the elapsed time in whole minutes. All values are read straight from the
 * AssessmentResults passed in, and nothing is held or changed.
 */
package app.assessment.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.assessment.ui.UiHelpers
import app.theme.ThemeColors
import com.beltedex.shared.model.AssessmentResults

// Results card: score ring with the pass label, plus the answer counts and time.
fun LazyListScope.resultsSummaryItem(results: AssessmentResults) {
    // Wraps the whole card in a single lazy item, so the list treats the summary as one row.
    item {
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground()),
            border = BorderStroke(1.dp, ThemeColors.border())
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val score = results.scorePercent
                // Thresholds are inclusive and checked from the top: 80 and above is success, 60
                // up to below 80 is warning, and anything lower is error, so 79.9 falls to
                // warning.
                val scoreColor = if (score >= 80f) {
                    ThemeColors.success()
                } else if (score >= 60f) {
                    ThemeColors.warning()
                } else {
                    ThemeColors.error()
                }
                Box(contentAlignment = Alignment.Center) {
                    // Progress is given as a fraction, so a score of 75 fills three quarters of
                    // the 120 dp ring; the centered Box stacks the number and the optional label
                    // on top of it.
                    CircularProgressIndicator(
                        progress = { score / 100f },
                        modifier = Modifier.size(120.dp),
                        color = scoreColor,
                        strokeWidth = 10.dp,
                        trackColor = ThemeColors.border(),
                        strokeCap = StrokeCap.Round,
                        gapSize = 0.dp
                    )
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // toInt truncates rather than rounds, so 79.9 shows as 79% while its color
                        // still comes from the unrounded value.
                        Text(
                            "${score.toInt()}%",
                            color = scoreColor,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Only a pass gets a label; a failed result shows the percent alone, and
                        // the label stays in the success color whatever the ring color is.
                        if (results.passed) {
                            Text(
                                "Passed",
                                color = ThemeColors.success(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
                Spacer(Modifier.height(20.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    UiHelpers.StatItem("Correct", results.correctCount.toString(), ThemeColors.success())
                    UiHelpers.StatItem("Wrong", results.wrongCount.toString(), ThemeColors.error())
                    UiHelpers.StatItem("Skipped", results.skippedCount.toString(), ThemeColors.warning())
                    // Minutes are turned into whole seconds and then back by integer division, so
                    // 2.5 minutes becomes 150 seconds and shows as 2m, 0.5 minutes passes the
                    // check as 30 seconds and shows as 0m, and a zero or negative time hides the
                    // item.
                    val seconds = (results.timeMinutes * 60).toInt()
                    if (seconds > 0) UiHelpers.StatItem("Time", "${seconds / 60}m", ThemeColors.textSecondary())
                }
            }
        }
    }
}
