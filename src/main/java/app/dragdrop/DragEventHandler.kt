/*
 * Routes Android view drag events into a tree of drag target nodes that starts at rootNode. Each
 * raw event is wrapped once and dispatched by its action. A drag start runs a DragStartVisitor
 * over the root and its descendants, then notifies every entry in dragTargets. Location, enter,
 * exit and drop go through the root node's forwarding methods. A drag end runs a DragEndVisitor
 * the same way and then empties dragTargets. Only the start and drop handlers can return true.
 */
package app.dragdrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.node.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import collection.DragTargetSet
import events.DragEventWrapper
import kotlin.jvm.internal.Ref
import traversal.DragEndVisitor
import traversal.DragStartVisitor

class DragEventHandler : View.OnDragListener, DragEventListener {

    val rootNode = DragTargetNode()

    /**
     * Each entry gets dispatchDragStarted after the start traversal, and the set is emptied when
     * the drag ends.
     */
    val dragTargets = DragTargetSet(0)

    val traversal = DragTraversal(this)

    override fun onDrag(
        view: View,
        event: DragEvent
    ): Boolean {
        val dragEvent = DragEventWrapper(event, 28)
        // Actions not listed below are reported as not handled.
        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> onStarted(dragEvent)
            DragEvent.ACTION_DRAG_LOCATION -> onLocation(dragEvent)
            DragEvent.ACTION_DROP -> onDrop(dragEvent)
            DragEvent.ACTION_DRAG_ENDED -> onEnded(dragEvent)
            DragEvent.ACTION_DRAG_ENTERED -> onEntered(dragEvent)
            DragEvent.ACTION_DRAG_EXITED -> onExited(dragEvent)
            else -> false
        }
    }

    private fun onStarted(event: DragEventWrapper): Boolean {
        // The visitor sets this flag, and it starts false, so the drag is declined unless some
        // visited node accepts it.
        val accepted = Ref.BooleanRef()
        val visitor = DragStartVisitor(event, rootNode, accepted)
        // The root is visited first; its descendants only if it lets the traversal go on
        if (visitor(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
            rootNode.traverseDescendants(visitor)
        }
        val canAccept = accepted.element
        // Registered targets are told only after the traversal, and their calls cannot change
        // canAccept.
        dragTargets.forEach { it.dispatchDragStarted(event) }
        return canAccept
    }

    private fun onLocation(event: DragEventWrapper): Boolean {
        // The root keeps the child under the pointer and sends enter and exit events as that child
        // changes. Location updates are always reported as unhandled.
        rootNode.updateDropTarget(event)
        return false
    }

    private fun onDrop(event: DragEventWrapper): Boolean {
        // The drop goes to the child first, then to the sibling, and yields false when neither
        // exists.
        return rootNode.dispatchDrop(event)
    }

    private fun onEnded(event: DragEventWrapper): Boolean {
        val visitor = DragEndVisitor(event, 21)
        if (visitor(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
            rootNode.traverseDescendants(visitor)
        }
        // This stops targets from this drag being notified when the next drag starts.
        dragTargets.clear()
        return false
    }

    private fun onEntered(event: DragEventWrapper): Boolean {
        rootNode.dispatchDragEntered(event)
        return false
    }

    private fun onExited(event: DragEventWrapper): Boolean {
        // Every node forgets its child here, so the next location update treats any hit as a fresh
        // entry.
        rootNode.clearChildren(event)
        return false
    }
}
