/*
 * Renders the ask-question screen as a scrolling column whose content depends on the store's
 * current UI state. The invoke method receives padding, the composer and change flags. It skips
 * when nothing changed. Otherwise it builds one column node and emits a single branch inside it:
 * capture controls plus recent questions when idle, an image preview while extracting, an editable
 * preview when confirming, an error panel on error, and a loading view for bootstrapping or
 * ready-to-launch. Each branch's callbacks are cached in the composer's slot table and rebuilt
 * only when the values they capture change. The MutableState fields are read here and also passed
 * to those callbacks, so both work on the same state objects.
 */
package app.askquestion

import actions.LauncherAction
import actions.StateAction
import android.graphics.Bitmap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import app.beltedex.jobs.ResultCallback
import app.setutil.StringUtils
import app.theme.ScanRepository
import com.beltedex.shared.model.ScanSummary
import com.beltedex.shared.store.AskQuestionStore
import core.UnitValue
import kotlinx.coroutines.CoroutineScope
import coroutines.IllegalBrushException
import editing.StoreTextAction
import foundation.BackgroundModifier
import groups.ComposerOutlines
import launching.LaunchAction
import launching.SummaryAction
import layout.Arrangement
import layout.ColumnLayouts
import layout.ColumnPolicies
import layout.PaddingValues
import layout.SizeModifiers
import node.NodeFactories
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.Composer
import runtime.LayoutUpdater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ui.Alignments
import ui.ModifierFactory

/**
 * Acts as a composable content lambda that takes padding. Each constructor value is kept so that
 * invoke can read it again on every recomposition.
 */
class AskQuestionScreen(
    val scanRepository: ScanRepository,
    val title: String,
    val onBack: ResultCallback,
    val onRetry: ResultCallback,
    val store: AskQuestionStore,
    val navigator: CoroutineScope,
    val onLaunch: Function1<Any?, Any?>,
    val extractionIndex: Int,
    val onCancel: Function0<Any?>,
    val uiStateFlow: MutableState<Any?>,
    val bitmapState: MutableState<Any?>,
    val textState: MutableState<Any?>,
    val extractionState: MutableState<Any?>,
    val confirmState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    summariesState: MutableState<Any?>,
    val readyState: MutableState<Any?>,
    val menuState: MutableState<Any?>,
    val menuFlow: MutableState<Any?>
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The constructor takes a MutableState but keeps it only as a read-only State; this class
     * reads the summaries list from it and never writes to it.
     */
    val summariesState: State<Any?> = summariesState

    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any {
        val padding = arg0 as PaddingValues
        val composer = arg1 as Composer
        val changed = (arg2 as Number).toInt()
        // The Int carries per-parameter change bits. When the bits for padding are not yet known,
        // the composer is asked whether padding changed, and the answer is ORed in as 4 (changed)
        // or 2 (same).
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(padding)) 4 else 2) else changed
        // The whole body is skipped only when padding is marked unchanged, no recomposition is
        // forced and the composer reports that it may skip; any other combination recomposes
        // everything below.
        if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The modifier chain, innermost first: fill the maximum size, apply the incoming
            // padding, scroll vertically with a remembered scroll state, add symmetric padding
            // from scanRepository.horizontalPadding, then add a final padding with 24 in its last
            // slot and zero in the others.
            val modifier = ColumnLayouts.paddingEach(
                ColumnLayouts.paddingSymmetric(
                    BackgroundModifier.verticalScroll(
                        ColumnLayouts.padding(SizeModifiers.FILL_MAX_SIZE, padding),
                        BackgroundModifier.rememberScrollState(composer),
                        true
                    ),
                    scanRepository.horizontalPadding, 0.0f, 2
                ),
                0.0f, 0.0f, 0.0f, 24, 7
            )
            // Children are spaced 14 apart and placed with Alignments.HORIZONTAL.
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(14), Alignments.HORIZONTAL, composer, 6)
            val composerImpl = composer as Composer
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierFactory.materialize(modifier, composer)
            val constructor = NodeFactories.CONSTRUCTOR
            // Opens the column node, creating it on first insertion or reusing the existing one,
            // then pushes the measure policy, composition locals, key hash and modifier onto it.
            // Everything emitted before endNode becomes a child of this column.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            LayoutUpdater.set(NodeFactories.SET_MEASURE_POLICY, measurePolicy, composer)
            LayoutUpdater.set(NodeFactories.SET_LOCAL_MAP, localMap, composer)
            LayoutUpdater.setCompositeKeyHash(composer, hashCode, NodeFactories.SET_COMPOSITE_KEY_HASH)
            LayoutUpdater.update(composer, NodeFactories.UPDATE)
            LayoutUpdater.set(NodeFactories.SET_MODIFIER, materialized, composer)
            // A null or unlisted state fails every type check below and ends in the branch that
            // throws.
            val state = uiStateFlow.value as AskQuestionStore.UiState?
            val isIdle = state is AskQuestionStore.UiState.Idle
            val empty = ComposerDefaults.EMPTY
            val store = this.store
            val bitmapState: State<Any?> = this.bitmapState
            if (isIdle) {
                // Each branch opens its own replace group with a distinct key, so the slot table
                // keeps one state's remembered callbacks apart from another's.
                composerImpl.startReplaceGroup(-68215887)
                val bitmap = bitmapState.value as Bitmap?
                val textState: State<Any?> = this.textState
                val text = textState.value as String?
                composerImpl.startReplaceGroup(1660372608)
                val onBack = this.onBack
                val backChanged = composerImpl.changedInstance(onBack)
                // This is the remember pattern used throughout: read the next slot, rebuild the
                // callback only if a captured input changed or the slot still holds the empty
                // sentinel, then store the result back.
                var backAction = composerImpl.rememberedValue()
                if (backChanged || backAction === empty) {
                    // The wrapper built from onBack goes to CaptureActions as its capture
                    // callback, and the wrapper built from onRetry below goes to it as its pick
                    // callback.
                    backAction = LauncherAction(onBack, 2)
                    composerImpl.updateRememberedValue(backAction)
                }
                val onCapture = backAction as Function0<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1660376090)
                val onRetry = this.onRetry
                val retryChanged = composerImpl.changedInstance(onRetry)
                var retryAction = composerImpl.rememberedValue()
                if (retryChanged || retryAction === empty) {
                    retryAction = LauncherAction(onRetry, 3)
                    composerImpl.updateRememberedValue(retryAction)
                }
                val onPick = retryAction as Function0<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1660379319)
                val storeChanged = composerImpl.changedInstance(store)
                var extractAction = composerImpl.rememberedValue()
                if (storeChanged || extractAction === empty) {
                    // Only a store change rebuilds this extraction callback; the three states it
                    // captures are the same objects for the life of this instance.
                    extractAction = StateAction(extractionState, store, confirmState, errorState, 9)
                    composerImpl.updateRememberedValue(extractAction)
                }
                val onExtract = extractAction as Function0<Any?>
                composerImpl.endReplaceGroup()
                AskQuestionComponents.CaptureActions(bitmap, title, text, onCapture, onPick, onExtract, composer, 0)
                val summaries = summariesState.value as List<*>
                val recentQuestions = ArrayList<Any?>()
                // Keeps only summaries whose label and detail are both non-blank. The state must
                // hold a non-null List of ScanSummary, or the casts throw. Example: three
                // summaries, one with a blank detail, leave two rows.
                for (next in summaries) {
                    val summary = next as ScanSummary
                    if (!StringUtils.isBlank(summary.label) && !StringUtils.isBlank(summary.detail)) {
                        recentQuestions.add(next)
                    }
                }
                // If nothing is left after filtering, neither the recent-questions section nor its
                // callback slot is emitted.
                if (!recentQuestions.isEmpty()) {
                    composerImpl.startReplaceGroup(1660402777)
                    val selectChanged = composerImpl.changedInstance(store)
                    var selectAction = composerImpl.rememberedValue()
                    if (selectChanged || selectAction === empty) {
                        // The select callback receives the store plus the bitmap, extraction,
                        // confirm, error and text states, so it works on the same state objects
                        // this screen reads.
                        selectAction = SummaryAction(store, bitmapState, extractionState, confirmState, errorState, textState, 3)
                        composerImpl.updateRememberedValue(selectAction)
                    }
                    val onSelect = selectAction as Function1<Any?, Any?>
                    composerImpl.endReplaceGroup()
                    AskQuestionComponents.RecentQuestions(recentQuestions, onSelect, composer, 0)
                }
                composerImpl.endReplaceGroup()
            } else if (state is AskQuestionStore.UiState.Extracting) {
                composerImpl.startReplaceGroup(1660427713)
                // While extracting, only the current bitmap is shown, and this branch remembers no
                // callbacks.
                AskQuestionComponents.ImagePreviewSection(bitmapState.value as Bitmap?, composer, 0)
                composerImpl.endReplaceGroup()
            } else if (state is AskQuestionStore.UiState.Confirming) {
                composerImpl.startReplaceGroup(1660431414)
                val bitmap = bitmapState.value as Bitmap?
                val editableText = state.editableText
                val subjectText = state.extraction.subjectText
                val contextText = state.extraction.contextText
                val isFlagged = state.extraction.isFlagged
                val readyState = this.readyState
                // readyState must hold a non-null Boolean here, or the cast fails.
                val ready = readyState.value as Boolean
                composerImpl.startReplaceGroup(1660443065)
                val textChanged = composerImpl.changedInstance(store)
                var editAction = composerImpl.rememberedValue()
                if (textChanged || editAction === empty) {
                    editAction = StoreTextAction(store, 16)
                    composerImpl.updateRememberedValue(editAction)
                }
                val onTextChange = editAction as Function1<Any?, Any?>
                val navigator = this.navigator
                // The navigator check goes through ComposerOutlines with its own group key. Its
                // result is ORed with the checks for onLaunch, store and extractionIndex, so a
                // change in any of them rebuilds the confirm callback.
                val navigatorChanged = ComposerOutlines.restartAndCheck(composerImpl, false, 1660445109, navigator)
                val onLaunch = this.onLaunch
                val launchChanged = navigatorChanged or composerImpl.changedInstance(onLaunch) or composerImpl.changedInstance(store)
                val extractionIndex = this.extractionIndex
                val anyChanged = launchChanged or composerImpl.changed(extractionIndex)
                var launchAction = composerImpl.rememberedValue()
                if (anyChanged || launchAction === empty) {
                    // The confirm callback captures the navigator, readyState, onLaunch, store,
                    // extractionIndex and both menu states.
                    launchAction = LaunchAction(navigator, readyState, onLaunch, store, extractionIndex, menuState, menuFlow)
                    composerImpl.updateRememberedValue(launchAction)
                }
                val onConfirm = launchAction as Function0<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1660447050)
                val discardChanged = composerImpl.changedInstance(store)
                var discardAction = composerImpl.rememberedValue()
                if (discardChanged || discardAction === empty) {
                    discardAction = StoreAction(store, 0)
                    composerImpl.updateRememberedValue(discardAction)
                }
                val onDiscard = discardAction as Function0<Any?>
                composerImpl.endReplaceGroup()
                AskQuestionComponents.QuestionPreview(bitmap, editableText, subjectText, contextText, isFlagged, ready, onTextChange, onConfirm, onDiscard, composer, 0)
                composerImpl.endReplaceGroup()
            } else if (state !is AskQuestionStore.UiState.Bootstrapping && state !is AskQuestionStore.UiState.ReadyToLaunch) {
                if (state !is AskQuestionStore.UiState.Error) {
                    composerImpl.startReplaceGroup(1660366660)
                    composerImpl.endReplaceGroup()
                    throw IllegalBrushException(0)
                }
                composerImpl.startReplaceGroup(1660457290)
                val message = state.message
                val retryable = state.retryable
                composerImpl.startReplaceGroup(1660461181)
                val retryChanged = composerImpl.changedInstance(store)
                var retryAction = composerImpl.rememberedValue()
                if (retryChanged || retryAction === empty) {
                    retryAction = StoreAction(store, 1)
                    composerImpl.updateRememberedValue(retryAction)
                }
                val onRetryClick = retryAction as Function0<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1660472244)
                val storeChanged = composerImpl.changedInstance(store)
                val onCancel = this.onCancel
                // The cancel callback is rebuilt when either the store or onCancel differs from
                // the last composition.
                val cancelChanged = storeChanged or composerImpl.changed(onCancel)
                var cancelAction = composerImpl.rememberedValue()
                if (cancelChanged || cancelAction === empty) {
                    cancelAction = StoreCancelAction(store, onCancel, 1)
                    composerImpl.updateRememberedValue(cancelAction)
                }
                val onCancelClick = cancelAction as Function0<Any?>
                composerImpl.endReplaceGroup()
                AskQuestionComponents.ErrorContent(message, retryable, onRetryClick, onCancelClick, composer, 0)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1660452180)
                AskQuestionComponents.LoadingContent(6, composer)
                composerImpl.endReplaceGroup()
            }
            // Closes the column node opened above. This line runs for every branch except the one
            // that throws.
            composerImpl.endNode()
        }
        // Returns the unit instance as the Function3 result, whichever branch ran.
        return UnitValue.INSTANCE
    }
}
