/*
 * One two-argument class packs ten separate actions chosen by kind. They turn visual commands into
 * overlay annotations, clear or set state holders, match a segment id, start work in a scope, run
 * a blocking block, and forward text to a view model or chat store. invoke builds a fresh instance
 * through create and then runs invokeSuspend on that instance, so each call works on its own copy
 * of argument. For kinds 4, 5 and 6, the first invoke argument replaces argument. The other kinds
 * keep the argument given at construction and use subject as their second operand.
 */
package app.chart.overlay

import app.tasks.j_2
import app.navigation.routes.AppScreens
import app.beltedex.jobs.CoroutineTaskLambda
import app.session2.PlaybackViewModel
import app.tasks.MultiTaskCoroutine
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.OnboardingWizardState
import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.store.TutorChatStore
import i1.t_2
import m0.g_2
import ma.q_2
import pa.a0_2
import pa.c1_2
import pa.w1_2
import pa.y_2
import kotlin.coroutines.Continuation
import peltetro.model.AnnoBracket
import peltetro.model.AnnoHighlightScrub
import peltetro.model.AnnoLabel
import peltetro.model.AnnoSlowCircle
import peltetro.model.AnnoTap
import peltetro.model.AnnoTraceArrow
import peltetro.model.AnnoUnderline
import peltetro.model.VisualCommand
import w0.x0_2
import app.coroutines.i_2
import java.util.concurrent.CancellationException

/**
 * argument is a var because create assigns it after construction for kinds 4 to 6.
 */
class CoroutineActionLambda(
    var argument: Any?,
    val subject: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : i_2(2, completion), (Any?, Any?) -> Any? {

    /**
     * Leaves argument null; create fills it in right after construction.
     */
    constructor(subject: Any?, completion: Continuation<Any?>?, kind: Int) : this(null, subject, completion, kind)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        // Any kind outside 0 to 8 becomes kind 9 in the copy, so invokeSuspend takes its else
        // branch.
        when (kind) {
            0 -> return CoroutineActionLambda(argument, subject, continuation, 0)
            1 -> return CoroutineActionLambda(argument, subject, continuation, 1)
            2 -> return CoroutineActionLambda(argument, subject, continuation, 2)
            3 -> return CoroutineActionLambda(argument, subject, continuation, 3)
            4 -> {
                val lambda = CoroutineActionLambda(subject, continuation, 4)
                lambda.argument = value
                return lambda
            }
            5 -> {
                val lambda = CoroutineActionLambda(subject, continuation, 5)
                lambda.argument = value
                return lambda
            }
            6 -> {
                val lambda = CoroutineActionLambda(subject, continuation, 6)
                lambda.argument = value
                return lambda
            }
            7 -> return CoroutineActionLambda(argument, subject, continuation, 7)
            8 -> return CoroutineActionLambda(argument, subject, continuation, 8)
            else -> return CoroutineActionLambda(argument, subject, continuation, 9)
        }
    }

    /**
     * A new instance is made per call. The result is whatever invokeSuspend returns: Unit, a
     * Boolean, or the block's value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as CoroutineActionLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // argument must be a List of VisualCommand; any subtype not matched below is
                // skipped without adding anything.
                for (command in argument as List<VisualCommand>) {
                    val annotation: OverlayAnnotation
                    if (command is AnnoSlowCircle) {
                        // A missing target becomes an empty id, which the filter below may then
                        // drop.
                        val targetId = command.target?.id ?: ""
                        annotation = OverlayAnnotation("anno.slow_circle", targetId, null, command.color, command.timeMs, 28)
                    } else if (command is AnnoTraceArrow) {
                        val from = command.from
                        val targetId = from?.id ?: ""
                        // The arrow uses its start point's id both as target and as the third
                        // field, and also carries the end point's id and the label.
                        annotation = OverlayAnnotation("anno.trace_arrow", targetId, from?.id, command.to?.id, command.color, command.timeMs, command.label)
                    } else if (command is AnnoTap) {
                        val targetId = command.target?.id ?: ""
                        annotation = OverlayAnnotation("anno.tap", targetId, null, null, command.timeMs, 92)
                    } else if (command is AnnoHighlightScrub) {
                        val targetId = command.target?.id ?: ""
                        annotation = OverlayAnnotation("anno.highlight_scrub", targetId, null, null, command.timeMs, 92)
                    } else if (command is AnnoLabel) {
                        val targetId = command.target?.id ?: ""
                        annotation = OverlayAnnotation("anno.label", targetId, command.text, null, command.timeMs, 76)
                    } else if (command is AnnoBracket) {
                        val targetId = command.target?.id ?: ""
                        annotation = OverlayAnnotation("anno.bracket", targetId, null, null, command.timeMs, 92)
                    } else if (command is AnnoUnderline) {
                        val targetId = command.target?.id ?: ""
                        annotation = OverlayAnnotation("anno.underline", targetId, null, null, 0, 124)
                    } else {
                        continue
                    }
                    // Skip annotations that have neither a target nor any detail.
                    if (q_2.a1(annotation.targetId) && annotation.detail == null) {
                        continue
                    }
                    (subject as t_2<OverlayAnnotation>).add(annotation)
                }
                return Unit
            }
            1 -> {
                val state = argument as x0_2<Boolean>
                // Both holders are set to false together, and neither is read first.
                state.value = false
                (subject as x0_2<Boolean>).value = false
                return Unit
            }
            2 -> {
                val scope = argument as y_2
                val state = subject as x0_2<*>
                val route = AppScreens.defaultRoute
                // Both tasks receive the same state and are handed to a0_2.s with the same scope,
                // the first before the second.
                a0_2.s(scope, null, CoroutineTaskLambda(state, null), 3)
                a0_2.s(scope, null, MultiTaskCoroutine(state, null, 4), 3)
                return Unit
            }
            3 -> {
                // The callback runs only once the wizard state's completed field is non-null; a
                // null completed does nothing.
                if (((subject as x0_2<*>).value as OnboardingWizardState).completed != null) {
                    (argument as () -> Any?).invoke()
                }
                return Unit
            }
            4 -> {
                val segment = argument as Segment?
                return segment?.id == subject as String?
            }
            5 -> {
                // Launches a new job after the previous one; fails if another job took the slot meanwhile.
                var started = true
                val scope = argument as y_2
                val holder = subject as g_2
                // Taking the old value out leaves the slot null. The compareAndSet below then
                // succeeds unless another caller stores something after this point. The removed
                // value is passed on to j_2.
                val previous = holder.b.getAndSet(null) as c1_2?
                val slot = holder.b
                val job = a0_2.s(scope, null, j_2(previous, holder, null, 16), 3)
                while (!slot.compareAndSet(null, job)) {
                    // A failed compareAndSet while the slot is still null is simply retried. Only
                    // a non-null occupant ends the loop with false, and the new job is then left
                    // outside the slot.
                    if (slot.get() != null) {
                        started = false
                        break
                    }
                }
                return started
            }
            6 -> {
                // Runs the block on this thread, interruptible while the scope's job is cancelled.
                val context = (argument as y_2).k()
                val block = subject as () -> Any?
                try {
                    // n is set from a0_2.p over the context's value before the loop reads the
                    // state.
                    val threadState = w1_2()
                    threadState.n = a0_2.p(a0_2.m(context), true, threadState)
                    val updater = w1_2.o
                    while (true) {
                        val state = updater.get(threadState)
                        // States 0, 2 and 3 go on to run the block. Any other value goes to
                        // w1_2.m, and then a NullPointerException is thrown.
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                w1_2.m(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            // A lost compareAndSet rereads the state instead of running the block.
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            // Runs whether the block returns normally or throws.
                            threadState.l()
                        }
                    }
                } catch (e: InterruptedException) {
                    // The interruption surfaces as a cancellation with this message, keeping the
                    // original exception as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            7 -> {
                (argument as PlaybackViewModel).submit(subject as String)
                return Unit
            }
            8 -> {
                (argument as TutorChatStore).sendMessage(subject as String)
                return Unit
            }
            else -> {
                // A null ROI leaves the held value unchanged; any other value replaces it.
                val roi = argument as TimedRoi?
                if (roi != null) {
                    (subject as x0_2<TimedRoi>).value = roi
                }
                return Unit
            }
        }
    }
}
