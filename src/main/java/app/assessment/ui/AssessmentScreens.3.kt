package app.assessment.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import app.callbacks.PointerChangeList
import app.callbacks.PointerEventKt
import app.callbacks.PointerScope
import app.callbacks.ResourceHolder
import app.gestures.GestureHelpers
import app.ui.compose.LayoutNodeUtils
import app.ui.compose.LayoutNodeWrapper
import app.ui.compose.NodeBase
import app.ui.compose.DelegatingNode
import app.ui.compose.NodeWithChild
import app.ui.compose.PointerInputNode
import app.ui.compose.Trace2
import app.ui2.ClickAction
import app.ui2.PointerCallback
import app.review.export.GestureResult
import app.review.export.PointerSuspendLambda
import app.review.export.PointerEventPass
import app.assessment.ui.IntArrayView
import app.assessment.ui.UiHelpers
import app.assessment.ui.ItemList
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit

/**
 * Reports a pointer gesture to info in stages: onStart, then one wait under scope.withTimeout that
 * may end it as Cancel or Up, then a second wait via GestureHelpers.awaitPointerEvent that decides
 * between onUp and onCancel. A pass above 2 starts with PointerEventPass.Final, otherwise with
 * Main.
 */
suspend fun trackPointerGesture(
    scope: PointerScope,
    info: PointerCallback,
    _change: PointerChangeList,
    pass: Int
) {
    try {
        // An empty change list makes first() throw before onStart runs, and that exception is not
        // caught below.
        val change = _change.changes.first();
        val pointerId = change.id
        info.onStart(change.position, if (pass > 2) PointerEventPass.Final else PointerEventPass.Main)
        val direction = Ref.LongRef();
        // Starts as a pair of NaN floats packed into one Long
        direction.element = 9205357640488583168L
        val clock = scope.getClock();
        val start = clock.now()
        
        // The lambda receives the same direction reference, so anything it stores there is visible
        // after the wait.
        val result = scope.withTimeout(start, PointerSuspendLambda(pointerId, direction, null))
        val action = result as GestureResult?
        
        if ((action ?: GestureResult.Timeout) == GestureResult.Cancel) {
            info.onCancel(); return
        }
        if (action == GestureResult.Up) {
            info.onUp(); return
        }
        // Drag reports the direction held in the reference but does not return; Drag and Timeout
        // both go on to the second wait.
        if (action == GestureResult.Drag) {
            info.onDrag(direction.element)
        }
        
        val result2 = GestureHelpers.awaitPointerEvent(scope, pointerId, ClickAction(info, 2))
        
        // Only when the second wait yields true are the still-pressed changes in the owner's
        // current event consumed before onUp.
        if (result2 as Boolean) {
            scope.owner.currentEvent.changes.forEach { if (PointerEventKt.isPressed(it)) it.consume() }
            info.onUp()
        } else {
            info.onCancel()
        }
    } catch (e: CancellationException) {
        // Cancellation still ends the gesture with onCancel, and rethrowing keeps the coroutine's
        // cancellation going.
        info.onCancel(); throw e
    }
}
// Hands the action to the nearest ancestor PointerInputNode reached through nodes flagged 0x80000.
suspend fun visitAncestors(node: DelegatingNode, actionAM: () -> Unit) {
    if (!node.node.isAttached) return
    if (!node.node.isAttached) {
        Trace2.fail("visitAncestors called on an unattached node")
    }
    // Outer loop climbs layout nodes; inner loops climb modifier nodes within each one, stopping
    // at the first PointerInputNode.
    var pointerCallback: PointerInputNode? = null
    var child: NodeBase? = node.node.parent
    // The first layer starts at the node's own parent, and each later layer starts at its tail.
    var currentParent: LayoutNodeWrapper? = LayoutNodeUtils.layoutNodeOf(node)
    loop@ while (currentParent != null) {
        // Layers whose aggregate kind set lacks the 0x80000 bit are skipped without visiting their
        // nodes.
        if (currentParent.layoutState.head.aggregateChildKindSet and 0x80000 != 0) {
            while (child != null) {
                if (child.kindSet and 0x80000 != 0) {
                    var node: NodeBase? = child
                    var sentinel: ItemList<NodeBase>? = null
                    while (node != null) {
                        // The first PointerInputNode reached ends the whole search.
                        if (node is PointerInputNode) {
                            pointerCallback = node
                            break@loop
                        }
                        if (node.kindSet and 0x80000 != 0 && node is NodeWithChild) {
                            // Walk the delegates: a single match is kept inline, more are queued in the sentinel.
                            var mod: NodeBase? = node.delegate
                            var subtreeCount = 0
                            while (mod != null) {
                                if (mod.kindSet and 0x80000 != 0) {
                                    subtreeCount += 1
                                    if (subtreeCount == 1) {
                                        node = mod
                                    } else {
                                        if (sentinel == null) sentinel =
                                            ItemList(arrayOfNulls(16))
                                        if (node != null) {
                                            sentinel.add(node)
                                            node = null
                                        }
                                        sentinel.add(mod)
                                    }
                                }
                                mod = mod.child
                            }
                            // With exactly one flagged delegate the walk descends straight into
                            // it; with none or several it takes its next node from
                            // LayoutNodeUtils.collapse on the sentinel.
                            if (subtreeCount == 1) continue
                        }
                        node = LayoutNodeUtils.collapse(sentinel)
                    }
                }
                child = child.parent
            }
        }
        // Moves to the wrapped layout node; once that is null the search ends.
        currentParent = currentParent.wrapped()
        child = currentParent?.layoutState?.tail
    }
    // If no PointerInputNode was found, the action is never handed on.
    val target = pointerCallback ?: return
    val viewport = LayoutNodeUtils.viewportStateOf(node)
    // The target gets the viewport both directly and inside the ResourceHolder together with the
    // action.
    target.onPointer(viewport, ResourceHolder(9, actionAM, viewport))
}
