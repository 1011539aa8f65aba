/*
 * Builds the Compose pieces of a session screen's answer and feedback area, compiled into the JVM
 * facade class SessionScreenKt. The pieces are a one-line phase and time readout, a feedback body
 * with collapsible key points beside a recommendation card, a pass or miss verdict pill, and a
 * coach-note submit helper. The feedback body keeps one saveable flag that decides whether it
 * shows the expanded key-points panel or the compact row. submitNote works on state the caller
 * owns: it forwards a trimmed note, then always clears the note and hides it.
 */
@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.BulletList
import app.icons.KeyPointsIcon
import app.recommendation.RecommendationCard
import app.theme.ThemeColors
import com.beltedex.shared.store.McVerdict
import com.beltedex.shared.util.MathDisplay
import com.beltedex.shared.voice.Recommendation
import kotlinx.coroutines.flow.StateFlow

@Composable
fun showProgressTimer(phaseNumber: Int, phaseTotal: Int, seconds: StateFlow<Int>?) {
    // A null flow reads as 0. Otherwise collectAsState recomposes this text on every emitted
    // second count.
    val current = seconds?.collectAsState()?.value ?: 0
    // The seconds split into minutes and a remainder, so 125 gives 2 and 5. Minutes never roll
    // into hours, so 3725 shows as "62:05".
    val minutes = current / 60
    val remainder = current % 60
    val summary = buildString {
        // The phase prefix is added only when phaseTotal is positive, giving for example "2/5  ·
        // 2:05". With a total of 0 the text is just the time.
        if (phaseTotal > 0) append("$phaseNumber/$phaseTotal  ·  ")
        append("$minutes:${remainder.toString().padStart(2, '0')}")
    }
    Text(
        text = summary,
        color = ThemeColors.textSecondary(),
        fontSize = 11.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/** The post-answer feedback body: the key points sit collapsed behind a
 *  toggle, next to the recommended next step. */
@Composable
fun showFeedbackBody(
    keyPoints: List<String>,
    recommendation: Recommendation?,
    onAnswerSpoken: (String) -> Unit,
    readAloudEnabled: Boolean,
    ttsRate: Int,
) {
    // rememberSaveable keeps the expanded or collapsed choice across recomposition and saved-state
    // restoration. It starts collapsed.
    var gapsExpanded by rememberSaveable { mutableStateOf(false) }

    // When there are no key points and no recommendation, nothing is drawn, not even the collapsed
    // row.
    if (keyPoints.isEmpty() && recommendation == null) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(if (readAloudEnabled) snap() else tween(240)),
    ) {
        // The expanded panel also needs non-empty key points. If the list empties while the flag
        // is still true, the collapsed row shows, holding only the recommendation.
        if (gapsExpanded && keyPoints.isNotEmpty()) {
            // ── Expanded key points: header row plus a scrollable body ──
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = (ttsRate * 0.35f).dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 40.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(KeyPointsIcon, null, Modifier.size(18.dp), ThemeColors.accent())
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = "Key Points",
                        modifier = Modifier.weight(1f),
                        color = ThemeColors.textPrimary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Clearing the flag recomposes into the compact row, and animateContentSize
                    // animates the shrink.
                    CollapseLink("Hide") { gapsExpanded = false }
                }
                // Scrolling keeps long key-point lists within the height cap. The recommendation
                // card sits inside this scroll, below the bullets.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                ) {
                    BulletList(keyPoints, null)
                    // ── Recommended next step ──
                    if (recommendation != null) {
                        Spacer(modifier = Modifier.height(10.dp))
                        RecommendationCard(recommendation, onAnswerSpoken)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 40.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (keyPoints.isNotEmpty()) {
                    // The label shows the count, for example "Key points (3)". Tapping it sets the
                    // flag that switches to the expanded panel.
                    CollapseLink("Key points (${keyPoints.size})") { gapsExpanded = true }
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // ── Recommended next step ──
                if (recommendation != null) {
                    // Weight 1 lets the card take all the width left after the link and its
                    // spacer, or the full row when there are no key points.
                    RecommendationCard(recommendation, onAnswerSpoken, Modifier.weight(1f))
                }
            }
        }
    }
}

/** The verdict pill shown atop an MC question's feedback: "Correct" or
 *  "Not quite", plus the question's `correctAnswer` (formatted for display)
 *  when the learner missed it. */
@Composable
fun showVerdict(verdict: McVerdict) {
    val accent = if (verdict.correct) ThemeColors.success() else ThemeColors.caution()
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(accent.copy(alpha = 0.12f).compositeOver(ThemeColors.surface()), RectangleShape)
            .border(1.dp, accent.copy(alpha = 0.45f), RoundedCornerShape(999.dp))
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = if (verdict.correct) "✓ Correct" else "✗ Not quite",
            color = accent,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
        // The correct answer appears only on a miss, and only when it is non-null and not blank.
        // Otherwise only the verdict text is shown.
        verdict.correctAnswer?.takeIf { !verdict.correct && !it.isBlank() }?.let { answer ->
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = "· ${MathDisplay.toDisplay(answer)}",
                color = ThemeColors.textSecondary(),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Notes that are blank after trimming are never forwarded, but the note is still cleared and
 * hidden. The callback runs before the state is reset, so it receives the trimmed text.
 */
fun submitNote(
    onAnswerSpoken: (String) -> Unit,
    coachNote: MutableState<String>,
    showCoachNote: MutableState<Boolean>,
) {
    val trimmed = coachNote.value.trim()
    if (trimmed.isNotEmpty()) {
        onAnswerSpoken(trimmed)
    }
    coachNote.value = ""
    showCoachNote.value = false
}
