/*
 * Fills a tutor view model's review list and wraps calls to the smart recommendations store. The
 * three recommendation variants reload, refresh and retry pass true as a third argument to
 * store.load, and loadRecommendations omits it. loadReviewCards tries SRS due cards, then review
 * cards for the resolved exam, then a study-plan preview. It shows the first non-empty result and
 * then sets the status and starts speech.
 */
package app.ui3

import app.learn.ReviewCardData
import app.session2.TutorTtsViewModel
import com.beltedex.shared.repository.StudyPlanItem
import com.beltedex.shared.store.SmartRecommendationsStore
import java.util.Locale

internal suspend fun loadRecommendations(store: SmartRecommendationsStore, userId: Int, examId: Int) {
    store.load(userId, examId)
}
internal suspend fun reloadRecommendations(store: SmartRecommendationsStore, userId: Int, examId: Int) {
    store.load(userId, examId, true)
}
internal suspend fun refreshRecommendations(store: SmartRecommendationsStore, userId: Int, examId: Int) {
    store.load(userId, examId, true)
}
internal suspend fun retryRecommendations(store: SmartRecommendationsStore, userId: Int, examId: Int) {
    store.load(userId, examId, true)
}

/** Turns the last dot-separated part of a concept id into a readable, capitalized name. */
private fun capitalizeTopic(conceptId: String): String {
    // Example: "math.linear_equations" gives "linear_equations", then "linear equations", then
    // "Linear equations"; Locale.ROOT keeps the uppercasing independent of the device locale.
    val topic = conceptId.split(".").lastOrNull() ?: ""
    val spaced = topic.replace("_", " ")
    // An empty topic, such as from a trailing dot, is returned unchanged rather than indexing
    // spaced[0].
    return if (spaced.isNotEmpty()) spaced[0].uppercase(Locale.ROOT) + spaced.substring(1) else spaced
}

/** Loads due SRS cards, falling back to review cards and then to a study-plan preview. */
internal suspend fun loadReviewCards(vm: TutorTtsViewModel, examId: Int) {
    val repo = vm.repository
    var realExamId = examId
    // playingState is cleared in the finally block, so it resets even when a step throws.
    vm.playingState.value = true
    try {
        // Resolve the goal to its exam id when it has one
        try {
            // A failed lookup or a non-positive examId leaves realExamId as the id passed in; only
            // the fallbacks use it.
            val resolved = repo.findGoal(examId)
            if (resolved.examId > 0) realExamId = resolved.examId
        } catch (_: Exception) {
            // keep original
        }
        // Try SRS due cards first
        val srsCards = repo.getSrsDueCards(20)
        if (srsCards.isNotEmpty()) {
            vm.itemList = srsCards
            val converted = srsCards.map { card ->
                ReviewCardData(
                    id = card.id.toString(),
                    conceptId = card.conceptId,
                    conceptName = capitalizeTopic(card.conceptId),
                    question = card.frontMd,
                    answer = card.backMd,
                )
            }
            vm.itemsState.value = converted
        } else {
            // itemList holds raw cards only on the SRS path, so both fallbacks clear it.
            vm.itemList = emptyList()
            val cards = repo.getReviewCards(realExamId)
            if (cards.isNotEmpty()) {
                vm.itemsState.value = cards
            } else {
                // Study-plan preview so the review tab never shows a blank state
                var planItems: List<StudyPlanItem> = emptyList()
                try {
                    planItems = repo.getStudyPlan(realExamId).plan
                } catch (_: Exception) {
                    // fall back to an empty preview
                }
                // At most ten plan items become preview cards, with ids prefixed "preview_".
                val previews = planItems.take(10)
                vm.itemsState.value = previews.map { ci ->
                    ReviewCardData(
                        id = "preview_" + ci.conceptId,
                        conceptId = ci.conceptId,
                        conceptName = ci.conceptName,
                        question = "Recall: " + ci.conceptName,
                        answer = "Tap Practice to start a real session and unlock spaced-repetition cards for " + ci.conceptName + ".",
                    )
                }
            }
        }
        val items = vm.itemsState.value
        if (items.isNotEmpty()) {
            // "Linear equations" as the first concept name makes the status "Linear".
            vm.statusState.value = items.firstOrNull()?.conceptName?.split(" ")?.firstOrNull() ?: ""
            vm.speakCurrent()
        }
    } catch (e: Exception) {
        // Failures are only printed, and itemsState keeps whatever was assigned before the throw.
        println("ReviewVM: loadCards failed: ${e.message}")
    } finally {
        vm.playingState.value = false
    }
}
