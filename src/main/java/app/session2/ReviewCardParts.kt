package app.session2

import app.review.ReviewComponents
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.SessionReviewPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

// The session review's card parts, called on the ReviewComponents holder (ReviewStatsCard, ReviewMetaCard).

/** A section's heading inside a review card. */
@Composable
fun ReviewComponents.SectionTitle(text: String) = app.ui.SectionTitle(text)

/** A mastery estimate to two places, or a dash while there is none. */
fun ReviewComponents.formatTheta(theta: Float?): String = theta?.let { "%.2f".format(it) } ?: "\u2014"

/** The rounded card that each part of the review stands on. */
@Composable
fun ReviewComponents.ReviewCardSurface(content: @Composable ColumnScope.() -> Unit) = app.review.ReviewCardSurface(content)

/** A figure with its label under it, tinted with color: the first commit's ReplayComposable (kind 1) on a tinted surface. */
@Composable
fun ReviewComponents.StatPill(label: String, value: String, color: Color, modifier: Modifier) {
    Surface(modifier, shape = RoundedCornerShape(12.dp), color = color.copy(alpha = 0.12f)) {
        ReplayComposable(color.value.toLong(), value, label).invoke(currentComposer, 0)
    }
}

/** The session's grade and subject as one small line; either may be blank. */
@Composable
fun ReviewComponents.Caption(grade: String, subject: String) {
    val text = listOf(grade, subject).filter { it.isNotBlank() }.joinToString(" \u00b7 ")
    if (text.isEmpty()) return
    Row { Text(text, color = AppColors.current.textSecondary, fontSize = 13.sp) }
}

/**
 * Asks the backend for the session's AI debrief (kind 0 asks it to write the debrief again), with
 * generating set while it runs; the debrief that comes back goes into the shown review at once, and
 * reviewError is set when none comes back.
 */
class AiReviewRequest(
    private val kind: Int,
    private val payload: SessionReviewPayload,
    private val sessionId: String,
    private val repository: BelteDexRepo,
    private val scope: CoroutineScope,
    private val generating: MutableState<Boolean>,
    private val reviewError: MutableState<String?>,
    private val shownReview: MutableState<SessionReviewPayload?>,
) : () -> Unit {
    override fun invoke() {
        if (generating.value) return
        generating.value = true
        reviewError.value = null
        scope.launch {
            val review = repository.generateSessionAiReview(sessionId, force = kind == 0)
            if (review == null || !review.available) reviewError.value = "Couldn't generate the debrief. Try again."
            else shownReview.value = payload.copy(aiReview = review)
            generating.value = false
        }
    }
}

/** The debrief button's label: a note while it is written, else generate or regenerate. */
@Composable
fun AiReviewButtonLabel(generating: MutableState<Boolean>, hasReview: Boolean) {
    Text(
        when {
            generating.value -> "Generating\u2026"
            hasReview -> "Regenerate"
            else -> "Generate debrief"
        }
    )
}
