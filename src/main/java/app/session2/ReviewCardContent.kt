/*
 * Renders the AI coach card for a session review, with AiReviewItem wrapping ReviewCardContent in
 * a ReviewCardSurface. ReviewCardContent always draws the header, then picks one of two branches.
 * If the review exists and is available, it shows the review's sections and a regenerate button.
 * Otherwise it shows a prompt, plus a generate button only when the payload recommends a review.
 * Both buttons get their click handler from AiReviewRequest, which is built over the generating,
 * reviewError and shownReview state holders owned by the caller. Both buttons stay disabled while
 * generating is true.
 */
package app.session2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.math.MathText
import app.repo.BelteDexRepo
import app.review.ReviewCardSurface
import app.review.ReviewCardTitle
import app.theme.accentColor
import app.theme.bodyTextColor
import app.theme.mutedTextColor
import app.theme.successColor
import app.theme.warningColor
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.util.MathDisplay
import kotlinx.coroutines.CoroutineScope

/** List item that wraps the AI review in a review card. */
@Composable
internal fun LazyItemScope.AiReviewItem(
    payload: SessionReviewPayload,
    sessionId: String,
    repository: BelteDexRepo,
    scope: CoroutineScope,
    generating: MutableState<Boolean>,
    reviewError: MutableState<String?>,
    shownReview: MutableState<SessionReviewPayload?>,
) {
    ReviewCardSurface {
        ReviewCardContent(payload, sessionId, repository, scope, generating, reviewError, shownReview)
    }
}

/**
 * Shows the AI review of a session: summary, strengths, focus areas and next step,
 * or a prompt to generate one when no review is available.
 */
@Composable
internal fun ColumnScope.ReviewCardContent(
    payload: SessionReviewPayload,
    sessionId: String,
    repository: BelteDexRepo,
    scope: CoroutineScope,
    generating: MutableState<Boolean>,
    reviewError: MutableState<String?>,
    shownReview: MutableState<SessionReviewPayload?>,
) {
    // The header row centers the 18dp icon vertically against the title text.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = Icons.Outlined.AutoAwesome,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = accentColor(),
        )
        Spacer(Modifier.width(6.dp))
        ReviewCardTitle("AI coach insights")
    }
    Spacer(Modifier.height(8.dp))
    val review = payload.aiReview
    // A null review, or one flagged unavailable, skips this whole branch and falls through to the
    // generate prompt below.
    if (review != null && review.available) {
        // The summary goes through MathText as a block. Bullet items and the next step are
        // converted with MathDisplay.toDisplay and drawn as plain Text.
        if (!review.summary.isBlank()) {
            MathText(
                text = review.summary,
                fontSize = 14f,
                color = bodyTextColor(),
                lineHeight = 20f,
            )
        }
        // Each section's spacer sits inside its own check, so a missing section leaves no extra
        // gap. For example, with no strengths and two gaps, only the Focus areas block and its one
        // spacer appear.
        if (review.strengths.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Strengths",
                color = successColor(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Each entry becomes its own line with a bullet prefix. An empty list never reaches
            // this loop because of the isNotEmpty check above.
            for (strength in review.strengths) {
                Text(
                    text = "\u2022 " + MathDisplay.toDisplay(strength),
                    color = mutedTextColor(),
                    fontSize = 13.sp,
                )
            }
        }
        if (review.gaps.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Focus areas",
                color = warningColor(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            for (gap in review.gaps) {
                Text(
                    text = "\u2022 " + MathDisplay.toDisplay(gap),
                    color = mutedTextColor(),
                    fontSize = 13.sp,
                )
            }
        }
        if (!review.nextStep.isBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Next: " + MathDisplay.toDisplay(review.nextStep),
                color = bodyTextColor(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        Spacer(Modifier.height(8.dp))
        // Keyed on scope, repository, sessionId and payload, the handler is rebuilt only when one
        // of these changes. A recomposition caused only by generating flipping reuses the same
        // handler.
        val onRegenerate = remember(scope, repository, sessionId, payload) {
            AiReviewRequest(0, payload, sessionId, repository, scope, generating, reviewError, shownReview)
        }
        // Disabling while generating is true stops a second request from starting before the first
        // finishes.
        OutlinedButton(onClick = onRegenerate, enabled = !generating.value) {
            AiReviewButtonLabel(generating, hasReview = true)
        }
        // The early return keeps the prompt and generate button from being drawn under an existing
        // review.
        return
    }
    Text(
        text = if (payload.aiReviewRecommended) "Generate an AI debrief of this session." else "Not enough activity for an AI debrief.",
        color = mutedTextColor(),
        fontSize = 13.sp,
    )
    // When the payload does not recommend a review, only the explanatory text is shown and there
    // is no button.
    if (payload.aiReviewRecommended) {
        Spacer(Modifier.height(8.dp))
        val onGenerate = remember(scope, repository, sessionId, payload) {
            // This is built like the regenerate handler, except that the first argument is 1
            // instead of 0.
            AiReviewRequest(1, payload, sessionId, repository, scope, generating, reviewError, shownReview)
        }
        Button(
            onClick = onGenerate,
            enabled = !generating.value,
            colors = ButtonDefaults.buttonColors(containerColor = accentColor()),
        ) {
            AiReviewButtonLabel(generating, hasReview = false)
        }
    }
}
