/*
 * Builds three different screen bodies from one invoke method: a document list (kind 0), a plan
 * view (kind 1) and a gap-practice card row (kind 2). Each constructor fixes the kind and stores a
 * navigator, a repository, a set of state holders and one payload whose type matches that kind,
 * and invoke casts the payload back to that type. invoke takes the padding or card scope, the
 * composer and a changed mask, may skip when nothing changed, and otherwise emits layout nodes and
 * reads the state holders' values to pick a branch. It also remembers list and action lambdas
 * (StateUpdateLambda, DocumentFilterContent, DocumentListContent, PlanListContent,
 * GeneratePlanAction, StartGapPracticeAction) that get the same state holders. A field can hold a
 * different kind of value per kind, so which cast is valid depends on the constructor used.
 */
package app.doubts.ui

import android.content.Context
import app.gaps.ui.GapComposables
import app.gaps.ui.StartGapPracticeAction
import app.plan.ui.GeneratePlanAction
import app.plan.ui.PlanComposables
import app.repo.BelteDexRepo
import app.theme.AppColors
import app.theme.AppPalette
import app.ui.common.StateUpdateLambda
import com.beltedex.shared.repository.GapInfo
import com.beltedex.shared.repository.PlanRecord
import com.beltedex.shared.repository.PlanRecordExam
import com.beltedex.shared.repository.ScopeTree
import pa.y_2
import w0.e1_2
import w0.w0_2
import w0.x0_2

// Several composable content lambdas share this class; `kind` selects which one runs.
class PlanScreenLambda : (Any?, Any?, Any?) -> Any {
    /**
     * Set once by the constructor that built the object: 0 for the Context one, 1 for the
     * AppPalette one and 2 for the GapInfo one. invoke handles 2 in its else arm.
     */
    val kind: Int
    /**
     * Never read directly for drawing. It is passed into the remembered action and list lambdas
     * and serves as a changedInstance key, so a new instance makes those lambdas be rebuilt.
     */
    val navigator: y_2
    val viewModel: BelteDexRepo
    /**
     * Holds a Context for kind 0, an AppPalette for kind 1 and a GapInfo for kind 2. Each
     * constructor sets it together with kind, so invoke's unchecked cast in each branch matches.
     */
    val payload: Any
    /**
     * Kind 0 reads the value as a String? for the editable title and writes it through
     * StateUpdateLambda. Kind 1 reads the same field as a Boolean that, when true, shows only the
     * centered indicator. Kind 2 only forwards it.
     */
    val titleState: x0_2<*>
    /**
     * Kind 0 hands it to DocumentFilterContent. Kind 1 reads it as a String? error text, and a
     * non-null value selects the retry layout.
     */
    val messageState: x0_2<*>
    val planState: x0_2<*>
    /**
     * Read as a String? error line in kind 0 but as a ScopeTree? in kind 1, so its value type
     * depends on the caller.
     */
    val dataState: x0_2<*>
    /**
     * Only kind 0 reads it, as a Boolean. When it is true, the indicator replaces both the empty
     * placeholder and the list.
     */
    val loadingState: x0_2<*>
    /**
     * Only kind 0 reads it, as a List<*>. An empty list selects the "No documents" placeholder.
     */
    val documentsState: x0_2<*>
    val filterState: x0_2<*>
    val selectionState: x0_2<*>
    /**
     * Kind 2 casts sortState to w0_2 and pageState to e1_2. The GapInfo constructor only accepts
     * those types for them, so the casts succeed for that kind.
     */
    val sortState: x0_2<*>
    val pageState: x0_2<*>

    /**
     * Kind 0 constructor. The Context becomes payload and is also a key of the remembered document
     * list lambda, so a different Context instance rebuilds it.
     */
    constructor(navigator: y_2,
                viewModel: BelteDexRepo, context: Context,
                titleState: x0_2<*>,
                messageState: x0_2<*>,
                planState: x0_2<*>,
                dataState: x0_2<*>,
                loadingState: x0_2<*>,
                documentsState: x0_2<*>,
                filterState: x0_2<*>,
                selectionState: x0_2<*>,
                sortState: x0_2<*>,
                pageState: x0_2<*>
    ) {
        this.kind = 0
        this.navigator = navigator
        this.viewModel = viewModel
        this.payload = context
        this.titleState = titleState
        this.messageState = messageState
        this.planState = planState
        this.dataState = dataState
        this.loadingState = loadingState
        this.documentsState = documentsState
        this.filterState = filterState
        this.selectionState = selectionState
        this.sortState = sortState
        this.pageState = pageState
    }

    /**
     * Kind 2 constructor. Its parameter order differs (sortState and pageState come before
     * selectionState), and those two are typed more narrowly to match invoke's else-branch casts.
     */
    constructor(navigator: y_2,
                viewModel: BelteDexRepo, payload: GapInfo,
                titleState: x0_2<*>,
                messageState: x0_2<*>,
                planState: x0_2<*>,
                dataState: x0_2<*>,
                loadingState: x0_2<*>,
                documentsState: x0_2<*>,
                filterState: x0_2<*>,
                sortState: w0_2,
                pageState: e1_2,
                selectionState: x0_2<*>
    ) {
        this.kind = 2
        this.navigator = navigator
        this.viewModel = viewModel
        this.payload = payload
        this.titleState = titleState
        this.messageState = messageState
        this.planState = planState
        this.dataState = dataState
        this.loadingState = loadingState
        this.documentsState = documentsState
        this.filterState = filterState
        this.sortState = sortState
        this.pageState = pageState
        this.selectionState = selectionState
    }

    /**
     * Kind 1 constructor. titleState comes first and the palette becomes payload; the palette
     * supplies the indicator, error and button colors in place of AppColors.
     */
    constructor(titleState: x0_2<*>,
                palette: AppPalette,
                messageState: x0_2<*>,
                navigator: y_2,
                viewModel: BelteDexRepo,
                planState: x0_2<*>,
                dataState: x0_2<*>,
                loadingState: x0_2<*>,
                documentsState: x0_2<*>,
                filterState: x0_2<*>,
                selectionState: x0_2<*>,
                sortState: x0_2<*>,
                pageState: x0_2<*>
    ) {
        this.kind = 1
        this.titleState = titleState
        this.payload = palette
        this.messageState = messageState
        this.navigator = navigator
        this.viewModel = viewModel
        this.planState = planState
        this.dataState = dataState
        this.loadingState = loadingState
        this.documentsState = documentsState
        this.filterState = filterState
        this.selectionState = selectionState
        this.sortState = sortState
        this.pageState = pageState
    }

    /**
     * Covers the casts of remembered values to function types and of state values to List<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // At each remember site below, a new lambda is built and stored only when
        // rememberedValue() is identical to emptyValue or a key changed. Otherwise the instance
        // stored by an earlier composition is reused.
        val emptyValue = w0.l_2.a
        // Base modifier for the widths, gaps and padding chained below.
        val modifier = k1.o_2.a
        when (kind) {
            0 -> {
                // p1 is the padding applied to the outer column, p2 the composer and p3 the
                // changed mask. All three are cast without checks.
                val padding = p1 as v.p1_2
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                val center = k1.c_2.m
                val composerImpl = composer as w0.q_2
                // Captured before any group opens, so the loading and empty branches can unwind
                // everything opened after this point with one endToMarker call.
                val groupMarker = composerImpl.currentMarker
                // If bits 1–2 of changed are zero, the padding is compared: a change adds 4 and no
                // change adds 2. For example, changed 0 with the same padding gives dirty 2, while
                // changed 16 with the same padding gives 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(padding)) 4 else 2) else changed
                // Only dirty values whose bits 0, 1 and 4 read 18 can skip (such as 18 from the
                // example), and only when the composer reports skipping. Dirty 2 gives 2 and 0x13
                // = 2, so it recomposes.
                if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val fillMaxSize = v.a2_2.c
                    // Outer column: full size inset by the padding. Every later element of kind 0
                    // is its child until endNode at 295 or the unwinding at 232 or 273.
                    val contentModifier = v.c_2.y(fillMaxSize, padding)
                    val context = payload as Context
                    val top = v.i_2.c
                    val columnPolicy = v.t_2.a(top, k1.c_2.u, composer, 0)
                    val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = k1.a_2.c(contentModifier, composer)
                    val constructor = k2.g_2.b
                    // The node is started, then created when inserting or reused otherwise. The
                    // five setters must run after that and before the children, and the same
                    // sequence repeats for every nested node below.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = k2.g_2.f
                    w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = k2.g_2.e
                    w0.r_2.I(setLocals, columnLocals, composer)
                    val setHash = k2.g_2.g
                    w0.r_2.y(composer, columnHash, setHash)
                    val applyHash = k2.g_2.h
                    w0.r_2.E(composer, applyHash)
                    val setModifier = k2.g_2.d
                    w0.r_2.I(setModifier, columnModifier, composer)
                    // Closed by endReplaceGroup at 294 in the populated branch, or by endToMarker
                    // in the loading and empty branches.
                    composerImpl.startReplaceGroup(1141485938)
                    // Read on every composition. Edits written through the remembered
                    // StateUpdateLambda change this value and recompose the field.
                    val title = titleState.value as String?
                    val fillWidth = v.a2_2.e(modifier, 1.0f)
                    val horizontalPadding = 16f
                    val fieldModifier = v.c_2.A(fillWidth, horizontalPadding, 8f)
                    val cursorColor = AppColors.primary(composer)
                    val unfocusedBorder = AppColors.border(composer)
                    val focusedContainer = AppColors.surface(composer)
                    val unfocusedContainer = AppColors.surface(composer)
                    val colors = t0.h6_2.c(AppColors.textPrimary(composer), AppColors.textPrimary(composer), 0L,
                        focusedContainer, unfocusedContainer, 0L, AppColors.primary(composer), cursorColor,
                        unfocusedBorder, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477196)
                    val shape = c0.e_2.b(14f)
                    composerImpl.startReplaceGroup(-2041393152)
                    // No keys guard this remember site, so the StateUpdateLambda built on the
                    // first composition is reused for as long as the slot exists.
                    var onTitleChange = composerImpl.rememberedValue()
                    if (onTitleChange === emptyValue) {
                        onTitleChange = StateUpdateLambda(titleState, 4)
                        composerImpl.updateRememberedValue(onTitleChange)
                    }
                    val titleChange = onTitleChange as (String) -> Unit
                    composerImpl.endReplaceGroup()
                    // The label and placeholder come from DocumentComposables, and shape and
                    // colors are the values built just above.
                    t0.q6_2.b(title, titleChange, fieldModifier, false, null, null, DocumentComposables.label,
                        DocumentComposables.placeholder, null, false, null, null, null, true, 0, 0, shape, colors,
                        composer, 113246640, 12582912, 1965688)
                    val rowPadding = v.c_2.e(12f, 0.0f, 2)
                    val rowSpacing = v.i_2.h(6f)
                    composerImpl.startReplaceGroup(-2041356605)
                    // Remembered once with messageState and planState, then passed as the row's
                    // content lambda.
                    var filterContent = composerImpl.rememberedValue()
                    if (filterContent === emptyValue) {
                        filterContent = DocumentFilterContent(messageState, planState, 0)
                        composerImpl.updateRememberedValue(filterContent)
                    }
                    val rowContent = filterContent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    t6.g_2.p(null, null, rowPadding, rowSpacing, null, null, false, null, rowContent, composer,
                        805331328, 491)
                    // A null value draws nothing; a non-null one is drawn in the error color with
                    // font size from 12, inset 16 horizontally and 4 vertically.
                    val message = dataState.value as String?
                    composerImpl.startReplaceGroup(-2041294618)
                    if (message != null) {
                        val errorColor = AppColors.error(composer)
                        val fontSize = f2.f_2.T(12)
                        t0.la_2.b(message, v.c_2.A(modifier, horizontalPadding, 4f), errorColor, fontSize, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-2041286401)
                    // The order is loading first, then empty list, then the list. With loading
                    // true and three documents, only the centered indicator is shown.
                    if (loadingState.value as Boolean) {
                        val boxPolicy = v.m_2.d(center, false)
                        val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                        val boxLocals = composerImpl.currentCompositionLocalMap
                        val boxModifier = k1.a_2.c(fillMaxSize, composer)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        w0.r_2.I(setMeasurePolicy, boxPolicy, composer)
                        w0.r_2.I(setLocals, boxLocals, composer)
                        w0.r_2.y(composer, boxHash, setHash)
                        w0.r_2.E(composer, applyHash)
                        w0.r_2.I(setModifier, boxModifier, composer)
                        t0.d7_2.a(null, AppColors.primary(composer), 0.0f, 0L, 0, 0.0f, composer, 0, 61)
                        composerImpl.endNode()
                        // Ends every group and node opened since groupMarker, including the outer
                        // column and group 1141485938. The populated branch instead closes these
                        // with explicit calls.
                        composerImpl.endToMarker(groupMarker)
                    } else {
                        // Closes the group opened at 213 before opening the one that guards the
                        // empty check.
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-2041280144)
                        // Empty list: a full-size centered box holds a horizontally centered
                        // column with two lines of secondary and tertiary text.
                        if ((documentsState.value as List<*>).isEmpty()) {
                            val boxPolicy = v.m_2.d(center, false)
                            val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                            val boxLocals = composerImpl.currentCompositionLocalMap
                            val boxModifier = k1.a_2.c(fillMaxSize, composer)
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(constructor)
                            } else {
                                composerImpl.useNode()
                            }
                            w0.r_2.I(setMeasurePolicy, boxPolicy, composer)
                            w0.r_2.I(setLocals, boxLocals, composer)
                            w0.r_2.y(composer, boxHash, setHash)
                            w0.r_2.E(composer, applyHash)
                            w0.r_2.I(setModifier, boxModifier, composer)
                            val emptyPolicy = v.t_2.a(top, k1.c_2.v, composer, 48)
                            val emptyHash = composerImpl.compositeKeyHashCode.hashCode()
                            val emptyLocals = composerImpl.currentCompositionLocalMap
                            val emptyModifier = k1.a_2.c(modifier, composer)
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(constructor)
                            } else {
                                composerImpl.useNode()
                            }
                            w0.r_2.I(setMeasurePolicy, emptyPolicy, composer)
                            w0.r_2.I(setLocals, emptyLocals, composer)
                            w0.r_2.y(composer, emptyHash, setHash)
                            w0.r_2.E(composer, applyHash)
                            w0.r_2.I(setModifier, emptyModifier, composer)
                            t0.la_2.b("No documents", null, AppColors.textSecondary(composer), f2.f_2.T(14), null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122)
                            t0.la_2.b("Tap Upload to add one", null, AppColors.textTertiary(composer), f2.f_2.T(11),
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122)
                            // The two endNode calls close the inner column and then the box.
                            // endToMarker then closes the remaining groups and the outer column.
                            composerImpl.endNode()
                            composerImpl.endNode()
                            composerImpl.endToMarker(groupMarker)
                        } else {
                            // Closes the group opened at 235, since the populated branch skips the
                            // endToMarker unwinding.
                            composerImpl.endReplaceGroup()
                            val listPadding = v.r1_2(horizontalPadding, horizontalPadding, horizontalPadding,
                                horizontalPadding)
                            val listSpacing = v.i_2.h(10f)
                            composerImpl.startReplaceGroup(-2041257407)
                            val scope = navigator
                            val scopeChanged = composerImpl.changedInstance(scope)
                            val repo = viewModel
                            // The document list lambda is rebuilt when the navigator, viewModel or
                            // Context instance changes. The state holders it captures are not
                            // keys.
                            val invalid = scopeChanged or composerImpl.changedInstance(repo) or composerImpl.changedInstance(context)
                            var listContent = composerImpl.rememberedValue()
                            if (invalid || listContent === emptyValue) {
                                listContent = DocumentListContent(scope, repo, filterState, selectionState, sortState,
                                    pageState, documentsState, context, 0)
                                composerImpl.updateRememberedValue(listContent)
                            }
                            val itemsContent = listContent as (Any?) -> Unit
                            composerImpl.endReplaceGroup()
                            t6.g_2.n(null, null, listPadding, listSpacing, null, null, false, null, itemsContent,
                                composer, 24960, 491)
                            // Closes group 1141485938 from 168, and endNode then closes the outer
                            // column.
                            composerImpl.endReplaceGroup()
                            composerImpl.endNode()
                        }
                    }
                }
                // Every branch of invoke returns Unit.
                return Unit
            }
            1 -> {
                // Same parameter layout and dirty computation as kind 0, but the composer cast is
                // deferred to the branch that uses it.
                val padding = p1 as v.p1_2
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                val palette = payload as AppPalette
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as w0.q_2).changed(padding)) 4 else 2)
                } else {
                    changed
                }
                // Returns early only when dirty gives 18 under 0x13 and the composer is skipping.
                // Otherwise composition falls through to the three-way choice below.
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as w0.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // titleState holds a Boolean here. When it is true, only a centered indicator in
                // palette.primary is drawn, whatever the error or plan values are.
                if (titleState.value as Boolean) {
                    val composerImpl = composer as w0.q_2
                    composerImpl.startReplaceGroup(-833183067)
                    val contentModifier = v.c_2.y(v.a2_2.c, padding)
                    val boxPolicy = v.m_2.d(k1.c_2.m, false)
                    val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxModifier = k1.a_2.c(contentModifier, composerImpl)
                    val constructor = k2.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    w0.r_2.I(k2.g_2.f, boxPolicy, composerImpl)
                    w0.r_2.I(k2.g_2.e, boxLocals, composerImpl)
                    w0.r_2.y(composerImpl, boxHash, k2.g_2.g)
                    w0.r_2.E(composerImpl, k2.g_2.h)
                    w0.r_2.I(k2.g_2.d, boxModifier, composerImpl)
                    t0.d7_2.a(null, palette.primary, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 61)
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    // Only reached when titleState is false. A non-null message selects the
                    // error-and-retry column; null selects the plan list.
                    val errorMessage = messageState.value as String?
                    if (errorMessage != null) {
                        val composerImpl = composer as w0.q_2
                        composerImpl.startReplaceGroup(-832957015)
                        // Full size, then the scaffold padding, then a further 24 on every side.
                        val contentModifier = v.c_2.z(v.c_2.y(v.a2_2.c, padding), 24f)
                        val centerHorizontally = k1.c_2.v
                        val columnPolicy = v.t_2.a(v.i_2.e, centerHorizontally, composerImpl, 54)
                        val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                        val columnLocals = composerImpl.currentCompositionLocalMap
                        val columnModifier = k1.a_2.c(contentModifier, composerImpl)
                        val constructor = k2.g_2.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        w0.r_2.I(k2.g_2.f, columnPolicy, composerImpl)
                        w0.r_2.I(k2.g_2.e, columnLocals, composerImpl)
                        w0.r_2.y(composerImpl, columnHash, k2.g_2.g)
                        w0.r_2.E(composerImpl, k2.g_2.h)
                        w0.r_2.I(k2.g_2.d, columnModifier, composerImpl)
                        // Re-reads messageState instead of reusing errorMessage, then asserts it
                        // is not null.
                        val errorText = messageState.value as String?
                        t0.la_2.b(errorText!!, null, palette.error, 0L, null, z2.u_2.r, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 1572864, 0, 262074)
                        v.c_2.h(v.a2_2.g(modifier, 12f), composerImpl)
                        composerImpl.startReplaceGroup(-15302657)
                        val scope = navigator
                        val scopeChanged = composerImpl.changedInstance(scope)
                        val repo = viewModel
                        // The retry action is rebuilt when the navigator or viewModel instance
                        // changes. It receives every state holder so it can write new loading,
                        // error and plan values.
                        val invalid = scopeChanged or composerImpl.changedInstance(repo)
                        var retry = composerImpl.rememberedValue()
                        if (invalid || retry === emptyValue) {
                            retry = GeneratePlanAction(scope, repo, titleState, messageState, planState, dataState,
                                loadingState, documentsState, filterState, selectionState, sortState, 1)
                            composerImpl.updateRememberedValue(retry)
                        }
                        val onRetry = retry as () -> Unit
                        composerImpl.endReplaceGroup()
                        // The colors are built from palette.primary, and the content comes from
                        // PlanComposables.retryContent.
                        t0.i7_2.b(onRetry, null, false, null, t0.a0_2.a(palette.primary, 0L, 0L, 0L, composerImpl, 14),
                            null, null, null, PlanComposables.retryContent, composerImpl, 805306368, 494)
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = composer as w0.q_2
                        composerImpl.startReplaceGroup(-832210597)
                        // The plan content reads dataState as a ScopeTree? and planState as a
                        // PlanRecord?. A null plan gives a null primary exam and an empty list of
                        // others.
                        val scopeTree = dataState.value as ScopeTree?
                        val primaryExam: PlanRecordExam? =
                            (planState.value as PlanRecord?)?.exams?.firstOrNull { it.isPrimary }
                        val otherExams: List<PlanRecordExam> =
                            (planState.value as PlanRecord?)?.exams?.filter { !it.isPrimary } ?: emptyList()
                        val contentModifier = v.c_2.y(v.a2_2.c, padding)
                        val horizontalPadding = 16f
                        val verticalPadding = 12f
                        // List padding is 16 horizontally and 12 vertically, with 10 between
                        // items.
                        val listPadding = v.r1_2(horizontalPadding, verticalPadding, horizontalPadding,
                            verticalPadding)
                        val listSpacing = v.i_2.h(10f)
                        composerImpl.startReplaceGroup(-1966493907)
                        // Keys for the list lambda are the identities of the primary exam, the
                        // filtered list and the scope tree. A new instance of any of them rebuilds
                        // PlanListContent.
                        val invalid = composerImpl.changedInstance(primaryExam) or composerImpl.changedInstance(otherExams) or
                            composerImpl.changedInstance(scopeTree)
                        var listContent = composerImpl.rememberedValue()
                        if (invalid || listContent === emptyValue) {
                            listContent = PlanListContent(primaryExam, otherExams, scopeTree, loadingState, sortState,
                                documentsState, filterState, pageState, selectionState, 1)
                            composerImpl.updateRememberedValue(listContent)
                        }
                        val itemsContent = listContent as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        t6.g_2.n(contentModifier, null, listPadding, listSpacing, null, null, false, null,
                            itemsContent, composerImpl, 24960, 490)
                        // Closes group -832210597 opened at 387. No node was opened in this branch
                        // outside the list call.
                        composerImpl.endReplaceGroup()
                    }
                }
                return Unit
            }
            else -> {
                // p1 is the card scope and is only cast. The skip check here uses 0x11 because no
                // parameter is compared.
                val card = p1 as v.v_2
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                // changed 16 gives 16 under 0x11, so it skips if the composer is skipping. changed
                // 17 gives 17, so it always recomposes.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as w0.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillWidth = v.a2_2.e(modifier, 1.0f)
                val dotSize = 10f
                // Full-width row padded 14 horizontally. The 10 held by dotSize is reused here as
                // the vertical padding and again as each dot's size.
                val rowModifier = v.c_2.A(fillWidth, 14f, dotSize)
                val centerVertically = k1.c_2.s
                val spaceBetween = v.i_2.g
                val info = payload as GapInfo
                val sort = sortState as w0_2
                val page = pageState as e1_2
                // The row spaces its children apart and centers them vertically: the
                // heading-and-dots column first, then the practice button.
                val rowPolicy = v.v1_2.a(spaceBetween, centerVertically, composer, 54)
                val composerImpl = composer as w0.q_2
                val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val materializedRow = k1.a_2.c(rowModifier, composer)
                val constructor = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = k2.g_2.f
                w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
                val setLocals = k2.g_2.e
                w0.r_2.I(setLocals, rowLocals, composer)
                val setHash = k2.g_2.g
                w0.r_2.y(composer, rowHash, setHash)
                val applyHash = k2.g_2.h
                w0.r_2.E(composer, applyHash)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, materializedRow, composer)
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = v.e1_2(1.0f, true)
                val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                // The column's modifier is only the weight built from 1.0f and true, with no base
                // modifier chained.
                val columnModifier = k1.a_2.c(weight, composer)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                w0.r_2.I(setLocals, columnLocals, composer)
                w0.r_2.y(composer, columnHash, setHash)
                w0.r_2.E(composer, applyHash)
                w0.r_2.I(setModifier, columnModifier, composer)
                // Heading text is "Gap Practice: " followed by the topic, in the accent color with
                // font size from 13.
                val heading = "Gap Practice: " + info.topic
                val headingSize = f2.f_2.T(13)
                val headingWeight = z2.u_2.s
                t0.la_2.b(heading, null, AppColors.accent(composer), headingSize, null, headingWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                val spacing = 4f
                v.c_2.h(v.a2_2.g(modifier, spacing), composer)
                // Nested row of dots spaced 4 apart, opened inside the weighted column.
                val dotsPolicy = v.v1_2.a(v.i_2.h(spacing), k1.c_2.r, composer, 6)
                val dotsHash = composerImpl.compositeKeyHashCode.hashCode()
                val dotsLocals = composerImpl.currentCompositionLocalMap
                val dotsModifier = k1.a_2.c(modifier, composer)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, dotsPolicy, composer)
                w0.r_2.I(setLocals, dotsLocals, composer)
                w0.r_2.y(composer, dotsHash, setHash)
                w0.r_2.E(composer, applyHash)
                w0.r_2.I(setModifier, dotsModifier, composer)
                composerImpl.startReplaceGroup(-1678808200)
                // One dot per index up to total. For example, total 5 and completed 2 give accent
                // dots at 0 and 1 and border-colored dots at 2, 3 and 4. A total of zero or less
                // draws no dots, and completed at or above total makes every dot accent.
                val total = info.total
                // One dot per gap item; completed ones use the accent color.
                for (index in 0 until total) {
                    val dotModifier = o1.h_2.c(v.a2_2.o(modifier, dotSize), c0.e_2.a)
                    val dotColor: Long
                    // Each color case opens a replace group with its own key, so the composer
                    // treats the accent and border dots as separate groups.
                    if (index < info.completed) {
                        composerImpl.startReplaceGroup(1436375306)
                        dotColor = AppColors.accent(composer)
                    } else {
                        composerImpl.startReplaceGroup(1436376399)
                        dotColor = AppColors.border(composer)
                    }
                    composerImpl.endReplaceGroup()
                    v.m_2.a(p.o_2.f(dotModifier, dotColor, r1.c0_2.b), composer, 0)
                }
                // Closes the loop group, then the dots row and then the weighted column.
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.startReplaceGroup(2016136153)
                val scope = navigator
                val scopeChanged = composerImpl.changedInstance(scope)
                val repo = viewModel
                // The practice action is rebuilt when the navigator or viewModel instance changes.
                // It gets the narrowed sort and page holders cast above.
                val invalid = scopeChanged or composerImpl.changedInstance(repo)
                var practice = composerImpl.rememberedValue()
                if (invalid || practice === emptyValue) {
                    practice = StartGapPracticeAction(scope, repo, titleState, messageState, planState, dataState,
                        loadingState, documentsState, filterState, sort, page, selectionState)
                    composerImpl.updateRememberedValue(practice)
                }
                val onPractice = practice as () -> Unit
                composerImpl.endReplaceGroup()
                // The content comes from GapComposables.practiceContent, with padding from 8
                // horizontally passed as the fifth argument.
                t0.i7_2.q(onPractice, null, false, null, null, v.c_2.e(8f, 0.0f, 2), GapComposables.practiceContent,
                    composer, 817889280, 382)
                // Closes the outer row opened at 442.
                composerImpl.endNode()
                return Unit
            }
        }
    }
}
