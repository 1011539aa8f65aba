/*
 * Polls the repository until the gap analysis for the current session's question is ready, then
 * merges the returned payload into the gap state the UI reads. It does nothing unless a gap is
 * visible, gap info is present and the status is neither "ready" nor "failed". It marks the status
 * "pending" and checks up to 20 times, 1.5 s apart, so about 30 s in all. A "failed" or
 * "not_found" reply, or running out of attempts, clears the gap info and hides the gap.
 */
package app.assessment.ui2

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.repository.GapInfo
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.repository.PracticeSession
import kotlinx.coroutines.delay

suspend fun pollGapReady(currentSession: MutableState<PracticeSession?>,
                         questionIdState: MutableState<String?>,
                         currentQuestion: MutableState<PracticeQuestion?>,
                         gapVisible: MutableState<Boolean>,
                         gapInfo: MutableState<GapInfo?>,
                         gapStatus: MutableState<String?>,
                         repositoryRef: BelteDexRepo,
                         gapDetails: MutableState<Any?>) {
    val session = currentSession.value ?: return
    // The explicit question id wins over the current question's id; with neither, there is nothing
    // to poll.
    val questionId = questionIdState.value ?: currentQuestion.value?.id ?: return

    // Already-settled statuses make a repeat call a no-op, so the poll is not restarted after it
    // has finished.
    if (!gapVisible.value || gapInfo.value == null
        || gapStatus.value == "ready" || gapStatus.value == "failed") return
    gapStatus.value = "pending"

    for (attempt in 0..19) {
        try {
            val status = repositoryRef.fetchPracticeGapStatus(session.id, questionId)
            if (status.status == "ready") {
                val payload = status.payload
                if (payload != null) {
                    gapDetails.value = payload.details
                    // Fields missing from the payload fall back to the current gap info.
                    val title = payload.title ?: gapInfo.value?.title ?: ""
                    val subtitle = payload.subtitle ?: gapInfo.value?.subtitle
                    val description = payload.description ?: gapInfo.value?.description
                    // The counts come only from the payload, and the title falls back to "" when
                    // neither source has one.
                    gapInfo.value = GapInfo(
                        title,
                        subtitle,
                        description,
                        payload.questionCount,
                        payload.correctCount,
                        payload.incorrectCount,
                        payload.skippedCount
                    )
                }
                // A "ready" reply without a payload still ends polling, leaving gapInfo unchanged.
                gapStatus.value = "ready"
                return
            }

            // Any other status string is mirrored into gapStatus before the next attempt.
            gapStatus.value = status.status
            if (status.status == "failed" || status.status == "not_found") {
                gapStatus.value = "failed"
                gapInfo.value = null
                gapVisible.value = false
                return
            }
        } catch (error: Exception) {
            // Retry after the delay below.
        }

        delay(1500)
    }

    // Reached only after all 20 attempts passed without a "ready" or terminal status.
    gapStatus.value = "failed"
    gapInfo.value = null
    gapVisible.value = false
}
