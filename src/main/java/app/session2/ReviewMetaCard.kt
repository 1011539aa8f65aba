/*
 * Draws a session's header block: a title, a caption row with grade, subject, duration and a
 * shortened creation time, and an optional replay link. Mode 0 draws these bare. Any other mode
 * wraps the same mode 0 output in the review card surface, so both paths share one layout and the
 * wrapped one recurses exactly once.
 */
package app.session2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.review.ReviewComponents
import app.theme.ThemeColors
import com.beltedex.shared.model.SessionReviewMeta
import com.beltedex.shared.model.SessionReviewPayload

class ReviewMetaCard(
    private val meta: SessionReviewMeta,
    private val payload: SessionReviewPayload,
    private val onAction: (() -> Unit)?,
    private val mode: Int
) {

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val topic = meta.title
                // isBlank also treats a whitespace-only title as missing, so a title of three
                // spaces shows the fallback text.
                val cleanSubject = if (topic.isBlank()) "Teaching session" else topic
                
                Text(
                    text = cleanSubject,
                    color = ThemeColors.primary(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                
                Spacer(modifier = Modifier.height(6.dp))
                
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val grade = meta.grade
                    // createdAt is read once here, so the blank check and the substring below both
                    // work on the same value.
                    val createdAt = meta.createdAt
                    
                    ReviewComponents.Caption(grade, meta.subject)
                    
                    // A zero or negative duration hides the label; a duration of 45 renders as "45
                    // min".
                    if (meta.durationMinutes > 0) {
                        val durationText = "${meta.durationMinutes} min"
                        Text(
                            text = durationText,
                            color = ThemeColors.secondary(),
                            fontSize = 13.sp
                        )
                    }
                    
                    // A blank createdAt drops the date text entirely instead of showing an empty
                    // label.
                    if (!createdAt.isBlank()) {
                        // Only the first 10 characters are shown
                        val shortDate = if (createdAt.length >= 10) {
                            // The length check stops substring from throwing on shorter values. A
                            // 7-character createdAt is shown whole, and a 25-character one is cut
                            // to its first 10.
                            createdAt.substring(0, 10)
                        } else {
                            createdAt
                        }
                        Text(
                            text = shortDate,
                            color = ThemeColors.secondary(),
                            fontSize = 13.sp
                        )
                    }
                }
                
                // onAction is a private val, so the null check smart-casts it for onClick. The
                // link (to the session's replay) appears only when a replay is available.
                if (payload.replayAvailable && onAction != null) {
                    Spacer(modifier = Modifier.height(6.dp))
                    TextButton(
                        onClick = onAction,
                        contentPadding = PaddingValues(0.dp),
                        content = CompetitionItemCallback.continueLabel
                    )
                }
            }
            else -> {
                ReviewComponents.ReviewCardSurface {
                    // Passing mode 0 reaches the first branch, so the recursion stops after one
                    // level. meta, payload and onAction are forwarded unchanged.
                    ReviewMetaCard(meta, payload, onAction, 0).invoke()
                }
            }
        }
    }
}
