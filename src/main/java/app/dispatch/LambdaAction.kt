/*
 * Runs one of many actions behind a single two-argument function value, picked by the integer kind
 * captured with two other values at construction. Most kinds cast the captured values to a model
 * and a callback, colour set or label, cast the first argument, and hand these with a value from
 * w0.r_2.L to a UI function. Kinds 5, 10, 18, 26 and 27 do their own work: updating folder
 * filters, remembering derived state, building a text context menu, and updating float holders.
 * Every branch relies on unchecked casts, so a mismatched value for a kind throws
 * ClassCastException when invoked.
 */
package app.dispatch

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import app.assessment.ui.AssessmentScreens
import app.assessment.ui.MistakeScreens
import app.discussion.MathUtils
import app.learn.HubSnapshot
import app.progress.ProgressConcept
import app.progress2.VallaVikState
import app.progress2.vallaVikCard
import app.progress2.gapRow
import app.calsalia.ui.CalsaLiaScreens
import app.review.ReviewComponents
import app.review.SessionScreens
import app.session2.TutorTtsViewModel
import app.theme.BelteDexColors
import app.ui.compose.CompeteScreens
import app.ui.compose2.ScreenComposables
import app.ui.showcase.ShowcaseComponents
import com.beltedex.shared.model.AppNotification
import com.beltedex.shared.model.Discussion
import com.beltedex.shared.model.GapItem
import com.beltedex.shared.model.LibraryDocument
import com.beltedex.shared.model.MistakeEntry
import com.beltedex.shared.model.CalsaLiaQuestion
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.repository.PublicLeaderboard
import com.beltedex.shared.repository.StudyPlanItem
import com.beltedex.shared.repository.SubjectReadiness
import com.beltedex.shared.store.CompeteStore
import com.beltedex.shared.store.OnboardingWizardStore
import com.beltedex.shared.store.CalsaLiaStore
import com.beltedex.shared.store.TutorChatStore
import com.beltedex.shared.voice.WsInbound
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback that runs one of several actions, chosen by [kind],
 * on its two captured values and the arguments it is invoked with.
 */
class LambdaAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?) -> Unit {

    /** Same as the primary constructor; [ignored] is not used. */
    @Suppress("UNUSED_PARAMETER")
    constructor(first: Any?, ignored: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * Each call evaluates exactly one branch; the second argument p2 is read only by kinds 5, 10,
     * 18 and 26, and every other branch ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Kinds 0 to 28 have their own branch; the captured values must have the types that branch
        // casts to, since a wrong pairing fails only at call time.
        when (kind) {
            1 -> CompeteScreens.showCompete(
                first as CompeteStore, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            2 -> CompeteScreens.leaderboardEntry(
                first as PublicLeaderboard, second as String, p1 as w0.m_2, w0.r_2.L(1),
            )
            3 -> app.ui.AbstractBinaryEncoder.showRecommendationCard(
                first as Recommendation, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            4 -> app.ui.AbstractBinaryEncoder.showStudyPlanItemCard(
                first as StudyPlanItem, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            // Applies both folder sets to the store before hiding the picker, so the picker is
            // closed only after the new filters are set; an empty set passes an empty list.
            5 -> {
                val store = first as TutorChatStore
                val pickerVisible = second as w0.x0_2<Boolean>
                val include = p1 as Set<String>
                val exclude = p2 as Set<String>
                // The lists follow each set's iteration order, so the store sees folders in
                // whatever order the caller's set yields them.
                store.setIncludeFolders(include.toList())
                store.setExcludeFolders(exclude.toList())
                pickerVisible.value = false
            }
            6 -> ShowcaseComponents.SectionCard(
                first as String, second as e1.h_2, p1 as w0.m_2, w0.r_2.L(55),
            )
            7 -> MathUtils.DiscussionCard(
                first as Discussion, second as BelteDexColors, p1 as w0.m_2, w0.r_2.L(1),
            )
            8 -> ScreenComposables.LibraryDocumentCard(
                first as LibraryDocument, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            9 -> ScreenComposables.RemediationCard(
                first as RemediationContent, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            10 -> {
                val provider = first as k0.d_2
                val menuState = second as g0.g_2
                val composer = p1 as w0.q_2
                val changed = p2 as Int
                // The low bits of changed decide whether to run: changed = 2 passes false and 0,
                // while changed = 3 passes true and 1; when it returns false, the whole group is
                // skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Remembers a derived state of the provider's data, keyed on the provider.
                    val providerChanged = composer.changed(provider)
                    var dataState = composer.rememberedValue()
                    // The derived state is rebuilt when the provider differs from the last call or
                    // when nothing is stored yet, which the identity check against w0.l_2.a
                    // detects; otherwise the stored state is reused.
                    if (providerChanged || dataState === w0.l_2.a) {
                        dataState = w0.r_2.s(provider::data)
                        composer.updateRememberedValue(dataState)
                    }
                    i0.l_2.a(
                        menuState,
                        (dataState as w0.t2_2<*>).value as TextContextMenuData,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> i0.l_2.a(
                first as g0.g_2, second as TextContextMenuData, p1 as w0.m_2, w0.r_2.L(1),
            )
            12 -> (first as i0.q_2).a(second as Drawable, p1 as w0.m_2, w0.r_2.L(49))
            13 -> ScreenComposables.NotificationRow(
                first as AppNotification, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            14 -> ScreenComposables.OnboardingFlowHost(
                first as OnboardingWizardStore, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            15 -> AssessmentScreens.SubjectReadinessRow(
                first as SubjectReadiness, second as BelteDexColors, p1 as w0.m_2, w0.r_2.L(1),
            )
            16 -> AssessmentScreens.iconLabel(
                first as androidx.compose.ui.graphics.vector.ImageVector, second as String, p1 as Composer, w0.r_2.L(1),
            )
            17 -> AssessmentScreens.GapItemCard(
                first as GapItem, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            // Fills the builder with context menu items for the current text field, using a cached
            // text classification when one applies.
            18 -> {
                val textState = first as o0.v0_2
                val scope = second as pa.y_2
                val builder = p1 as f0.a_2
                val context = p2 as Context
                val editable = textState.j()
                val text = textState.m()?.j
                val selection = textState.w
                // Maps the selection through the offset mapping into the shown text.
                val transformedSelection = if (selection != null) {
                    // The selection is packed into one Long: the high 32 bits are the start and
                    // the low 32 bits the end, so packed = (3 shl 32) or 7 gives start 3 and end
                    // 7, each then mapped through offsetMapping.v.
                    val packed = selection.a
                    val offsetMapping = textState.b
                    v2.o0_2(
                        v2.f0_2.b(
                            offsetMapping.v((packed shr 32).toInt()),
                            offsetMapping.v((packed and 0xffffffffL).toInt()),
                        ),
                    )
                } else {
                    null
                }
                val classifier = textState.j
                // The returned function adds the default items to a builder; every path below
                // calls it exactly once.
                val addDefaultItems = c9.l_2(textState, scope, context)
                // Classification is tried only on API level 28 or higher and only when text, a
                // mapped selection and a classifier all exist; otherwise the else branch adds just
                // the defaults.
                if (Build.VERSION.SDK_INT >= 28 && text != null && transformedSelection != null && classifier != null) {
                    val range = transformedSelection.a
                    val owner = classifier.h
                    val lock = classifier.e
                    // Uses the cached classification only if it matches the current text and range.
                    val classification: TextClassification? = if (!lock.e()) {
                        // When lock.e() returns false no classification is used, and the menu
                        // falls back to defaults plus the trailing call.
                        null
                    } else {
                        val cached = classifier.g.value as o0.l0_2?
                        val result =
                            if (cached != null && v2.o0_2.b(range, cached.b) && text == cached.a) cached.c else null
                        // lock.f(null) is called after the cache is read, whether or not the
                        // cached entry matched.
                        lock.f(null)
                        result
                    }
                    // Without a usable classification only the default items are added before the
                    // trailing call.
                    if (classification == null) {
                        addDefaultItems.invoke(builder)
                    } else {
                        // The first action, index 0, goes ahead of the default items; with no
                        // actions, a single item with index -1 is added only if the classification
                        // has an icon or label and also an intent or click listener.
                        if (classification.actions.isNotEmpty()) {
                            builder.a.a(g0.h_2(owner, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            builder.a.a(g0.h_2(owner, classification, -1))
                        }
                        addDefaultItems.invoke(builder)
                        val actions = classification.actions
                        val size = actions.size
                        // Index 0 is skipped because it was already added above, so with three
                        // actions the items appear as 0, then the defaults, then 1 and 2.
                        for (index in 0 until size) {
                            if (index > 0) {
                                builder.a.a(g0.h_2(owner, classification, index))
                            }
                        }
                    }
                    // Receives the builder, context, editable flag, text and mapped range after
                    // all classification items, so its additions come last.
                    e0.b_2.a(builder, context, editable, text, transformedSelection.a)
                } else {
                    // Even without classification, the trailing call still runs whenever text and
                    // a mapped selection exist.
                    addDefaultItems.invoke(builder)
                    if (text != null && transformedSelection != null) {
                        e0.b_2.a(builder, context, editable, text, transformedSelection.a)
                    }
                }
            }
            19 -> MistakeScreens.MistakeItem(
                first as MistakeEntry, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            20 -> vallaVikCard(first as VallaVikState, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1))
            21 -> gapRow(
                first as ProgressConcept, second as (Any?, Any?, Any?) -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            22 -> { (first as q.d_2).a(second as q.c_2, p1 as w0.m_2, w0.r_2.L(1)) }
            23 -> CalsaLiaScreens.CalsaLiaQuestionCard(
                first as CalsaLiaQuestion, second as (Any?) -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            24 -> CalsaLiaScreens.CorrectAnswerCard(
                first as CalsaLiaStore.FlipState.CorrectAnswer, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            25 -> CalsaLiaScreens.WhyTodayCard(
                first as CalsaLiaStore.FlipState.WhyToday, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            // Passes both floats to r.w_2.a first, then stores the first one in the shared
            // FloatRef, so later reads see the newest value.
            26 -> {
                val value = p1 as Float
                (first as r.w_2).a(value, p2 as Float)
                (second as Ref.FloatRef).element = value
            }
            // The call receives the difference between the dragged value and the held value, and
            // its result is added to the held value: held 10 and dragged 25 pass 15, and the sum
            // is written back into the same FloatRef.
            27 -> {
                val dragged = p1 as Float
                val heldHeight = (first as Ref.FloatRef).element
                (first as Ref.FloatRef).element =
                    heldHeight +
                    (second as r.p2_2)
                        .a(dragged - heldHeight)
            }
            28 -> SessionScreens.ScoreBadge(first as HubSnapshot, second as () -> Unit, p1 as w0.m_2, w0.r_2.L(1))
            // Kind 0 is written last but matched like any other value; every kind outside 0 to 28,
            // negative ones included, falls through to the final branch.
            0 -> CoachTurnRow(
                first as WsInbound.CoachTurn, second as (Any?) -> Unit, p1 as w0.m_2, w0.r_2.L(1),
            )
            else -> ReviewComponents.TutorTtsControls(
                first as () -> Unit, second as TutorTtsViewModel, p1 as w0.m_2, w0.r_2.L(1),
            )
        }
    }
}
