package app.dragdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.IntSize
import common.isInHitRegion
import common.position
import events.DragEventWrapper
import kotlin.jvm.internal.Ref
import lookup.HitTargetFinder

/**
 * A node in a drag target tree. child is the current hit target, or null when none is hit.
 */
class DragTargetNode : Modifier.Node(), TraversableNode, LayoutAwareModifierNode {

    override val traverseKey: Any
        get() = DragTraverseKey

    var key: IntSize = IntSize.Zero

    var sibling: DragTargetNode? = null

    var child: DragTargetNode? = null

    /**
     * Passes a drag exit on to the sibling and the current child, then forgets the child.
     */
    fun clearChildren(event: DragEventWrapper) {
        // The whole sibling chain is cleared, and then the child.
        sibling?.clearChildren(event)
        child?.clearChildren(event)
        child = null
    }

    /**
     * Checks if the hit target has changed, and sends the Drag entered and Drag exited events to
     * the targets involved.
     */
    fun updateDropTarget(event: DragEventWrapper) {
        // cache the child in a local val because it is declared as var
        val currentChild = child
        // A child that still contains the position is kept, which skips the descendant search.
        val hitTarget =
            if (currentChild != null &&
                currentChild.isInHitRegion(event.position())
            ) {
                // the previous target still contains the position
                currentChild
            } else {
                // find the hit target
                val found: TraversableNode? =
                    if (!node.isAttached) {
                        // A detached node finds no target, so any previous child gets cleared
                        // below.
                        null
                    } else {
                        val result = Ref.ObjectRef<TraversableNode?>()
                        traverseDescendants(HitTargetFinder(result, this, event, 6))
                        result.element
                    }
                // The finder must yield a DragTargetNode; any other TraversableNode makes this
                // cast throw.
                found as DragTargetNode?
            }

        when {
            hitTarget != null && // is hitting a target
                currentChild == null -> { // and was not hitting one before
                // The new target is entered first and then updated, so it can pick its own nested
                // target.
                hitTarget.dispatchDragEntered(event)
                hitTarget.updateDropTarget(event)
                sibling?.clearChildren(event)
            }
            hitTarget == null && // is not hitting any target
                currentChild != null -> { // but it was previously
                sibling?.dispatchDragEntered(event)
                sibling?.updateDropTarget(event)
                currentChild.clearChildren(event)
            }
            // Reached only when both targets are non-null and differ, because the two branches
            // above take the null cases.
            hitTarget != currentChild -> { // now hitting a different target
                hitTarget?.dispatchDragEntered(event)
                hitTarget?.updateDropTarget(event)
                currentChild?.clearChildren(event)
            }
            hitTarget != null -> { // touching the same target
                hitTarget.updateDropTarget(event)
            }
            else -> {
                // Neither the current nor the previous target exists, so the location goes on to
                // the sibling.
                sibling?.updateDropTarget(event)
            }
        }

        // Always stored, so the next update compares against this result.
        child = hitTarget
    }

    /**
     * Forwards the start of a drag to the sibling, or else to the child.
     */
    fun dispatchDragStarted(event: DragEventWrapper) {
        sibling?.dispatchDragStarted(event) ?: child?.dispatchDragStarted(event)
    }

    /**
     * Forwards a drop to the child, or else to the sibling; false when neither exists.
     */
    fun dispatchDrop(event: DragEventWrapper): Boolean {
        // A child returning false still ends the chain; the sibling is tried only when child is
        // null.
        return child?.dispatchDrop(event) ?: sibling?.dispatchDrop(event) ?: false
    }

    /**
     * Forwards drag entry to the sibling, or else to the child.
     */
    fun dispatchDragEntered(event: DragEventWrapper) {
        sibling?.dispatchDragEntered(event) ?: child?.dispatchDragEntered(event)
    }

    override fun onRemeasured(size: IntSize) {
        key = size
    }

    override fun onDetach() {
        // Links are dropped so a detached node holds no other nodes.
        sibling = null
        child = null
    }
}
