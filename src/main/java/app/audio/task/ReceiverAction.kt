/*
 * A zero-argument function object that carries a receiver and a kind number; invoke() casts the
 * receiver and runs the action that the kind selects. Kinds 3 to 14 forward to a method on the
 * SessionViewModel's sessionStore. Other kinds handle a ContentHolder, a ClassFilter, a View's
 * content capture session, a node chain, or a pending focus update. The largest branch applies
 * focus states: it walks from the active focus target up through its ancestors and gives pending
 * nodes on that path their state. It then deactivates the remaining pending nodes and clears the
 * pending sets.
 */
package app.audio.task

import android.os.Build
import android.view.View
import app.capture.ContentCaptureEventSession
import app.checks.Preconditions
import app.filter.ClassFilter
import app.layout.LayoutNodeUtils
import app.layout.LayoutNodeWrapper
import app.node.NodeBase
import app.session.ui.SessionViewModel
import app.setutil.FocusState
import app.setutil.FocusTargetNode
import app.setutil.NodeChain
import app.setutil.PointerEventScope
import app.ui.compose.ComposeOwnerHolder
import app.ui.session.ContentCaptureCompat
import app.ui.session.ContentCaptureHelper

class ReceiverAction : kotlin.jvm.internal.j_2, () -> Any? {
    val kind: Int

    /**
     * Passes its arguments on in a different order than it takes them: super receives arity,
     * flags, owner, receiver, name, signature.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.kind = kind
    }

    /**
     * Builds an action bound to a SessionViewModel with arity 0 and flags 0. The name and
     * signature describe the method for kinds 4 to 14, and any other kind, kind 3 included, is
     * labeled exitQA. Kinds 0 to 2 and 15 and above therefore need the primary constructor.
     */
    constructor(viewModel: SessionViewModel, kind: Int) : this(
        0,
        viewModel,
        SessionViewModel::class.java,
        when (kind) {
            4 -> "continueToNextCard"
            5 -> "rejoin"
            6 -> "clearDroppedUtteranceNotice"
            7 -> "microCheckSkip"
            8 -> "interrupt"
            9 -> "pause"
            10 -> "resume"
            11 -> "askDoubt"
            12 -> "readyForNext"
            13 -> "toggleMute"
            14 -> "toggleStudentMic"
            else -> "exitQA"
        },
        when (kind) {
            4 -> "continueToNextCard()V"
            5 -> "rejoin()V"
            6 -> "clearDroppedUtteranceNotice()V"
            7 -> "microCheckSkip()V"
            8 -> "interrupt()V"
            9 -> "pause()V"
            10 -> "resume()V"
            11 -> "askDoubt()V"
            12 -> "readyForNext()V"
            13 -> "toggleMute()V"
            14 -> "toggleStudentMic()V"
            else -> "exitQA()V"
        },
        0,
        kind
    )

    /**
     * A receiver of the wrong type for its kind fails with ClassCastException at the cast.
     */
    override fun invoke(): Any? = when (kind) {
        0,1 -> (receiver as ContentHolder).handle()
        2 -> (receiver as ClassFilter).resolve()
        3 -> (receiver as SessionViewModel).sessionStore.exitQA()
        4 -> (receiver as SessionViewModel).sessionStore.continueToNextCard()
        5 -> (receiver as SessionViewModel).sessionStore.rejoin()
        6 -> (receiver as SessionViewModel).sessionStore.clearDroppedUtteranceNotice()
        7 -> (receiver as SessionViewModel).sessionStore.skipMicroCheck()
        8 -> (receiver as SessionViewModel).sessionStore.interrupt()
        9 -> (receiver as SessionViewModel).sessionStore.pause()
        10 -> (receiver as SessionViewModel).sessionStore.resume()
        11 -> (receiver as SessionViewModel).sessionStore.askDoubt()
        12 -> (receiver as SessionViewModel).sessionStore.readyForNext()
        13 -> (receiver as SessionViewModel).sessionStore.toggleMute()
        14 -> (receiver as SessionViewModel).sessionStore.toggleStudentMic()
        15 -> {
            val view = receiver as View
            // On API 30 and later the view is prepared first. On API 29 and later a session is
            // looked up and wrapped. The result is null below API 29 or when no session exists.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                ContentCaptureCompat.prepare(view)
            }
            if (sdk >= 29) {
                val session = ContentCaptureHelper.getSession(view)
                session?.let { ContentCaptureEventSession(it, view) }
            } else null
        }
        16 -> NodeChain.of((receiver as ComposeOwnerHolder).source)
        else -> {
            // With no active target, every pending event node is set Inactive. With an attached
            // target, states are applied along its ancestor path first. Either way, the sets are
            // cleared and the scheduled flag is dropped, so a new pass can be queued.
            val state = receiver as PointerEventScope
            val pendingTargets = state.pendingTargets
            val pendingEventNodes = state.pendingEventNodes
            val manager = state.manager
            val activeTarget = manager.getActiveTarget()
            if (activeTarget == null) {
                // Visit every occupied slot of the set (eight metadata bytes per group) and deactivate it.
                val elements = pendingEventNodes.elements
                val metadata = pendingEventNodes.metadata
                // Groups run from 0 to size - 2. For example, with lastIndex 2, groups 0 and 1 are
                // read as eight slots each and group 2 as seven, because count drops to 7 when
                // group equals lastIndex, and that short count ends the loop.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // The mask test lets whole groups be skipped. Inside a group, only a byte
                        // below 128 marks a slot whose element is deactivated, and shifting by 8
                        // brings the next slot's byte down.
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as FocusTargetNode).applyFocusState(FocusState.Inactive)
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            } else if (activeTarget.isAttached()) {
                // A target that is still listed as pending is refreshed before its state is read.
                if (pendingTargets.contains(activeTarget)) {
                    activeTarget.refresh()
                }
                val focusState = activeTarget.getFocusState()
                // The ancestor walk below needs an attached node, so an unattached one is reported
                // through Preconditions.fail.
                if (!activeTarget.getNode().isAttached()) {
                    Preconditions.fail("visitAncestors called on an unattached node")
                }
                // Walk the ancestors of the focused node and hand the new state to pending event nodes.
                var node: NodeBase? = activeTarget.getNode()
                var layoutNode: LayoutNodeWrapper? = LayoutNodeUtils.requireLayoutNode(activeTarget)
                // Counts nodes on the path whose kind set has bit 0x400. The first counted node
                // receives focusState and each later one gets ActiveParent; for example, counts 1
                // then 2 give focusState then ActiveParent.
                var focusTargetCount = 0
                while (layoutNode != null) {
                    // Layout nodes whose head has none of the 0x1400 bits in its aggregate kind
                    // set are passed over without visiting their nodes.
                    if ((layoutNode.nodes.head.`getAggregateChildKindSet$ui`() and 0x1400) != 0) {
                        while (node != null) {
                            if ((node.`getKindSet$ui`() and 0x1400) != 0) {
                                if ((node.`getKindSet$ui`() and 0x400) != 0) {
                                    focusTargetCount++
                                }
                                if (node is FocusTargetNode && pendingEventNodes.contains(node)) {
                                    if (focusTargetCount <= 1) {
                                        node.applyFocusState(focusState)
                                    } else {
                                        node.applyFocusState(FocusState.ActiveParent)
                                    }
                                    // Removing the node keeps the final pass from overwriting the
                                    // state just applied with Inactive.
                                    pendingEventNodes.remove(node)
                                }
                            }
                            node = node.`getParent$ui`()
                        }
                    }
                    // When the current chain runs out, the walk resumes at the tail of the parent
                    // layout node's chain.
                    layoutNode = layoutNode.getParentNode()
                    node = layoutNode?.nodes?.tail
                }
                // Deactivate the pending event nodes that were not reached above.
                val elements = pendingEventNodes.elements
                val metadata = pendingEventNodes.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as FocusTargetNode).applyFocusState(FocusState.Inactive)
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }

            // The manager is reset when nothing ended up focused or the root is Inactive.
            if (manager.getActiveTarget() == null || manager.root.getFocusState() == FocusState.Inactive) {
                manager.reset()
            }
            // Clearing both sets after either branch means each pass starts from fresh pending
            // sets.
            pendingTargets.clear()
            pendingEventNodes.clear()
            state.scheduled = false
            Unit
        }
    }
}
