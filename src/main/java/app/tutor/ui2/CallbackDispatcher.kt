/*
 * Packs many one-argument Compose callbacks into one function class: text field drawing, key
 * handling and context menus, lazy lists, badge and offset placement, scroll animation steps,
 * particle drawing, lifecycle observers and navigation. Each constructor stores three values in
 * firstCapture, secondCapture and thirdCapture and sets caseIndex, either fixed or chosen by the
 * caller. invoke switches on caseIndex and casts the captures to the types that branch expects. A
 * constructor whose arguments don't match the branch its index selects fails with
 * ClassCastException only when the callback runs. Cases 15 to 27 delegate to private helpers,
 * apart from 16, 17 and 20; the other cases run inline.
 */
package app.tutor.ui2
import t1.*

import android.app.RemoteAction
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImagePainter
import coil.compose.UtilsKt
import com.beltedex.shared.model.Concept
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TutorChatStore
import com.beltedex.shared.util.AuthBootstrapResult
import app.ui2.c1_2
import app.ui2.h2_2
import app.ui2.l1_2
import app.ui2.n2
import app.ui2.s1_2
import app.ui2.u0_2
import app.ui2.z1_2
import i2.i1_2
import i2.j1_2
import i2.w0_2
import app.navigation.routes.d1_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import app.review.export.v0_2
import app.review.export.z0_2
import app.ui.session.i3_2
import app.ui.session.j2_2
import app.ui.session.p2_2
import app.ui.session.x3_2
import r1.r0_2
import app.session2.y1_2
import t0.d8_2
import t0.f5_2
import t0.ka_2
import t0.q6_2
import t0.va
import app.session.ui.d3_2
import v.p1_2
import w0.e1_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * Single-argument callback whose behaviour is chosen by [caseIndex]; the three captured
 * values are interpreted differently by each case.
 */
class CallbackDispatcher : (Any?) -> Any? {
    /**
     * Values 0 to 27 have their own branches in invoke; every other value, including the 28 set by
     * the last constructor, runs the else branch that updates the draft, error and help holders.
     */
    val caseIndex: Int
    /**
     * The captures are untyped, and the constructors assign them in differing argument orders. The
     * meaning of each capture is set only by the branch that reads it.
     */
    val secondCapture: Any?
    val firstCapture: Any?
    val thirdCapture: Any?

    constructor(second: Any?, context: Context, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        secondCapture = second
        firstCapture = context
        thirdCapture = third
    }

    /**
     * General form: the captures are stored in argument order under a caller-chosen index.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    /**
     * The second parameter becomes thirdCapture and the third becomes secondCapture. This matches
     * branches such as 1 and 26, which read thirdCapture as the primary holder.
     */
    constructor(first: Any?, third: w0.x0_2<Any?>, second: w0.x0_2<Any?>, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstCapture = first
        thirdCapture = third
        secondCapture = second
    }

    /**
     * Fixes index 17, the animation-driven scroll step; the fourth parameter is not stored.
     */
    constructor(first: Ref.FloatRef, second: p2_2, third: Ref.FloatRef, unusedScope: r.j0_2) {
        caseIndex = 17
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    /**
     * Fixes index 15, the context-menu builder. The Context is used to load the platform menu
     * labels.
     */
    constructor(second: v0_2, third: pa.y_2, first: Context) {
        caseIndex = 15
        secondCapture = second
        thirdCapture = third
        firstCapture = first
    }

    /**
     * Fixes index 16. The x3_2 parameter is not stored; the branch instead derives the scroll sign
     * from scrollingLogic.k.
     */
    constructor(first: r.g0_2, unusedDirection: x3_2, second: pa.c1_2, third: i3_2) {
        caseIndex = 16
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    /**
     * Fixes index 28, which has no explicit branch and so runs the else branch of invoke.
     */
    constructor(third: w0.x0_2<Any?>, first: w0.x0_2<Any?>, second: w0.x0_2<Any?>) {
        caseIndex = 28
        thirdCapture = third
        firstCapture = first
        secondCapture = second
    }

    /** Adds the cut, copy, paste, select-all and autofill entries between two separators. */
    private fun addTextContextMenuItems(arg: Any?): Any? {
        // Each entry's click handler is built before its condition is checked, so handlers exist
        // even for omitted entries. Added entries keep the fixed order cut, copy, paste, select
        // all, autofill.
        val state = secondCapture as v0_2
        val scope = thirdCapture as pa.y_2
        val context = firstCapture as Context
        val builder = arg as f0.a_2
        val items = builder.a
        val separator = g0.f_2.b
        // The same separator value is added before and after the entries.
        items.a(separator)

        // Cut requires four things: v2.o0_2.c false for the selection range, state.j() true, a
        // transformation that is not PasswordVisualTransformation, and a non-null h. A password
        // field therefore never offers cut.
        val canCut = !v2.o0_2.c(state.n().b) && state.j() && state.f_3 !is androidx.compose.ui.text.input.PasswordVisualTransformation && state.h != null
        val cutAction = a8.e_2(scope, o0.p0(state, null, 1))
        val cutResources = context.resources
        val cutClick = c8.b0_2(20, cutAction, null)
        if (canCut) {
            val label = cutResources.getString(android.R.string.cut)
            items.a(g0.d_2(g0.e_2.a, label, android.R.attr.actionModeCutDrawable, cutClick))
        }

        // Copy uses the cut checks without state.j(), so a field where j() is false can still
        // offer copy.
        val canCopy = !v2.o0_2.c(state.n().b) && state.f_3 !is androidx.compose.ui.text.input.PasswordVisualTransformation && state.h != null
        val copyAction = a8.e_2(scope, o0.p0(state, null, 2))
        val copyResources = context.resources
        val copyClick = c8.b0_2(20, copyAction, null)
        if (canCopy) {
            val label = copyResources.getString(android.R.string.copy)
            items.a(g0.d_2(g0.e_2.b, label, android.R.attr.actionModeCopyDrawable, copyClick))
        }

        // Paste depends only on state.j(), the Boolean held in state.x and a non-null h; the
        // selection is not consulted.
        val canPaste = state.j() && (state.x.getValue() as Boolean) && state.h != null
        val pasteAction = a8.e_2(scope, o0.p0(state, null, 3))
        val pasteResources = context.resources
        val pasteClick = c8.b0_2(20, pasteAction, null)
        if (canPaste) {
            val label = pasteResources.getString(android.R.string.paste)
            items.a(g0.d_2(g0.e_2.c, label, android.R.attr.actionModePasteDrawable, pasteClick))
        }

        // Select all is shown when v2.o0_2.d of the selection differs from the text length. For
        // example, with text length 10, a value of 10 hides the entry and a value of 4 shows it.
        val canSelectAll = v2.o0_2.d(state.n().b) != state.n().a.j.length
        // The z0_2 with index 1 is the click action; the one with index 0 goes to the click
        // wrapper as its extra argument.
        val selectAllAfter = z0_2(state, 0)
        val selectAllAction = z0_2(state, 1)
        val selectAllResources = context.resources
        val selectAllClick = c8.b0_2(20, selectAllAction, selectAllAfter)
        if (canSelectAll) {
            val label = selectAllResources.getString(android.R.string.selectAll)
            items.a(g0.d_2(g0.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick))
        }

        // The shared l1_2 entry supplies id i, label resource j and icon k. Autofill needs
        // state.j() and v2.o0_2.c true for the selection, which is the opposite range test from
        // cut and copy.
        val autofill = l1_2.Autofill
        val canAutofill = state.j() && v2.o0_2.c(state.n().b)
        val autofillAction = z0_2(state, 2)
        val autofillResources = context.resources
        val autofillClick = c8.b0_2(20, autofillAction, null)
        if (canAutofill) {
            val id = autofill.i
            val label = autofillResources.getString(autofill.j)
            val icon = autofill.k
            items.a(g0.d_2(id, label, icon, autofillClick))
        }
        items.a(separator)
        return Unit
    }

    /** Lazy list with a header, one titled section per map entry, and a footer. */
    private fun addGroupedSections(arg: Any?): Any? {
        // The map's iteration order sets the section order. Keys must be Strings and values Lists,
        // or the casts fail.
        val groups = firstCapture as Map<*, *>
        val headerItems = secondCapture as List<*>
        val onItemClick = thirdCapture as (Any?) -> Any?
        val scope = arg as x.f_2
        // The header item is built from the captured header list and added once, before any
        // section.
        val header = h8.x_2(3, headerItems)
        x.f_2Kt.p(scope, null, e1.h_2(1384496084, header, true), 3)
        // Each map entry adds a title item, then one lazy item per element. An empty list still
        // gets its title.
        for ((groupKey, groupValue) in groups) {
            val title = groupKey as String
            val entries = groupValue as List<*>
            val sectionTitle = a8.f_2(title, 4)
            x.f_2Kt.p(scope, null, e1.h_2(1605427439, sectionTitle, true), 3)
            val keySelector = r.d_2(8)
            val size = entries.size
            // Key, content type and item content are all built from this section's list, so they
            // index the same elements.
            val itemKey = ItemKeyLambda(18, keySelector, entries)
            val itemContentType = ItemContentTypeLambda(20, entries)
            val itemContent = p8.f_2(5, onItemClick, entries)
            scope.q(size, itemKey, itemContentType, e1.h_2(802480018, itemContent, true))
        }
        // A fixed trailing item is added after the last section.
        x.f_2Kt.p(scope, null, s8.f_2.d, 3)
        return Unit
    }

    /** Places the anchor at the origin and the badge at its top end corner. */
    private fun placeBadge(arg: Any?): Any? {
        val badge = firstCapture as j1_2
        val density = secondCapture as w0_2
        val anchor = thirdCapture as j1_2
        val scope = arg as i1_2
        // The badge width is compared with v0.h_2.f converted to pixels. A wider badge uses offset
        // t0.u_2.b horizontally and t0.u_2.c vertically; otherwise both use t0.u_2.d.
        val isLarge = badge.i > density.l0(v0.h_2.f)
        val horizontalOffset = if (isLarge) t0.u_2.b else t0.u_2.d
        val verticalOffset = if (isLarge) t0.u_2.c else t0.u_2.d
        // The anchor goes at (0, 0), so the badge position can be taken from the anchor's width.
        i1_2.p(scope, anchor, 0, 0)
        // The badge x is the anchor's width minus the horizontal offset, capped at scope.d for
        // t0.u_2.f minus the badge width. For example, anchor 48, offset 8, badge 16 and a scope.d
        // result of 100 give min(40, 84) = 40.
        val badgeX = min(
            anchor.i - density.l0(horizontalOffset),
            scope.d(t0.u_2.f, Float.POSITIVE_INFINITY).toInt() - badge.i,
        )
        // The badge bottom sits at the vertical offset, so most of the badge lies above the
        // anchor's top. The y is kept at or below scope.d for t0.u_2.e; for example, offset 4 and
        // badge height 16 give -12 unless that bound is larger.
        val negativeHeight = -badge.j
        val badgeY = max(
            density.l0(verticalOffset) + negativeHeight,
            scope.d(t0.u_2.e, Float.NEGATIVE_INFINITY).toInt(),
        )
        i1_2.p(scope, badge, badgeX, badgeY)
        return Unit
    }

    /** Draws the content while clipping out the area behind the floating label. */
    private fun drawWithLabelCutout(arg: Any?): Any? {
        val labelSize = firstCapture as u0.x0_2
        val paddingValues = secondCapture as p1_2
        val alignment = thirdCapture as k1.d_2
        val contentScope = arg as t1.c_2
        // The label size is one Long: the high 32 bits hold the width as float bits and the low 32
        // bits the height.
        val packedSize = (labelSize.get() as q1.d_2).a
        val labelWidth = Float.fromBits((packedSize shr 32).toInt())
        // A width of zero or less means there is no label to cut around, so the else branch draws
        // the content unchanged.
        if (labelWidth > 0.0f) {
            val labelPadding = q6_2.a
            val drawScope = contentScope as k2.i0_2
            val labelPaddingPx = drawScope.Y(labelPadding)
            val canvasScope = drawScope.i
            val startPadding = drawScope.Y(paddingValues.b(drawScope.getLayoutDirection()))
            val endPadding = drawScope.Y(paddingValues.d(drawScope.getLayoutDirection()))
            // alignment places the label within the canvas width minus start and end padding, both
            // resolved for the layout direction. The start padding is then added back to give an
            // absolute x.
            val labelStart = alignment.a(
                ga.a_2.E0(labelWidth),
                ga.a_2.E0(Float.fromBits((canvasScope.c() shr 32).toInt()) - startPadding - endPadding),
                drawScope.getLayoutDirection(),
            ) + startPadding
            // The cutout spans the label plus labelPaddingPx on each side, clamped to 0 and the
            // canvas width. For example, labelStart 20, width 60 and padding 4 give a center of 50
            // and a span of 16 to 84.
            val halfWidth = labelWidth / 2f
            val labelCenter = labelStart + halfWidth
            val rawLeft = labelCenter - halfWidth - labelPaddingPx
            val cutoutLeft = if (rawLeft < 0.0f) 0.0f else rawLeft
            val rawRight = labelCenter + halfWidth + labelPaddingPx
            val canvasWidth = Float.fromBits((canvasScope.c() shr 32).toInt())
            val cutoutRight = if (rawRight > canvasWidth) canvasWidth else rawRight
            val labelHeight = Float.fromBits((packedSize and 0xffffffffL).toInt())
            // The cutout is centred on y = 0, extending half the label height above and below that
            // line.
            val cutoutTop = -labelHeight / 2f
            val cutoutBottom = labelHeight / 2f
            val drawContext = canvasScope.j
            // The value from drawContext.v() is handed back to i8.y_2.x in finally. This undoes
            // the setup made here even if drawing the content throws.
            val previousSize = drawContext.v()
            drawContext.n().f()
            try {
                ((drawContext.j as o2.c_2).j as b3.m_2).n().n(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom, 0)
                drawScope.b()
            } finally {
                i8.y_2.x(drawContext, previousSize)
            }
        } else {
            (contentScope as k2.i0_2).b()
        }
        return Unit
    }

    /**
     * Builds a lazy list with one item per entry, each given both the open and delete callbacks,
     * followed by a fixed trailing item. An empty list yields only the trailing item.
     */
    private fun addEntryList(arg: Any?): Any? {
        val entries = firstCapture as List<*>
        val onOpen = secondCapture as (Any?) -> Any?
        val onDelete = thirdCapture as (Any?) -> Any?
        val scope = arg as x.f_2
        val keySelector = ka_2(2)
        val size = entries.size
        val itemKey = ItemKeyLambda(24, keySelector, entries)
        val itemContentType = y1_2(4, entries)
        val itemContent = l8.p_2(entries, onOpen, onDelete, 2)
        scope.q(size, itemKey, itemContentType, e1.h_2(802480018, itemContent, true))
        x.f_2Kt.p(scope, null, t7.c_2.f, 3)
        return Unit
    }

    /** Logs the tab switch and opens the chosen page, falling back to "main" if it doesn't exist. */
    private fun switchTab(arg: Any?): Any? {
        val sessionStore = firstCapture as SessionStore
        val notebookState = secondCapture as NotebookStore.NotebookState
        val currentKey = thirdCapture as String
        var selectedKey = arg as String?
        val displayKey = notebookState.displayKey
        val fromKey = displayKey ?: ""
        val fromPair = Pair("from", fromKey)
        val toKey = selectedKey ?: ""
        sessionStore.recordUiEvent("tab_switch", s9.z_2.b0(fromPair, Pair("to", toKey)))
        val notebook = sessionStore.notebook
        var pageKey: String? = null
        // A null selection, or re-selecting the current key, leaves pageKey null; a known key
        // passes through and an unknown key becomes "main". For example, with pages a and b and
        // current a: selecting a gives null, b gives b, and c gives "main".
        if (selectedKey != null) {
            if (selectedKey == currentKey) {
                selectedKey = null
            }
            if (selectedKey != null) {
                val pages = notebookState.pages
                pageKey = if (pages.any { it.key == selectedKey }) selectedKey else "main"
            }
        }
        // pickPage is called on every path, including with null.
        notebook.pickPage(pageKey)
        return Unit
    }

    /**
     * Adds one semantics entry under s2.m_2.c, labelled with the captured string; its action is
     * built from the captured scope and tooltip state.
     */
    private fun applySemantics(arg: Any?): Any? {
        val label = firstCapture as String
        val scope = secondCapture as pa.y_2
        val tooltipState = thirdCapture as va
        val semantics = arg as s2.z_2
        val action = p8.u_2(8, scope, tooltipState)
        semantics.a(s2.m_2.c, s2.a_2(label, action))
        return Unit
    }

    /** Places the content shifted by the current offset along the state's orientation. */
    private fun placeWithOffset(arg: Any?): Any? {
        val measureScope = firstCapture as w0_2
        val state = secondCapture as u0.f0_2
        val placeable = thirdCapture as j1_2
        val scope = arg as i1_2
        // When measureScope.V() is true, the offset comes from state.i.d() applied to the value in
        // state.i.h; otherwise state.i.f() is used directly.
        val offset = if (measureScope.V()) {
            state.i.d().d(state.i.h.getValue())
        } else {
            state.i.f()
        }
        val orientation = state.k
        // Horizontal uses the offset for x and Vertical uses it for y. Any other orientation value
        // leaves both at 0, because neither test passes.
        val offsetX = if (orientation == j2_2.Horizontal) offset else 0.0f
        val offsetY = if (orientation != j2_2.Vertical) 0.0f else offset
        // scope.i is true only around this one placement and is reset right after it.
        scope.i = true
        scope.j(placeable, ga.a_2.E0(offsetX), ga.a_2.E0(offsetY), 0.0f)
        scope.i = false
        return Unit
    }

    /**
     * Stores the new checked value, raises the counter on every change in either direction, and
     * calls onEnabled only when the toggle turns on. For example, on, off, on raises the counter
     * by 3 and calls onEnabled twice.
     */
    private fun onToggleChanged(arg: Any?): Any? {
        val onEnabled = firstCapture as () -> Any?
        val checked = thirdCapture as w0.x0_2<Any?>
        val changeCount = secondCapture as w0.x0_2<Any?>
        val enabled = arg as Boolean
        checked.value = enabled
        // The counter holder must already contain a Number, or the cast fails.
        changeCount.value = (changeCount.value as Number).toInt() + 1
        if (enabled) {
            onEnabled()
        }
        return Unit
    }

    /**
     * Adds an observer built from the state and callback to the owner's lifecycle, then returns an
     * h1.d_2 made from the owner, observer and callback.
     */
    private fun observeLifecycle(arg: Any?): Any? {
        val lifecycleOwner = firstCapture as LifecycleOwner
        val state = secondCapture as e1_2
        val callback = thirdCapture as (Any?) -> Any?
        val observer = b.h_2(1, state, callback)
        lifecycleOwner.lifecycle.addObserver(observer)
        return h1.d_2(lifecycleOwner, observer, callback, 3)
    }

    /**
     * Most branches return Unit. Branches 2 and 3 return the UtilsKt result, 5 returns the range
     * to use, and 8, 12 and 27 return the object built after registration.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            // Sends a picked image with the draft text. Nothing happens for a null Uri or when
            // readImageAttachment returns null.
            0 -> {
                val context = firstCapture as Context
                val store = secondCapture as TutorChatStore
                val messageText = thirdCapture as w0.x0_2<Any?>
                val uri = arg as Uri?
                if (uri != null) {
                    val image = TutorChatUi.readImageAttachment(context, uri)
                    if (image != null) {
                        store.sendImageMessage(
                            image.first,
                            image.second,
                            image.third,
                            (messageText.value as String).trim(),
                        )
                        // The draft is cleared only after the send, so a failed read leaves the
                        // typed text in place.
                        messageText.value = ""
                    }
                }
                Unit
            }
            // One lazy item per list element, each given both state holders. primaryState is read
            // from thirdCapture, matching the constructor that swaps its last two holders.
            1 -> {
                val items = firstCapture as List<*>
                val primaryState = thirdCapture as w0.x0_2<Any?>
                val secondaryState = secondCapture as w0.x0_2<Any?>
                val scope = arg as x.f_2
                val keySelector = a8.a_2(9)
                val size = items.size
                val itemKey = ItemKeyLambda(1, keySelector, items)
                val itemContentType = ItemContentTypeLambda(1, items)
                val itemContent = ItemContentLambda(items, primaryState, secondaryState, 0)
                scope.q(size, itemKey, itemContentType, e1.h_2(802480018, itemContent, true))
                Unit
            }
            // Hands the painter state and the three captured callbacks to UtilsKt.c and returns
            // its result.
            2 ->
                UtilsKt.c(
                    firstCapture as (Any?) -> Any?,
                    secondCapture as (Any?) -> Any?,
                    thirdCapture as (Any?) -> Any?,
                    arg as AsyncImagePainter.State,
                )

            // Same as 2, but passes three w1.b_2 captures to UtilsKt.b.
            3 ->
                UtilsKt.b(
                    firstCapture as w1.b_2,
                    secondCapture as w1.b_2,
                    thirdCapture as w1.b_2,
                    arg as AsyncImagePainter.State,
                )

            // Draws a text field: at most one highlight first, then the text on top.
            4 -> {
                val textFieldState = firstCapture as c1_2
                val value = secondCapture as androidx.compose.ui.text.input.TextFieldValue
                val offsetMapping = thirdCapture as b3.r_2
                val drawScope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
                // Without a layout result nothing is drawn, not even the text.
                val layoutResult: h2_2? = textFieldState.d()
                if (layoutResult != null) {
                    val canvas = drawScope.e0().n()
                    val selection = (textFieldState.A.getValue() as v2.o0_2).a
                    val composition = (textFieldState.B.getValue() as v2.o0_2).a
                    val textLayout = layoutResult.a
                    val multiParagraph = textLayout.b
                    val layoutInput = textLayout.a
                    val highlightPaint = textFieldState.y
                    val highlightColor = textFieldState.z
                    // At most one highlight is drawn, tried in order: the range in
                    // textFieldState.A, then the composition in B, then the value's own selection.
                    // Each range is skipped when v2.o0_2.c holds for it.
                    if (!v2.o0_2.c(selection)) {
                        highlightPaint.A(highlightColor)
                        // Both ends pass through offsetMapping.v first. When the mapped ends are
                        // equal, no path is drawn.
                        val startOffset = offsetMapping.v(v2.o0_2.f(selection))
                        val endOffset = offsetMapping.v(v2.o0_2.e(selection))
                        if (startOffset != endOffset) {
                            canvas.u(textLayout.j(startOffset, endOffset), highlightPaint)
                        }
                    } else if (!v2.o0_2.c(composition)) {
                        val textColor = layoutInput.b.b()
                        var specifiedColor: androidx.compose.ui.graphics.Color? = r1.u_2.color(textColor)
                        // 16L is the packed value of an unspecified color
                        if (textColor == 16L) {
                            specifiedColor = null
                        }
                        // The composition highlight uses the text colour, or r1.u_2.b when
                        // unspecified, with 0.2 times the value r1.u_2.e returns for it. For
                        // example, a value of 1.0 gives 0.2.
                        val baseColor = specifiedColor?.a ?: r1.u_2.b
                        highlightPaint.A(r1.u_2.c(baseColor, r1.u_2.e(baseColor) * 0.2f))
                        val startOffset = offsetMapping.v(v2.o0_2.f(composition))
                        val endOffset = offsetMapping.v(v2.o0_2.e(composition))
                        if (startOffset != endOffset) {
                            canvas.u(textLayout.j(startOffset, endOffset), highlightPaint)
                        }
                    } else if (!v2.o0_2.c(value.b)) {
                        highlightPaint.A(highlightColor)
                        val valueSelection = value.b
                        val startOffset = offsetMapping.v(v2.o0_2.f(valueSelection))
                        val endOffset = offsetMapping.v(v2.o0_2.e(valueSelection))
                        if (startOffset != endOffset) {
                            canvas.u(textLayout.j(startOffset, endOffset), highlightPaint)
                        }
                    }
                    // The text is clipped to its layout size when textLayout.d() is true and the
                    // input's f is not 3.
                    val clipToBounds = textLayout.d() && layoutInput.f != 3
                    if (clipToBounds) {
                        val layoutSize = textLayout.c
                        // The clip runs from packed origin 0 to the layout size. Its integer width
                        // and height are turned into float bits in the same high and low halves.
                        val bounds = q0.d_2.f(
                            0L,
                            (layoutSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32 or
                                ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL),
                        )
                        // canvas.f() before clipping is matched by canvas.p() in finally, and only
                        // when clipping was set up.
                        canvas.f()
                        r1.s_2.j(canvas, bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val foreground = spanStyle.a
                    // A missing decoration, shadow or draw style is replaced by a default, so the
                    // paragraph drawing calls get non-null values.
                    val textDecoration = spanStyle.m ?: h3.l_2.b
                    val shadow = spanStyle.n ?: r0_2.d
                    val drawStyle = spanStyle.p ?: t1.h_2.a
                    try {
                        val brush = foreground.b()
                        val unspecified = h3.n_2.a
                        // A brush foreground paints with the brush and its alpha, using 1.0 when
                        // the foreground equals h3.n_2.a. Otherwise a solid colour is used, with
                        // r1.u_2.b for the unspecified case.
                        if (brush != null) {
                            multiParagraph.j(
                                canvas,
                                brush,
                                if (foreground != unspecified) foreground.getAlpha() else 1.0f,
                                shadow,
                                textDecoration,
                                drawStyle,
                            )
                        } else {
                            val color = if (foreground != unspecified) foreground.a() else r1.u_2.b
                            multiParagraph.i(canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clipToBounds) {
                            canvas.p()
                        }
                    }
                }
                Unit
            }
            // Runs over a sequence of ranges. A range is replaced when the range just before it
            // equalled previousRange and it has the same start and end and a v2.g0_2 item; the
            // replacement carries replacementStyle or an all-default v2.g0_2.
            5 -> {
                val previousMatched = firstCapture as Ref.BooleanRef
                val previousRange = secondCapture as v2.f_2
                val replacementStyle = thirdCapture as v2.g0_2?
                val range = arg as v2.f_2
                val result = if (previousMatched.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    if (item is v2.g0_2 && start == previousRange.b && end == previousRange.c) {
                        v2.f_2(
                            replacementStyle
                                ?: v2.g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535),
                            start,
                            end,
                        )
                    } else {
                        range
                    }
                } else {
                    range
                }
                // The flag is set from the incoming range, not the result. For example, in the
                // sequence P, X with X matching P's bounds, X is replaced, and the next range is
                // checked against X's equality with P.
                previousMatched.element = previousRange == range
                result
            }
            // editProcessor.m turns the commands into a new value, which goes to the session in
            // sessionRef when one is set. onValueChange receives the value even with no session.
            6 -> {
                val editProcessor = firstCapture as a3.c_2
                val onValueChange = secondCapture as (Any?) -> Any?
                val sessionRef = thirdCapture as Ref.ObjectRef<*>
                val commands = arg as List<*>
                val session = sessionRef.element as b3.f0_2?
                val newValue = editProcessor.m(commands)
                session?.a(null, newValue)
                onValueChange(newValue)
                Unit
            }
            7 -> {
                val command = firstCapture as u0_2
                val keyInput = secondCapture as s1_2
                val consumed = thirdCapture as Ref.BooleanRef
                // Most commands act on selection. 17 to 19 call keyInput.b, 20 to 25 turn
                // selection edits into calls to keyInput.a, 44 and 45 handle newline and tab, and
                // 46 and 47 walk the undo history.
                val selection = arg as o0.m0_2
                // Commands are matched by their position in the command enum
                when (command.ordinal) {
                    // 0 and 1 clear selection.e.a and do nothing on empty text. When v2.o0_2.c
                    // holds for the range they call i() or m(); otherwise they set both ends to
                    // the start or end, chosen by selection.f().
                    0 -> {
                        selection.e.a = null
                        if (selection.g.j.length > 0) {
                            if (v2.o0_2.c(selection.f)) {
                                selection.i()
                            } else if (selection.f()) {
                                val start = v2.o0_2.f(selection.f)
                                selection.q(start, start)
                            } else {
                                val end = v2.o0_2.e(selection.f)
                                selection.q(end, end)
                            }
                        }
                    }
                    1 -> {
                        selection.e.a = null
                        if (selection.g.j.length > 0) {
                            if (v2.o0_2.c(selection.f)) {
                                selection.m()
                            } else if (selection.f()) {
                                val end = v2.o0_2.e(selection.f)
                                selection.q(end, end)
                            } else {
                                val start = v2.o0_2.f(selection.f)
                                selection.q(start, start)
                            }
                        }
                    }
                    // 2 and 3 choose between d() and e() by selection.f(), in opposite orders, and
                    // skip the move when the chosen offset is null. The inner length checks repeat
                    // the outer one.
                    2 -> {
                        val cachedX = selection.e
                        cachedX.a = null
                        val text = selection.g.j
                        if (text.length > 0) {
                            cachedX.a = null
                            if (selection.f()) {
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            } else {
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val cachedX = selection.e
                        cachedX.a = null
                        val text = selection.g.j
                        if (text.length > 0) {
                            cachedX.a = null
                            if (selection.f()) {
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            } else {
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    // 4 to 7 each call one selection method, with no empty-text check.
                    4 -> selection.j()
                    5 -> selection.l()
                    6 -> selection.o()
                    7 -> selection.n()
                    // 8 and 9 choose between o() and n() by selection.f(), in opposite orders,
                    // only on non-empty text.
                    8 -> {
                        selection.e.a = null
                        if (selection.g.j.length > 0) {
                            if (selection.f()) selection.o() else selection.n()
                        }
                    }
                    9 -> {
                        selection.e.a = null
                        if (selection.g.j.length > 0) {
                            if (selection.f()) selection.n() else selection.o()
                        }
                    }
                    // 10 and 11 step by -1 or +1 through selection.g with the layout in
                    // selection.c. Nothing moves when that layout is null.
                    10 -> {
                        if (selection.g.j.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.j.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    // 12 and 48 are accepted and ignored; any ordinal without a branch reaches the
                    // throwing else.
                    12, 48 -> {}
                    // 13 and 14 work like 10 and 11 but use selection.h with the result held in
                    // selection.i.
                    13 -> {
                        if (selection.g.j.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (selection.g.j.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    // 15 and 16 set both ends to 0 or to the text length; for example, text of
                    // length 7 gives (7, 7).
                    15 -> {
                        selection.e.a = null
                        if (selection.g.j.length > 0) {
                            selection.q(0, 0)
                        }
                    }
                    16 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.j.length > 0) {
                            val length = text.j.length
                            selection.q(length, length)
                        }
                    }
                    // 17 to 19 ignore the selection and call keyInput.b directly.
                    17 -> keyInput.b.d(false)
                    18 -> keyInput.b.p()
                    19 -> keyInput.b.f()
                    20 -> {
                        // Each of 20 to 25 passes a different a8.a_2 lambda to selection.a. The
                        // resulting edits are applied only when that call returns non-null.
                        val edits = selection.a(a8.a_2(18))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    21 -> {
                        val edits = selection.a(a8.a_2(19))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    22 -> {
                        val edits = selection.a(a8.a_2(20))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    23 -> {
                        val edits = selection.a(a8.a_2(21))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    24 -> {
                        val edits = selection.a(a8.a_2(22))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    25 -> {
                        val edits = selection.a(a8.a_2(23))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    // 26 spans from 0 to the text length; for example, length 7 gives (0, 7).
                    26 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.j.length > 0) {
                            selection.q(0, text.j.length)
                        }
                    }
                    // 27 and 28 call i() and m() without the checks of 0 and 1. Then 29 to 42
                    // repeat 10, 11, 13 to 16, 3, 2 and 4 to 9 in that order, each adding
                    // selection.p(). That call runs even when empty text skipped the move.
                    27 -> {
                        selection.i()
                        selection.p()
                    }
                    28 -> {
                        selection.m()
                        selection.p()
                    }
                    29 -> {
                        if (selection.g.j.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    30 -> {
                        if (selection.g.j.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    31 -> {
                        if (selection.g.j.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    32 -> {
                        if (selection.g.j.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    33 -> {
                        selection.e.a = null
                        if (selection.g.j.length > 0) {
                            selection.q(0, 0)
                        }
                        selection.p()
                    }
                    34 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.j.length > 0) {
                            val length = text.j.length
                            selection.q(length, length)
                        }
                        selection.p()
                    }
                    35 -> {
                        val cachedX = selection.e
                        cachedX.a = null
                        val text = selection.g.j
                        if (text.length > 0) {
                            cachedX.a = null
                            if (selection.f()) {
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            } else {
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    36 -> {
                        val cachedX = selection.e
                        cachedX.a = null
                        val text = selection.g.j
                        if (text.length > 0) {
                            cachedX.a = null
                            if (selection.f()) {
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            } else {
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        selection.q(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    37 -> {
                        selection.j()
                        selection.p()
                    }
                    38 -> {
                        selection.l()
                        selection.p()
                    }
                    39 -> {
                        selection.o()
                        selection.p()
                    }
                    40 -> {
                        selection.n()
                        selection.p()
                    }
                    41 -> {
                        selection.e.a = null
                        if (selection.g.j.length > 0) {
                            if (selection.f()) selection.o() else selection.n()
                        }
                        selection.p()
                    }
                    42 -> {
                        selection.e.a = null
                        if (selection.g.j.length > 0) {
                            if (selection.f()) selection.n() else selection.o()
                        }
                        selection.p()
                    }
                    // 43 sets both ends to the low 32 bits of the packed range in selection.f. For
                    // example, (3 shl 32) or 9 gives (9, 9).
                    43 -> {
                        selection.e.a = null
                        if (selection.g.j.length > 0) {
                            val packedSelection = selection.f
                            val end = (packedSelection and 0xffffffffL).toInt()
                            selection.q(end, end)
                        }
                    }
                    // When keyInput.e is false, a "\n" commit goes through keyInput.a. Otherwise
                    // consumed takes the Boolean from the handler call made with keyInput.l.
                    44 -> {
                        if (!keyInput.e) {
                            keyInput.a(r0.a_2.y(b3.a_2("\n", 1)))
                        } else {
                            val textFieldState = keyInput.a.x
                            val imeAction = keyInput.l
                            consumed.element = textFieldState.j.r.b(imeAction)
                        }
                    }
                    // 45 sends "\t" the same way when keyInput.e is false; otherwise it sets
                    // consumed to false.
                    45 -> {
                        if (!keyInput.e) {
                            keyInput.a(r0.a_2.y(b3.a_2("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    // 46 first records a TextFieldValue built from the selection's h, g and f
                    // through undoManager.a. It then pops the top of stack a: that entry's text
                    // length leaves total c, the entry is pushed onto stack b, and the entry below
                    // it is passed to keyInput.k.
                    46 -> {
                        val undoManager: n2? = keyInput.h
                        undoManager?.a(androidx.compose.ui.text.input.TextFieldValue.a(selection.h, selection.g, selection.f, 4))
                        val history: n2? = keyInput.h
                        if (history != null) {
                            val undoEntry = history.a
                            val previousEntry = undoEntry?.i as a3.c_2?
                            val restored: androidx.compose.ui.text.input.TextFieldValue?
                            if (undoEntry != null && previousEntry != null) {
                                history.a = previousEntry
                                history.c -= (undoEntry.j as androidx.compose.ui.text.input.TextFieldValue).a.j.length
                                val undone = undoEntry.j as androidx.compose.ui.text.input.TextFieldValue
                                val redoStack = history.b
                                history.b = a3.c_2(redoStack, undone)
                                restored = previousEntry.j as androidx.compose.ui.text.input.TextFieldValue
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    // 47 pops the top of stack b, pushes it onto stack a, adds its text length to
                    // c and passes it to keyInput.k. An empty b does nothing.
                    47 -> {
                        val history: n2? = keyInput.h
                        if (history != null) {
                            val redoEntry = history.b
                            val restored: androidx.compose.ui.text.input.TextFieldValue?
                            if (redoEntry != null) {
                                history.b = redoEntry.i as a3.c_2?
                                val redone = redoEntry.j as androidx.compose.ui.text.input.TextFieldValue
                                val undoStack = history.a
                                history.a = a3.c_2(undoStack, redone)
                                val historyLength = history.c
                                history.c = redone.a.j.length + historyLength
                                restored = redoEntry.j as androidx.compose.ui.text.input.TextFieldValue
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    else -> throw pa.s_2(0)
                }
                Unit
            }
            // Registers entry under key in holder.j, first removing the key from holder.i. A key
            // already in holder.j throws, so registering the same key twice without removal fails
            // on the second call.
            8 -> {
                val holder = firstCapture as h1.e_2
                val key = secondCapture
                val entry = thirdCapture as h1.j_2
                val registered = holder.j
                if (registered.b(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                holder.i.remove(key)
                registered.m(key, entry)
                h1.d_2(holder, key, entry, 0)
            }
            // The content is always drawn first. Particles are overlaid only while the progress is
            // strictly between 0 and 1 and both lists are non-empty.
            9 -> {
                val progress = firstCapture as n.c_2
                val particles = secondCapture as List<h8.i_2>
                val colors = thirdCapture as List<*>
                val contentScope = arg as t1.c_2
                val drawScope = contentScope as k2.i0_2
                val canvasScope = drawScope.i
                drawScope.b()
                val reveal = (progress.d() as Number).toFloat()
                if (reveal > 0.0f && reveal < 1.0f && particles.isNotEmpty() && colors.isNotEmpty()) {
                    val width = Float.fromBits((canvasScope.c() shr 32).toInt())
                    val height = Float.fromBits((canvasScope.c() and 0xffffffffL).toInt())
                    for (particle in particles) {
                        val delay = particle.g
                        val frequency = particle.e
                        // Each particle starts after its own delay: local progress is (reveal -
                        // delay) / (1 - delay), clamped to 0..1. For example, reveal 0.6 and delay
                        // 0.2 give 0.5; a particle at 0 is skipped.
                        val progressInParticle = f.a_2.J((reveal - delay) / (1.0f - delay), 0.0f, 1.0f)
                        if (!(progressInParticle <= 0.0f)) {
                            // The y position is particle.c times local progress times canvas
                            // height. Particles below the bottom edge are not drawn.
                            val particleY = particle.c * progressInParticle * height
                            if (!(particleY > height)) {
                                val baseX = particle.a
                                val phase = frequency * progressInParticle
                                // The phase is e times local progress. x sways by sin(phase) times
                                // d around base a, as a fraction of width, and alpha falls as 1 -
                                // progress.
                                val particleX = (sin(phase) * particle.d + baseX) * width
                                val alpha = f.a_2.J(1.0f - progressInParticle, 0.0f, 1.0f)
                                val thickness = drawScope.Y(particle.b_3)
                                // The length varies between 0.4 and 1.0 times the thickness
                                // through |cos(1.3 × phase)|. For example, phase 0 gives the full
                                // thickness.
                                val length = (abs(cos(phase * 1.3f)) * 0.6f + 0.4f) * thickness
                                // The colour is chosen by particle.f modulo the palette size. The
                                // rectangle is horizontally centred on particleX, ends at
                                // particleY and is half the thickness tall, with offset and size
                                // packed as float bits.
                                t1.e_2.d0(
                                    contentScope,
                                    r1.u_2.c((colors[particle.f % colors.size] as androidx.compose.ui.graphics.Color).value.toLong(), alpha),
                                    (particleX - length / 2.0f).toRawBits().toLong() shl 32 or
                                        ((particleY - thickness / 2.0f).toRawBits().toLong() and 0xffffffffL),
                                    length.toRawBits().toLong() shl 32 or
                                        ((thickness * 0.5f).toRawBits().toLong() and 0xffffffffL),
                                    0.0f,
                                    null,
                                    120,
                                )
                            }
                        }
                    }
                }
                Unit
            }
            // Renders items in list order: g0.d_2 entries as menu items, g0.h_2 entries only on
            // API 28 and above with a non-null context, and g0.f_2 entries as dividers. Other item
            // types add nothing.
            10 -> {
                val menuItems = secondCapture as g0.c_2
                val context = firstCapture as Context?
                val menuState = thirdCapture as g0.g_2
                val menuScope = arg as q.d_2
                val items = menuItems.a as List<*>
                val size = items.size
                var index = 0
                while (index < size) {
                    val item = items[index] as g0.b_2
                    if (item is g0.d_2) {
                        val label = b8.a_2(item, 6)
                        // An icon slot is created only when item.c is non-zero.
                        val icon = if (item.c != 0) e1.h_2(-1930700965, b8.l_2(item, 4), true) else null
                        q.d_2.b(menuScope, label, icon, a8.e_2(15, item, menuState), 6)
                    } else if (item is g0.h_2) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = item.c
                                val classification = item.b_3
                                // A negative index shows the classification itself, with its icon
                                // when it has one. Otherwise the RemoteAction at that index is
                                // shown.
                                if (actionIndex < 0) {
                                    val label = b8.a_2(classification, 7)
                                    val drawable = classification.icon
                                    val icon = if (drawable != null) {
                                        e1.h_2(-1123224187, b8.l_2(drawable, 5), true)
                                    } else {
                                        null
                                    }
                                    q.d_2.b(menuScope, label, icon, a8.e_2(16, context, classification), 6)
                                } else {
                                    val action: RemoteAction = classification.actions[actionIndex]
                                    val isPrimary = actionIndex == 0
                                    val label = b8.a_2(action, 8)
                                    // The action at index 0 always gets an icon; later actions get
                                    // one only when shouldShowIcon() is true.
                                    val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                        null
                                    } else {
                                        e1.h_2(-1261173016, b8.l_2(action, 6), true)
                                    }
                                    q.d_2.b(menuScope, label, icon, a0.b_2(action, 17), 6)
                                }
                            }
                        }
                    } else if (item is g0.f_2) {
                        menuScope.a.add(q.b_2.b)
                    }
                    index++
                }
                Unit
            }
            // The speed goes to player.c at once but is saved only when it lies in 0.5 to 2.0, and
            // not when r7.o_2.h returns null. For example, 2.5 is applied but not saved.
            11 -> {
                val player = secondCapture as d3_2
                val context = firstCapture as Context
                val scope = thirdCapture as pa.y_2
                val speed = arg as Float
                player.c.setSpeed(speed)
                if (0.5f <= speed && speed <= 2.0f) {
                    r7.o_2.h(context)?.edit()?.putString("voice-v2:tts-speed", speed.toString())?.apply()
                }
                // d1_2 is launched with the speed whether or not the value was saved.
                pa.a0_2.s(scope, null, d1_2(speed, null), 3)
                Unit
            }
            // Each call creates a fresh handled flag, adds an observer holding it with the result
            // and state, and returns a z1_2 built from the owner and observer.
            12 -> {
                val lifecycleOwner = firstCapture as LifecycleOwner
                val result = secondCapture as AuthBootstrapResult
                val state = thirdCapture as w0.x0_2<Any?>
                val handled = Ref.BooleanRef()
                val observer = i8.p_2(handled, result, state)
                lifecycleOwner.lifecycle.addObserver(observer)
                z1_2(2, lifecycleOwner, observer)
            }
            // The argument matches a concept by key or by conceptId. The route then uses the
            // concept's key instead of the argument when that key is non-null and ma.q_2.a1 is
            // false for it.
            13 -> {
                val navigator = firstCapture as NavController
                val concepts = thirdCapture as State<Any?>
                val attempt = secondCapture as w0.w0_2
                var conceptId = arg as String
                var conceptName = ""
                val concept = (concepts.value as List<*>).firstOrNull { candidate ->
                    val value = candidate as Concept
                    value.key == conceptId || value.conceptId == conceptId
                } as Concept?
                if (concept != null) {
                    val key = concept.key
                    if (key != null && !ma.q_2.a1(key)) {
                        conceptId = key
                    }
                }
                if (concept != null) {
                    val name = concept.name
                    if (name != null) {
                        conceptName = name
                    }
                }
                // An unknown concept gives node 0 and an empty name. The route combines
                // "mastery_practice/", the id, the node number, the attempt count and
                // "?conceptName=" with the name.
                val nodeNumber = concept?.nodeId ?: 0
                val attemptCount = (attempt as w0.d1_2).intValue
                p6.f0_2.m(
                    navigator,
                    b.b_2.o(
                        v.h0_2.g(nodeNumber, "mastery_practice/", conceptId, "/", "/"),
                        attemptCount,
                        "?conceptName=",
                        conceptName,
                    ),
                    null,
                    6,
                )
                Unit
            }
            // Updates the selection only when state.k() is true, the text is non-empty and a
            // layout result exists. In that case selectionManager.f runs at the change position
            // with the captured adjustment.
            14 -> {
                val selectionManager = firstCapture as c.o_2
                val adjustment = secondCapture as a5.c_2
                val consumed = thirdCapture as Ref.BooleanRef
                val change = arg as e2.w_2
                val position = change.c
                val state = selectionManager.d as v0_2
                var handled = false
                if (state.k() && state.n().a.j.length != 0) {
                    val textFieldState = state.d
                    if (textFieldState != null && textFieldState.d() != null) {
                        selectionManager.f(state.n(), position, false, adjustment)
                        handled = true
                    }
                }
                // Only a handled change calls change.a() and sets the shared consumed flag.
                if (handled) {
                    change.a()
                    consumed.element = true
                }
                Unit
            }
            // Cases 15 to 27 delegate to private helpers, except 16, 17 and 20, which run inline.
            15 -> addTextContextMenuItems(arg)
            // The delta is negated when scrollingLogic.k is false, passed through logic.h and
            // logic.e and scrolled by scrollState.c. The consumed amount is mapped back through
            // logic.e and logic.g and given the same sign again.
            16 -> {
                val scrollingLogic = firstCapture as r.g0_2
                val job = secondCapture as pa.c1_2
                val scrollScope = thirdCapture as i3_2
                val delta = arg as Float
                var direction = 1.0f
                if (!scrollingLogic.k) {
                    direction = -1.0f
                }
                val directedDelta = direction * delta
                val logic = scrollingLogic.j
                val available = logic.e(logic.h(directedDelta))
                val scrollState = scrollScope.a
                val consumed = logic.g(logic.e(scrollState.c(scrollState.k, available, 1))) * direction
                // Consuming less than the requested amount cancels the job with a
                // CancellationException. For example, delta 30 with 12 consumed cancels.
                if (abs(consumed) < abs(delta)) {
                    val cancellation = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                    )
                    cancellation.initCause(null)
                    job.c(cancellation)
                }
                Unit
            }
            // The step is the animated value minus the last value seen, and scrollScope.a consumes
            // it. The last value and velocity are then refreshed for the next frame.
            17 -> {
                val previousValue = firstCapture as Ref.FloatRef
                val scrollScope = secondCapture as p2_2
                val velocity = thirdCapture as Ref.FloatRef
                val animation = arg as n.i_2
                val delta = (animation.e.getValue() as Number).toFloat() - previousValue.element
                val consumed = scrollScope.a(delta)
                previousValue.element = (animation.e.getValue() as Number).toFloat()
                velocity.element = (animation.b() as Number).toFloat()
                // More than 0.5 left unconsumed calls animation.a(). For example, value 110 after
                // 100 with 7 consumed leaves 3 and triggers it.
                if (abs(delta - consumed) > 0.5f) {
                    animation.a()
                }
                Unit
            }
            18 -> addGroupedSections(arg)
            19 -> placeBadge(arg)
            // Launches d1_2 with the sheet state and target in the scope. f5_2, built from the
            // sheet state and onHidden, is passed to G on the value that launch returns.
            20 -> {
                val scope = firstCapture as pa.y_2
                val sheetState = secondCapture as d8_2
                val onHidden = thirdCapture as () -> Any?
                val target = arg as Float
                pa.a0_2.s(scope, null, d1_2(sheetState, target, null), 3).G(f5_2(sheetState, onHidden, 1))
                Unit
            }
            21 -> drawWithLabelCutout(arg)
            22 -> addEntryList(arg)
            23 -> switchTab(arg)
            24 -> applySemantics(arg)
            25 -> placeWithOffset(arg)
            26 -> onToggleChanged(arg)
            27 -> observeLifecycle(arg)
            else -> {
                val draft = thirdCapture as w0.x0_2<Any?>
                val error = firstCapture as w0.x0_2<Any?>
                val showHelp = secondCapture as w0.x0_2<Any?>
                val text = arg as String
                draft.value = text
                error.value = null
                showHelp.value = false
                Unit
            }
        }
}
