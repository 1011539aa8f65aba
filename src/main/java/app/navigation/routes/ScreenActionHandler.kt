/*
 * Sends five unrelated callbacks through one function object, with kind choosing the branch. The
 * six constructor slots are cast to whatever that branch needs, so one slot may hold a
 * NavController, a Context, a store or a placeables array depending on the kind. Branch 0 opens
 * practice for a concept, 1 fills a lazy grid, 2 loads a picked file for the ask-question flow, 3
 * resumes from a scan summary, and any other kind places measured children. Callers must pass slot
 * types that match the kind, because a mismatch surfaces as a ClassCastException at the cast or at
 * first use.
 */
package app.navigation.routes

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavController
import app.askquestion.AskQuestionComponents
import com.beltedex.shared.model.Concept
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.model.ScanSummary
import com.beltedex.shared.repository.StudyPlanItem
import com.beltedex.shared.store.AskQuestionStore
import kotlin.jvm.internal.Ref

internal class ScreenActionHandler(
    private val captured: Any?,
    private val goalsState: Any?,
    private val recommendationsState: Any?,
    private val planItemsState: Any?,
    private val conceptsState: Any?,
    private val questionCountState: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Takes the int state as its third argument and forwards it to the primary constructor's sixth
     * slot; the other arguments keep their order.
     */
    constructor(
        captured: Any?,
        goalsState: MutableState<*>,
        questionCountState: MutableIntState,
        recommendationsState: MutableState<*>,
        planItemsState: MutableState<*>,
        conceptsState: MutableState<*>,
        kind: Int,
    ) : this(captured, goalsState, recommendationsState, planItemsState, conceptsState, questionCountState, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val conceptId = p1 as String?
                val navigator = captured as NavController
                val goals = goalsState as MutableState<List<Goal>>
                val totalQuestions = questionCountState as MutableIntState
                val recommendations = recommendationsState as MutableState<List<Recommendation>>
                val planItems = planItemsState as MutableState<List<StudyPlanItem>>
                val concepts = conceptsState as MutableState<List<Concept>>
                // Only the first goal is used, and an empty goal list means nothing happens.
                val activeGoal = goals.value.firstOrNull()
                if (activeGoal != null) {
                    // A positive override wins over the goal's own exam id.
                    val examId = if (totalQuestions.intValue <= 0) activeGoal.resolvedId else totalQuestions.intValue
                    // Title: recommendation first, then plan item, else empty.
                    val title = if (conceptId != null) {
                        recommendations.value.firstOrNull { r -> r.conceptId == conceptId }
                            ?.title
                            ?: planItems.value.firstOrNull { p -> p.conceptId == conceptId }?.conceptName
                            ?: ""
                    } else ""
                    // Node id: matching concept first, then the plan item's numeric id, else 0.
                    val nodeId = if (conceptId == null) 0 else {
                        concepts.value.firstOrNull { c -> c.key == conceptId || c.conceptId == conceptId }?.nodeId
                            ?: planItems.value.firstOrNull { p -> p.conceptId == conceptId }?.conceptDbId?.toIntOrNull()
                            ?: 0
                    }
                    // With a concept id, say "c1" with node 5, exam 3 and title "Ratios & rates",
                    // the route is mastery_practice/c1/5/3?conceptName=Ratios%20%26%20rates. With
                    // no concept id it opens concept selection for the goal's own resolvedId, and
                    // the override is ignored.
                    navigator.navigate(
                        conceptId?.let { "mastery_practice/$it/$nodeId/$examId?conceptName=${Uri.encode(title)}" }
                            ?: "concept_select/${activeGoal.resolvedId}?mode=practice",
                    )
                }
            }
            1 -> {
                val items = captured as List<Any?>
                val tab = goalsState as MutableState<Any?>
                val totalQuestions = questionCountState as MutableIntState
                val recommendations = recommendationsState as MutableState<Any?>
                val planItems = planItemsState as MutableState<Any?>
                val concepts = conceptsState as MutableState<Any?>
                val lgc = p1 as LazyGridScope
                // Creates one grid cell per list entry, and each cell is given the whole list, its
                // index and the five states.
                lgc.items(items.size) { index ->
                    GridCell(items, totalQuestions, tab, recommendations, planItems, concepts, index)
                }
            }
            2 -> {
                val ctx = captured as Context
                val askError = goalsState as MutableState<String?>
                val planItems = recommendationsState as MutableState<Any?>
                val concepts = planItemsState as MutableState<Any?>
                val totalQuestions = conceptsState as MutableState<Any?>
                val recommendations = questionCountState as MutableState<Any?>
                // A null Uri leaves every state untouched.
                val uri = p1 as Uri?
                if (uri != null) {
                    val bytes = AskQuestionComponents.readUriBytes(ctx, uri)
                    // A null result from readUriBytes is the only read failure handled here: it
                    // sets the error message and stops.
                    if (bytes == null) {
                        askError.value = "Couldn't load that file — try another one."
                    } else {
                        // A PDF is recognised by its MIME type or by the "%PDF" header.
                        val mime = ctx.contentResolver.getType(uri).orEmpty().lowercase()
                        // Anything not recognised as a PDF is passed, with the same five states,
                        // to onImageBytesLoaded.
                        if (mime.endsWith("application/pdf") ||
                            (bytes.size >= 4 &&
                                bytes[0] == '%'.code.toByte() &&
                                bytes[1] == 'P'.code.toByte() &&
                                bytes[2] == 'D'.code.toByte() &&
                                bytes[3] == 'F'.code.toByte())
                        ) {
                            // The display name comes from the provider's _display_name column. A
                            // missing column, an empty cursor or any thrown exception gives null.
                            val name = runCatching {
                                ctx.contentResolver.query(uri, null, null, null, null)?.use { c ->
                                    c.getColumnIndex("_display_name").takeIf { it >= 0 && c.moveToFirst() }
                                        ?.let { c.getString(it) }
                                }
                            }.getOrNull()
                            when {
                                // The limit is 8 × 1024 × 1024 = 8,388,608 bytes, so a file of
                                // exactly that size is accepted and one byte more is rejected. The
                                // size is checked only after the whole file has been read.
                                bytes.size > 8 * 1024 * 1024 -> askError.value = "That PDF is too large — the limit is 8 MB."
                                else -> {
                                    // On success the first of these states is cleared. The next
                                    // three get the bytes, the file name (or question.pdf when the
                                    // name is missing or blank) and the PDF MIME type, and the
                                    // error is cleared last.
                                    planItems.value = null
                                    concepts.value = bytes
                                    totalQuestions.value = name?.takeIf { !it.isBlank() } ?: "question.pdf"
                                    recommendations.value = "application/pdf"
                                    askError.value = null
                                }
                            }
                        } else
                            AskQuestionComponents.onImageBytesLoaded(askError, planItems, concepts, totalQuestions, recommendations, bytes)
                    }
                }
            }
            3 -> {
                val summary = p1 as ScanSummary
                val state = captured as AskQuestionStore
                val askError = goalsState as MutableState<Any?>
                val recommendations = questionCountState as MutableState<Any?>
                val planItems = recommendationsState as MutableState<Any?>
                val concepts = planItemsState as MutableState<Any?>
                val totalQuestions = conceptsState as MutableState<Any?>
                // Clears the error and one state, writes photo.jpg and image/jpeg into two others,
                // and clears one more before handing the summary to the store. The store therefore
                // resumes with these states already reset.
                askError.value = null
                planItems.value = null
                concepts.value = "photo.jpg"
                totalQuestions.value = "image/jpeg"
                recommendations.value = null
                state.resumeFromScan(summary)
            }
            else -> {
                val placeables = captured as Array<Placeable?>
                val measurables = goalsState as List<Measurable>
                val measureScope = recommendationsState as MeasureScope
                val boxWidth = planItemsState as Ref.IntRef
                val boxHeight = conceptsState as Ref.IntRef
                val policy = questionCountState as v.o_2
                val scope = p1 as Placeable.PlacementScope
                // index walks measurables in step with placeables, so measurables needs at least
                // as many entries as placeables. Every placeable must also be non-null, or the
                // list access or the cast throws.
                var index = 0
                for (placeable in placeables) {
                    // Every child is placed with the same box width and height and the current
                    // layout direction.
                    v.m_2.b(
                        scope,
                        placeable as Placeable,
                        measurables[index],
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.a,
                    )
                    index++
                }
            }
        }
    }
}
