/*
 * Builds the session summary: a heading, duration and segment stats, then either answer-based or
 * encouragement stats, and a completion bar when there are segments. Mode 0 lays all of this out
 * in a padded column. Any other mode wraps a mode-0 instance in a full-width white card, so both
 * paths render the same body.
 */
package app.notebook.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.StatItem
import icons.durationIcon
import stats.correctIcon
import stats.effortIcon
import stats.momentumIcon
import theme.ColorValue

class SessionSummaryContent(
    private val totalSegments: Int,
    private val durationSeconds: Int,
    private val completedSegments: Int,
    private val totalAnswers: Int,
    private val correctAnswers: Int,
    private val mode: Int,
) {

    // Mode 0 draws the card body; any other mode wraps that body in a white card
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                // The 20 dp spacing separates the heading, the two stat rows and the completion
                // block.
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    Text(
                        text = "Session Summary",
                        color = ColorValue.TextPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(1.0F),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        // Duration splits into whole minutes and leftover seconds. For example,
                        // 125 gives 2 and 5, shown as "2m 5s", while 45 gives "45s" with no
                        // minutes part, and seconds are not zero-padded.
                        val minutes = durationSeconds / 60
                        val seconds = durationSeconds % 60
                        val durationText = if (minutes > 0) {
                            "${minutes}m ${seconds}s"
                        } else {
                            "${seconds}s"
                        }

                        StatItem(durationIcon(), durationText, "Duration", ColorValue.Info)
                        // Segments appear as a raw fraction such as 3/8, even when the total is
                        // zero.
                        StatItem(Icons.Filled.ViewModule, "$completedSegments/$totalSegments", "Segments", ColorValue.Success)
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(1.0F),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        // The two conditions are exclusive. With answers recorded, the row holds
                        // one correct-count stat; otherwise it holds two fixed encouragement
                        // stats, so the row never mixes them.
                        if (totalAnswers > 0) {
                            StatItem(correctIcon(), "$correctAnswers/$totalAnswers", "Correct", ColorValue.Warning)
                        }

                        if (totalAnswers == 0) {
                            StatItem(effortIcon(), "Great!", "Effort", ColorValue.Warning)
                            StatItem(momentumIcon(), "Keep Going", "Momentum", ColorValue.Accent)
                        }
                    }

                    // The completion block is skipped when there are no segments, which keeps both
                    // divisions below from dividing by zero.
                    if (totalSegments > 0) {
                        Column() {
                            Row(
                                modifier = Modifier.fillMaxWidth(1.0F),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(
                                    text = "Completion",
                                    color = ColorValue.TextSecondary,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                                // The percent truncates toward zero: 2 of 3 segments gives 66.666…
                                // and shows "66%", while the bar below uses the exact 0.6667
                                // fraction.
                                val percent = "${(completedSegments.toFloat() / totalSegments * 100).toInt()}%"
                                Text(
                                    text = percent,
                                    color = ColorValue.Primary,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            // Progress is passed as a lambda that the indicator reads itself. A
                            // completed count above the total gives a fraction over 1, while the
                            // text shows over 100%.
                            LinearProgressIndicator(
                                progress = { completedSegments.toFloat() / totalSegments },
                                modifier = Modifier.fillMaxWidth(1.0F).height(8.dp).clip(RoundedCornerShape(4.dp)),
                                color = ColorValue.Success,
                                trackColor = ColorValue.TrackBackground,
                            )
                        }
                    }
                }
            }
            else -> {
                // The white container and 24 dp corners match the card used by SessionEndContent.
                Card(
                    modifier = Modifier.fillMaxWidth(1.0F),
                    shape = RoundedCornerShape(24.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                ) {
                    // Mode 0 here prevents recursion, and the card's column scope fills the
                    // untyped scope parameter.
                    SessionSummaryContent(totalSegments, durationSeconds, completedSegments, totalAnswers, correctAnswers, 0)(this)
                }
            }
        }
    }
}
