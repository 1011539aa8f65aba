/*
 * Packs several unrelated one-argument callbacks into one class. The constructor stores three
 * captured values and a kind, and invoke casts those values and its argument to the types that
 * kind expects. The kinds cover back-callback registration, embedded view drawing, transition
 * layer and origin updates, drop-target matching, focus-search filtering and list entry
 * registration. A kind that does not match its values fails with ClassCastException at invoke, not
 * at construction.
 */
package app.beltedex.jobs

import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.x_2
import animation.EnterSpec
import animation.ExitSpec
import animation.TransitionPhase
import animation.TransitionTarget
import backpress.BackPressDispatcher
import draganddrop.DropManager
import draganddrop.DropTargetNode
import drawing.DrawingScope
import dropevents.DropEvent
import dropgeometry.EventPositions
import dropgeometry.NodeBounds
import effects.CleanupResult
import entries.ListEntry
import focus.FocusNode
import focus.FocusTree
import graphics.CanvasConversions
import graphics.LayerScope
import graphics.OriginPoint
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import nodes.NodeLookup
import nodes.TraversableNode
import nodes.TraversalAction
import nodes.TreeNode
import platform.ComposeHostView
import registry.EntryRegistry
import runtime.ValueState
import snapshots.StateList
import viewinterop.EmbeddedViewHolder
import viewinterop.FactoryViewHolder

/** One-argument function object; [kind] selects which body runs on the three captured values. */
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Focus-search form that fixes kind 7.
     */
    constructor(searchNode: FocusNode, tree: FocusTree, onFound: Function1<Any?, Any?>) :
        this(searchNode, tree, onFound, 7)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Registers the callback with the dispatcher under the owner and returns a
            // CallbackRemoval built from the same callback with selector 1. Kind 1 does the same
            // for a GestureBackCallback with selector 2.
            0 -> {
                val dispatcher = first as BackPressDispatcher
                val owner = second as x_2
                val callback = third as BackCallback
                dispatcher.addCallback(owner, callback)
                return CallbackRemoval(callback, 1)
            }
            1 -> {
                val dispatcher = first as BackPressDispatcher
                val owner = second as x_2
                val callback = third as GestureBackCallback
                dispatcher.addCallback(owner, callback)
                return CallbackRemoval(callback, 2)
            }
            2 -> {
                val scope = arg as DrawingScope
                val holder: EmbeddedViewHolder = first as FactoryViewHolder
                val node = second as TreeNode
                val view: View = third as FactoryViewHolder
                val canvas = scope.drawContext().canvas()
                // Visibility 8 is View.GONE, so a gone view is skipped. isDrawing is true only
                // while the draw step runs, and nothing is drawn unless the node's owner is a
                // ComposeHostView.
                if (holder.getView().visibility != 8) {
                    holder.isDrawing = true
                    val hostView = node.owner as? ComposeHostView
                    if (hostView != null) {
                        val nativeCanvas: Canvas = CanvasConversions.toNativeCanvas(canvas)
                        hostView.`getAndroidViewsHandler$ui`()
                        view.draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
                return Unit
            }
            3 -> {
                val list = first as StateList
                val target = third as TransitionTarget
                // Changes nothing; it only packages the list, the second value and the target into
                // a CleanupResult with selector 1.
                return CleanupResult(list, second, target, 1)
            }
            4 -> {
                val layer = arg as LayerScope
                // Alpha comes from first, and one scale from second is applied to both axes. A
                // null state yields 1.0f, so alpha state 0.5 with no scale state gives alpha 0.5
                // and scale 1.0 on X and Y.
                val scaleState = second as ValueState?
                val alphaState = first as ValueState?
                layer.setAlpha(alphaState?.let { (it.getValue() as Number).toFloat() } ?: 1.0f)
                layer.setScaleX(scaleState?.let { (it.getValue() as Number).toFloat() } ?: 1.0f)
                layer.setScaleY(scaleState?.let { (it.getValue() as Number).toFloat() } ?: 1.0f)
                // A null origin state leaves the origin at CENTER.
                val originState = third as ValueState?
                layer.setTransformOrigin(
                    originState?.let { (it.getValue() as OriginPoint).packedValue } ?: OriginPoint.CENTER
                )
                return Unit
            }
            5 -> {
                val phase = arg as TransitionPhase
                val enter = second as EnterSpec
                val exit = third as ExitSpec
                // Ordinal 0 prefers the enter spec's scale origin, then the exit's, and ordinal 2
                // reverses that order. Ordinal 1 uses the captured first value. A path that finds
                // nothing gives CENTER, so phase 0 with neither spec scaling yields CENTER.
                val origin: OriginPoint? = when (phase.ordinal) {
                    0 -> enter.data.scale?.let { return@let OriginPoint(it.transformOrigin) }
                        ?: exit.data.scale?.let { return@let OriginPoint(it.transformOrigin) }
                    1 -> first as OriginPoint?
                    2 -> exit.data.scale?.let { return@let OriginPoint(it.transformOrigin) }
                        ?: enter.data.scale?.let { return@let OriginPoint(it.transformOrigin) }
                    else -> throw NoWhenBranchMatchedException()
                }
                val packed = origin?.packedValue ?: OriginPoint.CENTER
                return OriginPoint(packed)
            }
            6 -> {
                val node = arg as TraversableNode
                val dropNode = node as DropTargetNode
                // A node matches only if the drag-and-drop manager lists it in interestedNodes and
                // its bounds contain the event position. The first match is stored in the ref and
                // traversal is cancelled, so later nodes are not visited.
                val matches = ((NodeLookup.requireOwner(second as DropTargetNode) as ComposeHostView)
                    .dragAndDropManager as DropManager)
                    .interestedNodes
                    .contains(dropNode) &&
                    NodeBounds.contains(dropNode, EventPositions.positionOf(third as DropEvent))
                if (matches) {
                    @Suppress("UNCHECKED_CAST")
                    (first as Ref.ObjectRef<Any?>).element = node
                }
                return (if (matches) TraversalAction.CancelTraversal else TraversalAction.ContinueTraversal)
            }
            7 -> {
                val node = arg as FocusNode
                // Answers false for the starting node and throws when the search reaches the root.
                // Every other node goes to onFound, whose result must be a Boolean.
                if (node == first as FocusNode) return false
                val tree = second as FocusTree
                if (node == tree.rootNode) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                @Suppress("UNCHECKED_CAST")
                return (third as Function1<Any?, Any?>).invoke(node) as Boolean
            }
            else -> {
                val list = first as StateList
                val entry = second as ListEntry
                // Adds the entry to the list as a side effect, then returns a CleanupResult with
                // the registry, entry and list and selector 2.
                list.add(entry)
                val registry = third as EntryRegistry
                return CleanupResult(registry, entry, list, 2)
            }
        }
    }
}
