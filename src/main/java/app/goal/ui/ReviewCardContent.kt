/*
 * Renders one of several small goal-screen UI pieces as a composable function object: a review
 * card for a recent session, a subject row with a completion bar, a next-step card, a session
 * progress summary, a continue-button label, or an open-tool button label. Each instance is built
 * from an untyped payload and an integer kind, and invoking it switches on kind and casts the
 * payload to the model type that branch expects. The caller must pair each kind with the matching
 * payload type, because every branch uses an unchecked cast. Styling comes from shared theme
 * colors and icons, with a few literal colors for neutral and negative states.
 */
package app.goal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.SubjectInfo
import com.beltedex.shared.voice.NextConceptRef
import com.beltedex.shared.voice.PendingCta
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionProgress
import icons.OpenToolIcon
import icons.ReviewChevronIcon
import progress.NextUpIcon
import progress.SessionProgressIcon
import subjects.subjectColor
import theme.OnAccentColor
import theme.accentColor
import theme.successColor
import theme.textMuted
import theme.textPrimary
import theme.trackColor
import theme.warningColor

/**
 * Card, list item and button contents of the goal screens, selected by [kind]
 * and rendered from [payload].
 */
internal class ReviewCardContent(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // The scope argument is never read, so the output depends only on kind and payload. Kinds
        // 0 through 4 select fixed branches, and any other value, including a negative one, falls
        // to the last branch.
        when (kind) {
            // Card: a recent session that needs review.
            0 -> {
                // This throws ClassCastException if the payload is not a RecentSession. Each later
                // branch's cast has the same rule for its own type.
                val session = payload as RecentSession
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier.size(42.dp).clip(CircleShape).background(warningColor.copy(alpha = 0.12f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Outlined.Replay, contentDescription = null, modifier = Modifier.size(22.dp), tint = warningColor)
                    }
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the text column the width left after the fixed-size icon
                    // circle, spacer and chevron, so a long title ellipsizes instead of pushing
                    // the chevron out.
                    Column(Modifier.weight(1f)) {
                        Text(
                            session.title,
                            color = textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The subject is shown as given. The review status wording is fixed and is
                        // not read from the session.
                        Text("${session.subject} \u00B7 Needs review", color = warningColor, fontSize = 12.sp)
                    }
                    Icon(ReviewChevronIcon, contentDescription = null, modifier = Modifier.size(22.dp), tint = Color(0xFF9590AA))
                }
            }
            // List item: subject name with its completion bar.
            1 -> {
                val info = payload as SubjectInfo
                val name = info.name
                val completed = info.completed
                val total = info.total
                Text(
                    name,
                    modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                    color = subjectColor(name),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // A total of zero or less skips both the bar and the count, which also avoids
                // dividing by zero. For example, completed 3 and total 8 give a fraction of 0.375
                // and the label 3/8.
                if (total > 0) {
                    // Converting to Float before dividing keeps the fractional part. The value is
                    // not clamped here, so completed above total gives a fraction above 1.
                    val fraction = completed.toFloat() / total
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LinearProgressIndicator(
                            progress = { fraction },
                            modifier = Modifier.weight(1f).height(4.dp).clip(RoundedCornerShape(2.dp)),
                            color = subjectColor(name),
                            trackColor = trackColor,
                            strokeCap = StrokeCap.Round,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text("$completed/$total", color = textMuted, fontSize = 12.sp)
                    }
                }
            }
            // Card: the next recommended step.
            2 -> {
                val recommendation = payload as Recommendation
                Row(
                    modifier = Modifier.padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(NextUpIcon, contentDescription = null, modifier = Modifier.size(16.dp), tint = accentColor)
                    Spacer(Modifier.width(8.dp))
                    Column(Modifier.weight(1f)) {
                        Text("Next up", color = accentColor, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                        Text(recommendation.label, color = textPrimary, fontSize = 12.sp, maxLines = 1)
                    }
                    // etaMin is printed without rounding or conversion, so 12 shows as ~12m.
                    Text("~${recommendation.etaMin}m", color = textMuted, fontSize = 11.sp)
                }
            }
            // Card: how the last session moved the concepts.
            3 -> {
                val progress = payload as SessionProgress
                Column(Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(SessionProgressIcon, contentDescription = null, modifier = Modifier.size(20.dp), tint = successColor)
                        Spacer(Modifier.width(8.dp))
                        Text("This session moved you", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.weight(1f))
                        val totalLiftPct = progress.totalLiftPct
                        // The plus sign is added only for non-negative lifts, because %.1f already
                        // prints a minus for negatives. So 2.34 shows as +2.3 pp in the success
                        // color, -1.26 as -1.3 pp in the loss color literal, and 0 as +0.0 pp.
                        // String.format uses the default locale, so the decimal separator can
                        // vary.
                        Text(
                            "${if (totalLiftPct >= 0f) "+" else ""}${"%.1f".format(totalLiftPct)} pp",
                            color = if (totalLiftPct >= 0f) successColor else Color(0xFF9C2A2A),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // nMoved comes from the payload and need not equal the number of rows drawn
                    // below, which is capped at eight.
                    Text("${progress.nMoved} concepts changed", color = textMuted, fontSize = 11.sp)
                    Spacer(Modifier.height(12.dp))
                    // Only the first eight deltas are listed, and any further ones are left off
                    // the card.
                    for (delta in progress.conceptDeltas.take(8)) {
                        // A missing delta counts as zero, so it gets the neutral dot and prints
                        // +0.00.
                        val change = delta.delta ?: 0f
                        // Dot color: gain, loss, or roughly unchanged.
                        val dotColor = if (change >= 0.05f) {
                            successColor
                        } else if (change <= -0.05f) {
                            Color(0xFF9C2A2A)
                        } else {
                            Color(0xFFCBD1DE)
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(Modifier.size(8.dp).background(dotColor, CircleShape))
                            Spacer(Modifier.width(10.dp))
                            // weight(1f) lets the name take the remaining width, which pushes the
                            // value text to the row's end. A null name shows the fallback word
                            // Concept.
                            Text(delta.name ?: "Concept", modifier = Modifier.weight(1f), color = textPrimary, fontSize = 12.sp)
                            val before = delta.before
                            // A missing before value prints a placeholder character instead of a
                            // number, while after is always formatted with two decimals.
                            val beforeText = if (before != null) "%.2f".format(before.toFloat()) else "\u2014"
                            // The bracketed change comes from the zero-defaulted delta field and
                            // is not computed from after minus before. For example, before 0.40,
                            // after 0.55 and delta 0.15 print 0.40, then 0.55, then (+0.15).
                            Text(
                                "\u03B8 $beforeText \u2192 ${"%.2f".format(delta.after)} (${if (change >= 0f) "+" else ""}${"%.2f".format(change)})",
                                color = textMuted,
                                fontSize = 11.sp,
                            )
                        }
                    }
                }
            }
            // Button: continue to the next concept.
            4 -> {
                // A null conceptName falls back to generic wording, giving Continue to the next
                // concept.
                val conceptName = (payload as NextConceptRef).conceptName
                Text(
                    "Continue to " + (conceptName ?: "the next concept"),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = OnAccentColor,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Button: open the tool a pending call to action points to.
            else -> {
                // The icon, spacer and text are emitted without a wrapping Row, so their
                // arrangement comes from whatever layout the caller places this content in.
                Icon(OpenToolIcon, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                val tool = (payload as PendingCta).tool
                // Only three tool identifiers get specific labels. Any other value shows the plain
                // label Open.
                val text = when (tool) {
                    "practice" -> "Open practice"
                    "brain_map" -> "Open brain map"
                    "prediction" -> "Open score prediction"
                    else -> "Open"
                }
                Text(text, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
