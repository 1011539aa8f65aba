/*
 * Builds the full session review as a lazy list. A wrapped meta card and the stat pills come
 * first. Each payload section is then added only when it has content, and a closing item built
 * from meta, onSubmit, header and footer always comes last. The order of the calls in invoke is
 * the on-screen order. The coroutine scope, repository, audio URL and the expanded and selected
 * states go only to the audio item, and revealState goes only to the notes header.
 */
package app.session2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.dashboard.SessionItemRenderer
import app.keys.ItemKeyLambda
import app.repo.TutorRepository
import app.sections.SectionHeaderLambda
import app.keys.LambdaDispatcher
import app.tutor.ui2.ListIndexLambda
import app.tutor.ui2.ReviewScreenLambda
import com.beltedex.shared.model.SessionReviewMeta
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.model.SessionReviewStats
import kotlinx.coroutines.CoroutineScope

class SessionReviewContent(
    private val payload: SessionReviewPayload,
    private val stats: SessionReviewStats,
    private val meta: SessionReviewMeta,
    private val notes: List<ReviewNote>,
    private val onOpen: () -> Unit,
    private val scope: CoroutineScope,
    private val repository: TutorRepository,
    private val audioUrl: String,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val revealState: MutableState<Boolean>,
    private val onSubmit: (String, String) -> Unit,
    private val header: (LazyListScope) -> Unit,
    private val footer: (LazyListScope) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            // Mode 1 puts the meta block on a card surface. onOpen becomes the replay link's
            // handler, which is shown only when the payload reports a replay.
            ReviewMetaCard(meta, payload, onOpen, 1).invoke()
        }

        scope.item {
            // Mode 2 is neither 0 nor 1, so this renders the three stat pills.
            ReviewStatsCard(stats, 2).invoke()
        }

        val transcript = payload.transcript
        val misconceptions = payload.misconceptions
        val microProgress = payload.microProgress
        val mastery = payload.mastery
        val questions = payload.questions
        val checks = payload.checks

        if (transcript.isNotEmpty()) {
            scope.item {
                SessionReviewItems(payload, 2).invoke()
            }
            // Transcript and questions are the only sections given a key function. The other
            // sections pass none, so Compose keys their rows by position.
            scope.items(
                count = transcript.size,
                key = LambdaDispatcher(22, ItemKeyLambda(11), transcript),
                contentType = ContentTypeLambda(0, transcript),
                itemContent = SessionItemRenderer(12, transcript)
            )
        }

        // Each section pairs a fixed header item with one row per entry. An empty list skips both,
        // so no header appears without rows.
        if (checks.isNotEmpty()) {
            scope.item(content = CompetitionItemCallback.checksHeader)
            scope.items(
                count = checks.size,
                contentType = ContentTypeLambda(1, checks),
                itemContent = SessionItemRenderer(10, checks)
            )
        }

        if (questions.isNotEmpty()) {
            scope.item(content = CompetitionItemCallback.questionsHeader)
            scope.items(
                count = questions.size,
                key = LambdaDispatcher(21, ItemKeyLambda(12), questions),
                contentType = ListIndexLambda(24, questions),
                itemContent = SessionItemRenderer(6, questions)
            )
        }

        // Images get a single item rather than a row per image.
        if (payload.images.isNotEmpty()) {
            scope.item {
                SessionReviewItems(payload, 3).invoke()
            }
        }

        if (mastery.isNotEmpty()) {
            scope.item(content = CompetitionItemCallback.masteryHeader)
            scope.items(
                count = mastery.size,
                contentType = ListIndexLambda(25, mastery),
                itemContent = SessionItemRenderer(7, mastery)
            )
        }

        if (microProgress.isNotEmpty()) {
            scope.item {
                SessionReviewItems(payload, 1).invoke()
            }
            scope.items(
                count = microProgress.size,
                contentType = ListIndexLambda(26, microProgress),
                itemContent = SessionItemRenderer(8, microProgress)
            )
        }

        // The theta card shows if either value exists; ReviewStatsCard treats the missing one as
        // 0.0 when picking its colour.
        if (stats.thetaBefore != null || stats.thetaAfter != null) {
            scope.item {
                ReviewStatsCard(stats, 1).invoke()
            }
        }

        // The audio item is added for every session type except exactly "voice_v2", and the
        // comparison is case-sensitive.
        if (meta.sessionType != "voice_v2") {
            scope.item {
                // The qualified this picks the class's CoroutineScope property, because inside
                // invoke the name scope refers to the LazyListScope parameter.
                AudioReviewItem(
                    1,
                    payload,
                    audioUrl,
                    repository,
                    this@SessionReviewContent.scope,
                    expandedState,
                    selectedState
                ).invoke()
            }
        }

        if (misconceptions.isNotEmpty()) {
            scope.item(content = CompetitionItemCallback.misconceptionsHeader)
            scope.items(
                count = misconceptions.size,
                contentType = ListIndexLambda(27, misconceptions),
                itemContent = SessionItemRenderer(11, misconceptions)
            )
        }

        // Whether this section appears depends on payload.notes, while the header and rows are
        // built from the notes list passed to the constructor.
        if (payload.notes.isNotEmpty()) {
            val finalChecks = notes
            scope.item {
                SectionHeaderLambda(finalChecks, payload, revealState, 10).invoke()
            }
            scope.items(
                count = finalChecks.size,
                contentType = ListIndexLambda(28, finalChecks),
                itemContent = SessionItemRenderer(13, finalChecks)
            )
        }

        if (payload.coverage.isNotEmpty()) {
            scope.item(content = CompetitionItemCallback.coverageHeader)
            scope.items(
                count = payload.coverage.size,
                contentType = ListIndexLambda(29, payload.coverage),
                itemContent = SessionItemRenderer(9, payload.coverage)
            )
        }

        // This item is added unconditionally, so even a payload with every section empty ends with
        // it after the two cards.
        scope.item {
            ReviewScreenLambda(meta, onSubmit, header, footer).invoke()
        }
    }
}
