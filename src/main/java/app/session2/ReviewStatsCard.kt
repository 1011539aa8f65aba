/*
 * Renders session statistics in one of three forms chosen by mode. Mode 0 shows the mastery theta
 * before and after, mode 1 puts that same mode 0 output on the review card surface, and any other
 * value shows checks, accuracy and active misconceptions as three pills. Only mode 1 calls back
 * into the class, and it always passes 0, so nesting stays one level deep.
 */
package app.session2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.review.ReviewComponents
import app.theme.ThemeColors
import com.beltedex.shared.model.SessionReviewStats

class ReviewStatsCard(
    private val stats: SessionReviewStats,
    private val mode: Int
) {

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                ReviewComponents.SectionTitle("Mastery")
                
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val before = stats.thetaBefore
                    val after = stats.thetaAfter
                    
                    Text(
                        text = "\u03b8 " + ReviewComponents.formatTheta(before),
                        color = ThemeColors.secondary(),
                        fontSize = 14.sp
                    )
                    
                    Text(text = "\u2192", color = ThemeColors.secondary()) // right arrow
                    
                    val afterText = "\u03b8 " + ReviewComponents.formatTheta(after)
                    // A missing theta counts as 0.0 only for choosing the colour; the displayed
                    // texts still come from the raw, possibly null values. With before 0.4 and
                    // after 0.3, the after value takes the warning colour. With both null, 0.0 >=
                    // 0.0 keeps the primary colour.
                    val afterVal = after ?: 0.0f
                    val beforeVal = stats.thetaBefore ?: 0.0f
                    val textColor = if (afterVal >= beforeVal) {
                        ThemeColors.primary()
                    } else {
                        ThemeColors.warning()
                    }
                    
                    Text(
                        text = afterText,
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            1 -> {
                ReviewComponents.ReviewCardSurface {
                    ReviewStatsCard(stats, 0).invoke()
                }
            }
            else -> {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Shows correct over total, so 3 correct of 5 gives "3/5". No division
                    // happens, so a zero total still renders.
                    val checksText = "${stats.checksCorrect}/${stats.checksTotal}"
                    // Each pill gets weight 1, so the three split the row width equally.
                    ReviewComponents.StatPill(
                        "Checks", 
                        checksText, 
                        ThemeColors.tertiary(),
                        Modifier.weight(1.0f)
                    )
                    
                    // On a fractional accuracy, toInt drops the fraction rather than rounding, so
                    // 87.9 shows as "87%".
                    val accuracyText = "${stats.accuracyPct.toInt()}%"
                    ReviewComponents.StatPill(
                        "Accuracy", 
                        accuracyText, 
                        ThemeColors.accent(),
                        Modifier.weight(1.0f)
                    )
                    
                    val misconceptionsText = stats.misconceptionsActive.toString()
                    ReviewComponents.StatPill(
                        "Misconceptions", 
                        misconceptionsText, 
                        ThemeColors.error(),
                        Modifier.weight(1.0f)
                    )
                }
            }
        }
    }
}
