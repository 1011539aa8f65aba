/*
 * Builds one of three composable bodies from a single function object. The kind field, fixed by
 * whichever constructor is used, picks the branch of invoke. Kind 0 draws the main body from state
 * values: a loading indicator, a results list, or a message with a button. Kind 1 draws a top-bar
 * action button for a session review payload, and kind 2 draws a sized snapshot panel. All
 * constructors share the eight fields but store different objects in them, so invoke casts each
 * field back to the type its own constructor stored, with the composer arriving as the second
 * argument and the change bitmask as the third.
 */
package app.assessment.ui2

import android.content.Context

import com.beltedex.shared.model.AssessmentResults
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotGoal

import app.quiz.SessionContentLambda as StateLambda
import app.components.ListComponents
import app.repo.AppRepository
import app.results.ResultsListContent
import app.session2.SessionReviewContentCheck
import app.snapshot.SnapshotPanelContent
import app.practice.ui.ComposeHelpers
import app.util.ComposeOutlines
import app.util.NodeOutlines

import t0.d7_2
import androidx.compose.material3.SnackbarHostState
import t0.i7_2
import t0.la_2
import t0.q9
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ReviewScreenContent : (Any?, Any?, Any?) -> Any {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats any value other than 0 or 1 as the
     * snapshot panel.
     */
    @JvmField val kind: Int
    /**
     * Read as current in invoke: a Boolean loading flag for kind 0, a nullable
     * SessionReviewPayload for kind 1, and passed unchanged to SnapshotPanelContent for kind 2.
     */
    @JvmField val state: w0.x0_2<Any?>
    /**
     * Holds the CoroutineScope for kind 1 and a no-argument action for kinds 0 and 2.
     */
    @JvmField val onDismiss: Any
    /**
     * Holds the repository for kind 1, the results state for kind 0 and the SessionView for kind
     * 2; the next four fields are shared across kinds in the same way.
     */
    @JvmField val model: Any
    @JvmField val extra: Any
    @JvmField val label: Any
    @JvmField val goal: Any
    @JvmField val onSelect: Any

    /**
     * Kind 1 constructor: the parameters land in fields whose names do not match them, and the
     * kind 1 branch of invoke casts each one back.
     */
    constructor(
        context: Context,
        text: String,
        repository: AppRepository,
        scope: CoroutineScope,
        snackbarState: androidx.compose.material3.SnackbarHostState,
        state: w0.x0_2<Any?>,
        flagState: w0.x0_2<Any?>,
    ) {
        kind = 1
        this.state = state
        onDismiss = scope
        model = repository
        extra = text
        label = context
        goal = flagState
        onSelect = snackbarState
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val current: w0.t2_2<Any?> = state
        // Compared by identity with rememberedValue() results to tell that nothing has been
        // remembered yet in the current slot.
        val empty = w0.l_2.a
        // Starting value for the modifier chains built in the no-results column and in kind 2.
        val base = k1.o_2.a
        when (kind) {
            0 -> {
                val padding = p1 as v.p1_2
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                val resultsState: w0.t2_2<Any?> = model as w0.x0_2<Any?>
                val messageState: w0.t2_2<Any?> = goal as w0.x0_2<Any?>
                val center = k1.c_2.m
                // If the caller left the first argument's bits (mask 6) unset, this asks the
                // composer whether padding changed and records 4 for changed or 2 for unchanged.
                // Example: changed = 16 with padding unchanged gives dirty = 18, which the 0x13
                // mask keeps as 18, so the body skips when the composer is skipping. With changed
                // = 17, dirty becomes 19 and the body never skips.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as w0.q_2).changed(padding)) 4 else 2)
                } else {
                    changed
                }
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer as w0.q_2
                // The loading path ends this group after its node, while the other path ends it at
                // once and opens group 12625829, so switching between loading and loaded puts the
                // content under different group keys.
                composerImpl.startReplaceGroup(12617374)
                // current.value must hold a Boolean for kind 0; a null or any other type makes
                // this cast throw.
                if (current.value as Boolean) {
                    // Loading: centered progress indicator
                    val filled = v.c_2.y(v.a2_2.c, padding)
                    val boxPolicy = v.m_2.d(center, false)
                    val hash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val boxModifier = k1.a_2.c(filled, composerImpl)
                    val factory = k2.g_2.b
                    // The box node is created on first insertion and reused later; the calls that
                    // follow pass boxPolicy, locals, hash and boxModifier to it before the
                    // indicator is added, and endNode closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    w0.r_2.I(k2.g_2.f, boxPolicy, composerImpl)
                    w0.r_2.I(k2.g_2.e, locals, composerImpl)
                    w0.r_2.y(composerImpl, hash, k2.g_2.g)
                    w0.r_2.E(composerImpl, k2.g_2.h)
                    w0.r_2.I(k2.g_2.d, boxModifier, composerImpl)
                    d7_2.a(null, ComposeHelpers.accentColor(composerImpl), 0.0f, 0L, 0, 0.0f, composerImpl, 0, 61)
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(12625829)
                    // Results show only when no message is set and results exist. A message wins
                    // even when results are present, and with both values null the message branch
                    // shows its default text.
                    if (messageState.value == null && resultsState.value != null) {
                        // Results available: show them in a list
                        composerImpl.endReplaceGroup()
                        // The null check above guards the !!, and the cast requires the stored
                        // value to be AssessmentResults.
                        val results = (resultsState.value as AssessmentResults?)!!
                        val filled = v.c_2.y(v.a2_2.c, padding)
                        val listModifier = p.o_2.f(filled, ComposeHelpers.surfaceColor(composerImpl), r1.c0_2.b)
                        val spacing = 16f
                        // The same 16f value is used on all four sides.
                        val contentPadding = v.r1_2(spacing, spacing, spacing, spacing)
                        val arrangement = v.i_2.h(12f)
                        composerImpl.startReplaceGroup(12672718)
                        // The list lambda is rebuilt only when results is a different instance or
                        // onDismiss changed. The state objects are not keys, so a remembered
                        // lambda keeps the states it was built with.
                        val inputsChanged = composerImpl.changedInstance(results) or composerImpl.changed(onDismiss)
                        val extraState = extra as w0.x0_2<Any?>
                        val valueState = onSelect as w0.w0_2
                        val labelState = label as w0.x0_2<Any?>
                        val action = onDismiss as () -> Unit
                        var remembered = composerImpl.rememberedValue()
                        if (inputsChanged || remembered === empty) {
                            remembered = ResultsListContent(results, extraState, valueState, labelState, action, 2)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val listContent = remembered as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        ListComponents.itemList(
                            listModifier, null, contentPadding, arrangement, null, null, false, null, listContent,
                            composerImpl, 24960, 490
                        )
                    } else {
                        // No results: message with an action button
                        val filled = v.c_2.y(v.a2_2.c, padding)
                        val action = onDismiss as () -> Unit
                        val boxPolicy = v.m_2.d(center, false)
                        val hash = composerImpl.compositeKeyHashCode.hashCode()
                        val locals = composerImpl.currentCompositionLocalMap
                        val boxModifier = k1.a_2.c(filled, composerImpl)
                        val factory = k2.g_2.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        val setPolicy = k2.g_2.f
                        w0.r_2.I(setPolicy, boxPolicy, composerImpl)
                        val setLocals = k2.g_2.e
                        w0.r_2.I(setLocals, locals, composerImpl)
                        val setHash = k2.g_2.g
                        w0.r_2.y(composerImpl, hash, setHash)
                        val setReuse = k2.g_2.h
                        w0.r_2.E(composerImpl, setReuse)
                        val setModifier = k2.g_2.d
                        w0.r_2.I(setModifier, boxModifier, composerImpl)
                        val horizontal = k1.c_2.v
                        val columnPolicy = v.t_2.a(v.i_2.c, horizontal, composerImpl, 48)
                        val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                        val columnLocals = composerImpl.currentCompositionLocalMap
                        val columnModifier = k1.a_2.c(base, composerImpl)
                        // A second node, the column, is nested inside the box; it gets its own
                        // policy, locals and hash but reuses the same node factory.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        w0.r_2.I(setPolicy, columnPolicy, composerImpl)
                        w0.r_2.I(setLocals, columnLocals, composerImpl)
                        NodeOutlines.updateCompositeKeyHash(columnHash, composerImpl, setHash, composerImpl, setReuse)
                        w0.r_2.I(setModifier, columnModifier, composerImpl)
                        val message = messageState.value as String?
                        val text = message ?: "No results available"
                        la_2.b(
                            text, null, ComposeHelpers.bodyTextColor(composerImpl), f2.f_2.T(16), null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122
                        )
                        v.c_2.h(v.a2_2.g(base, 12f), composerImpl)
                        i7_2.b(
                            action, null, false, null,
                            t0.a0_2.a(ComposeHelpers.accentColor(composerImpl), 0L, 0L, 0L, composerImpl, 14),
                            null, null, null, ScreenContentLambdas.emptyResultsButtonLabel, composerImpl,
                            805306368, 494
                        )
                        // This is the last composer call of the branch, made after the box node,
                        // the column node and group 12625829 were opened.
                        ComposeOutlines.endGroups(composerImpl, true, true, false)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                // Only the value 16 passes this mask: changed = 16 skips while the composer is
                // skipping, whereas 17 or 0 always recompose.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // A null payload draws nothing, and the branch returns without opening any group.
                val payload = current.value as SessionReviewPayload?
                if (payload != null) {
                    val scope = onDismiss as pa.y_2
                    val repository = model as AppRepository
                    val text = extra as String
                    val context = label as Context
                    val toggleState = goal as w0.x0_2<Any?>
                    val snackbarState = onSelect as androidx.compose.material3.SnackbarHostState
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-1614651944)
                    // hasContent is recomputed only when payload compares unequal to the previous
                    // one, not on every recomposition.
                    val payloadChanged = composerImpl.changed(payload)
                    var remembered = composerImpl.rememberedValue()
                    if (payloadChanged || remembered === empty) {
                        remembered = SessionReviewContentCheck.hasContent(payload)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val hasContent = remembered as Boolean
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1614648781)
                    // A new TopBarActionClick is built when scope, repository or context is a
                    // different instance or text differs; snackbarState, state and toggleState are
                    // passed in but are not keys.
                    val inputsChanged = composerImpl.changedInstance(scope) or composerImpl.changedInstance(repository) or
                        composerImpl.changed(text) or composerImpl.changedInstance(context)
                    var rememberedClick = composerImpl.rememberedValue()
                    val flagState: w0.t2_2<Any?>
                    // flagState is toggleState on both paths; only the click object depends on the
                    // keys.
                    if (!inputsChanged && rememberedClick !== empty) {
                        flagState = toggleState
                    } else {
                        rememberedClick = TopBarActionClick(
                            context, text, repository, scope, snackbarState, state, toggleState
                        )
                        flagState = toggleState
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    val action = rememberedClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The button is enabled only while the payload has content and the flag in
                    // toggleState is false. Example: hasContent true with the flag true gives a
                    // disabled button that still shows StateLambda's content.
                    i7_2.h(
                        action, null, hasContent && !(flagState.value as Boolean), null, null,
                        e1.i_2.c(-592087727, StateLambda(3, flagState, hasContent), composerImpl),
                        composerImpl, 1572864, 58
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as w0.m_2
                val sized = v.a2_2.e(v.a2_2.b(base, 1.0f), 0.84f)
                val color = ComposeHelpers.surfaceColor(composer)
                val corner = 18f
                // SnapshotPanelContent is built anew on each invocation from the seven values the
                // kind 2 constructor stored, each cast back to its original type.
                q9.a(
                    sized, c0.e_2.d(corner, 0.0f, corner, 6f), color, 0L, 0.0f, 12f, null,
                    e1.i_2.c(
                        2114970377,
                        SnapshotPanelContent(
                            goal as SnapshotGoal, model as SessionView, extra as List<*>,
                            onDismiss as () -> Unit, label as Recommendation, onSelect as (Any?) -> Unit, state
                        ),
                        composer
                    ),
                    composer, 12779526, 88
                )
                return Unit
            }
        }
    }

    /**
     * Kind 2 constructor: every field takes the parameter of the same name.
     */
    constructor(
        goal: SnapshotGoal,
        model: SessionView,
        extra: List<*>,
        onDismiss: () -> Unit,
        label: Recommendation,
        onSelect: (Any?) -> Unit,
        state: w0.x0_2<Any?>,
    ) {
        kind = 2
        this.goal = goal
        this.model = model
        this.extra = extra
        this.onDismiss = onDismiss
        this.label = label
        this.onSelect = onSelect
        this.state = state
    }

    /**
     * Kind 0 constructor: the four state parameters are stored in goal, model, extra and label,
     * and valueState in onSelect; the kind 0 branch of invoke reads them back from there.
     */
    constructor(
        onDismiss: () -> Unit,
        state: w0.x0_2<Any?>,
        messageState: w0.x0_2<Any?>,
        resultsState: w0.x0_2<Any?>,
        extraState: w0.x0_2<Any?>,
        valueState: w0.w0_2,
        labelState: w0.x0_2<Any?>,
    ) {
        kind = 0
        this.onDismiss = onDismiss
        this.state = state
        goal = messageState
        model = resultsState
        extra = extraState
        onSelect = valueState
        label = labelState
    }
}
