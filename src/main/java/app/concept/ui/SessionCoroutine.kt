/*
 * Runs eleven suspend blocks from one class: the integer in variant picks the block, and five
 * untyped slots hold the values each block captured and, in several blocks, values kept across a
 * suspension. invoke builds a fresh instance through create, which copies the captured slots and,
 * for some variants, stores the incoming scope or flow in subject, and then starts it with
 * invokeSuspend. invokeSuspend is a resumable state machine: label records where the block last
 * suspended, each suspending call gets this object as its continuation, and a later resume enters
 * invokeSuspend again with that call's result. The blocks load goals, run a text input session,
 * bring a cursor into view, start an input method session, submit an answer, animate a transition,
 * follow back gestures, detect pointer gestures, probe for a voice session, reset values after a
 * delay and run a recomposer.
 */
package app.concept.ui

import app.tutor.ui.ToggleAction

import animation.AnimatableRunner
import animation.AnimationSession
import animation.AnimationValues
import animation.FloatVector

import backhandler.BackEventCollector

import collections.ListOps

import com.beltedex.shared.model.Goal
import com.beltedex.shared.repository.ActiveVoiceSession

import concurrent.Coroutines
import concurrent.JobHandle
import concurrent.Scope
import concurrent.UnreachableException

import app.review.export.SessionConfig

import continuations.Resumable

import core.ResultBox
import core.ResultFailure
import core.UnitValue

import coroutines.SuspendBlock

import data.SubmissionRepository

import flags.FeatureFlags

import flow.EventFlow

import functions.Callback1
import functions.Callback2
import functions.Callback3

import geometry.Bounds

import app.ui.session.GestureCallback
import app.ui.session.GestureHandler
import gestures.Gestures

import handles.DisposeHandle

import input.InputOptions
import input.InputService
import input.OffsetMapping
import input.TextValue

import intrinsics.SuspendMarker

import java.util.concurrent.CancellationException

import logging.LogUtils

import markers.EndMarker

import math.MathUtils

import navigation.NavigatorState

import navstack.BackStackEntry

import orderedset.Links
import orderedset.OrderedSet

import platform.PlatformOwner
import platform.ViewHandle

import pointer.PointerScope

import probes.ProbeLambda

import recompose.RecomposeLambda

import results.ResultChecks

import runtime.ColumnSlot
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import runtime.FloatStateHolder
import runtime.IntStateHolder
import androidx.compose.runtime.MutableState
import runtime.RecomposeBlock
import runtime.Recomposer
import runtime.RecomposerEntry
import runtime.RecomposerState
import runtime.SnapshotFlows

import app.navigation.routes.AppScreens

import scroll.BringIntoViewTarget
import scroll.ScrollLambda

import sets.PersistentSetView

import snapshots.GlobalSnapshot

import sync.Lock

import text.ObserverLambda
import text.OffsetMapper

import app.ui2.CollectorStep
import textfield.LayoutResultProxy
import textfield.TextFieldSessions
import textfield.TextFieldState
import app.ui2.TextMetricsUtil

import textinput.ConnectionProvider
import textinput.InputConnectionFactory
import textinput.InputMethodManagerWrapper
import textinput.InputSession
import textinput.InputSessionHolder

// Coroutine body shared by several suspend blocks; [variant] selects which one runs,
// and the untyped slots hold what that block captured.
class SessionCoroutine : SuspendBlock, Callback2 {
    /**
     * Resume point of the state machine. 0 means the block has not started. Each suspending call
     * sets it just before suspending, so the next invokeSuspend call jumps past that call. Any
     * value a block does not expect makes it throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the block in create, invoke and invokeSuspend. The dedicated constructors set 1, 5,
     * 6, 7, 8, 9 or 10, and the two general constructors take it as a parameter. Any value outside
     * 0 to 9 runs the recomposer block.
     */
    @JvmField
    val variant: Int

    /**
     * First captured slot. Variants 0, 3, 6, 7 and 10 overwrite it with the value passed to
     * create. Variants 6 and 10 later reuse it to keep a back stack entry or the calling job
     * across a suspension.
     */
    @JvmField
    var subject: Any? = null

    /**
     * Captured slot whose type depends on variant. Variant 8 also stores the session state here
     * before it suspends.
     */
    @JvmField
    var state: Any? = null

    /**
     * Captured slot. Variant 5 keeps the runner's mutex here while waiting for the lock and nulls
     * it before later suspensions. Variant 10 keeps the observer's dispose handle here for the
     * resume.
     */
    @JvmField
    var target: Any? = null

    /**
     * Captured slot. Variant 5 keeps the runner here while waiting for its mutex and nulls it
     * before later suspensions, so this instance stops holding it.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Captured slot. Variant 8 reads the session state back from here on resume.
     */
    @JvmField
    var sink: Any? = null

    /**
     * Captures the text field input session block: the field state, the snapshot state the flow
     * reads, the input service, the config and the options.
     */
    constructor(
        fieldState: TextFieldState,
        valueState: MutableState<Any?>,
        inputService: InputService,
        config: SessionConfig,
        options: InputOptions,
        completion: Resumable,
    ) : super(2, completion) {
        variant = 1
        subject = fieldState
        state = valueState
        target = inputService
        holder = config
        sink = options
    }

    /**
     * Builds a new instance for the same variant with completion as its continuation, copying the
     * captured slots through the matching constructor. The casts restore each slot's declared
     * type. For variants 0, 3, 6, 7 and 10, value is the receiver scope or flow and goes into
     * subject; the other variants ignore it.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        when (variant) {
            0 -> {
                val coroutine = SessionCoroutine(
                    target as IntStateHolder,
                    holder as IntStateHolder,
                    state as MutableState<Any?>,
                    sink as MutableState<Any?>,
                    completion,
                    0,
                )
                // Set after construction because the four-value constructor leaves subject unset.
                coroutine.subject = value
                return coroutine
            }
            1 -> return SessionCoroutine(
                subject as TextFieldState,
                state as MutableState<Any?>,
                target as InputService,
                holder as SessionConfig,
                sink as InputOptions,
                completion,
            )
            2 -> return SessionCoroutine(
                subject as BringIntoViewTarget,
                target as TextValue,
                holder as TextFieldState,
                state as LayoutResultProxy,
                sink as OffsetMapping,
                completion,
                2,
            )
            3 -> {
                val coroutine = SessionCoroutine(
                    target as ViewHandle,
                    holder as Callback1?,
                    state as InputSessionHolder,
                    sink as InputConnectionFactory,
                    completion,
                    3,
                )
                coroutine.subject = value
                return coroutine
            }
            4 -> return SessionCoroutine(
                subject as SubmissionRepository,
                target as String,
                holder as Callback1,
                state as MutableState<Any?>,
                sink as MutableState<Any?>,
                completion,
                4,
            )
            // Passes state, subject and sink in the runner, target state, values order that the
            // animation constructor expects.
            5 -> return SessionCoroutine(state as AnimatableRunner, subject, sink as AnimationValues, completion)
            6 -> {
                val coroutine = SessionCoroutine(
                    target as NavigatorState,
                    state as MutableState<Any?>,
                    holder as FloatStateHolder,
                    sink as MutableState<Any?>,
                    completion,
                )
                coroutine.subject = value
                return coroutine
            }
            7 -> {
                val coroutine = SessionCoroutine(
                    target as PointerScope,
                    holder as Callback3,
                    state as Callback1,
                    sink as GestureCallback,
                    completion,
                )
                coroutine.subject = value
                return coroutine
            }
            // Session id, session state and checked flag. state and sink stay empty until
            // invokeSuspend fills them before suspending.
            8 -> return SessionCoroutine(subject as String?, target as MutableState<Any?>, holder as MutableState<Any?>, completion)
            9 -> return SessionCoroutine(
                subject as ColumnSlot,
                target as FloatStateHolder,
                holder as FloatStateHolder,
                sink as FloatStateHolder,
                state as MutableState<Any?>,
                completion,
            )
            else -> {
                val coroutine = SessionCoroutine(
                    holder as Recomposer,
                    state as RecomposeBlock,
                    sink as PlatformOwner,
                    completion,
                )
                coroutine.subject = value
                return coroutine
            }
        }
    }

    /**
     * Entry point when the block is called. value is cast to Scope, or to EventFlow for variant 6,
     * and a fresh instance from create is started at label 0 with a Unit result. Returns the
     * block's result or the suspension marker.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (variant) {
            0 -> return (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
            1 -> return (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
            2 -> return (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
            // invokeSuspend for variant 3 either suspends or throws, so the marker is returned in
            // place of its result.
            3 -> {
                (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            4 -> return (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
            5 -> return (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
            // Variant 6 receives the back event flow rather than a scope, and create stores it in
            // subject.
            6 -> return (create(value as EventFlow, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
            7 -> return (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
            8 -> return (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
            9 -> return (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
            else -> return (create(value as Scope, completion as Resumable) as SessionCoroutine).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                // Loads the goals unless both targets are already known.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                val fetched: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                    fetched = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = subject as Scope
                    // Skips the fetch when both counts are already positive. Example: with 3 and 2
                    // stored, only the loaded flag in sink becomes true. A 0 in either count
                    // triggers the fetch.
                    if ((target as MutableIntState).intValue > 0 && (holder as MutableIntState).intValue > 0) {
                        (sink as MutableState<Any?>).value = true
                        return UnitValue.INSTANCE
                    }
                    // Starts FetchLambda through Coroutines.async on the scope and awaits it.
                    // Label 1 makes a later resume take the fetched value straight from result.
                    val deferred = Coroutines.async(scope, null, FetchLambda(2, null, 0), 3)
                    this.label = 1
                    fetched = deferred.await(this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                // The awaited value is a ResultBox, so a failed fetch arrives as a ResultFailure
                // value rather than as a thrown exception.
                val outcome = (fetched as ResultBox).value
                val targetCount = target as IntStateHolder
                val secondaryCount = holder as IntStateHolder
                val errorState = state as MutableState<Any?>
                if (outcome !is ResultFailure) {
                    val goals = outcome as List<*>
                    // Prefers the first goal whose status is "active" and falls back to the first
                    // goal of any status. An empty list leaves goal null and the counts unchanged.
                    var goal = goals.firstOrNull { (it as Goal).status == "active" } as Goal?
                    if (goal == null) {
                        goal = ListOps.firstOrNull(goals) as Goal?
                    }
                    if (goal != null) {
                        // A goal with no positive effective target is dropped, so both counts keep
                        // their earlier values. Example: goals [paused with target 5, active with
                        // target 0] pick the active one, which is then dropped.
                        if (goal.effectiveTarget() <= 0) {
                            goal = null
                        }
                        if (goal != null) {
                            (targetCount as MutableIntState).intValue = goal.effectiveTarget()
                            (secondaryCount as MutableIntState).intValue = goal.secondaryTarget
                            // The same effective target is also written to the shared AppScreens
                            // field.
                            AppScreens.activeGoalTarget = goal.effectiveTarget()
                        }
                    }
                    // A successful fetch clears any earlier error, even when no goal was usable.
                    errorState.value = null
                }
                // On failure the error text replaces the previous value. The loaded flag below is
                // set to true on both outcomes.
                if (ResultBox.exceptionOrNull(outcome) != null) {
                    (state as MutableState<Any?>).value = "Couldn't reach the server. Check your connection and try again."
                }
                (sink as MutableState<Any?>).value = true
                return UnitValue.INSTANCE
            }
            1 -> {
                // Runs an input session for the field. It collects a flow built from the value
                // state and hands each emission to CollectorStep with the input service, config
                // and options. The session then ends however collection finishes.
                val fieldState = subject as TextFieldState
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    if (label != 0) {
                        // Rethrowing a resume failure inside the try lets a failed collection
                        // still reach endInputSession.
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val valueState = state as MutableState<Any?>
                        // Flow driven by what ToggleAction reads from the value state.
                        val values = SnapshotFlows.snapshotFlow(ToggleAction(valueState, 4))
                        val collector = CollectorStep(
                            fieldState,
                            target as InputService,
                            holder as SessionConfig,
                            sink as InputOptions,
                            0,
                        )
                        this.label = 1
                        if (values.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Ends the session before rethrowing, so the input session ends whether
                    // collection throws or returns.
                    TextFieldSessions.endInputSession(fieldState)
                    throw e
                }
                // Reached only when collection returns normally, either directly or after a
                // resume.
                TextFieldSessions.endInputSession(fieldState)
                return UnitValue.INSTANCE
            }
            2 -> {
                // Brings the cursor of the text field into view.
                var done: Any? = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // After bringIntoView resumes there is nothing left to do, so this path only
                    // rethrows a failure.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val requester = subject as BringIntoViewTarget
                    val textValue = target as TextValue
                    val delegate = (holder as TextFieldState).textDelegate
                    val layoutResult = (state as LayoutResultProxy).value
                    val offsetMapping = sink as OffsetMapping
                    this.label = 1
                    // The selection end is mapped from the original text into the transformed
                    // text, because the layout result is queried with transformed offsets.
                    val offset = offsetMapping.originalToTransformed(OffsetMapper.end(textValue.selection))
                    val bounds: Bounds
                    // Inside the text the offset's own cursor rectangle is used. At the end of the
                    // text the previous position is used. Example: text "abc" with offset 3
                    // queries cursorRect(2).
                    if (offset < layoutResult.layoutInput.text.rawText.length) {
                        bounds = layoutResult.cursorRect(offset)
                    } else if (offset != 0) {
                        bounds = layoutResult.cursorRect(offset - 1)
                    } else {
                        // Empty text has no position to query. A rectangle one unit wide is built
                        // instead, with the low 32 bits of the default text size, read as an
                        // integer, as its height.
                        val size = TextMetricsUtil.defaultTextSize(delegate.style, delegate.density, delegate.fontFamilyResolver)
                        bounds = Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    if (requester.bringIntoView(bounds, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            3 -> {
                val sessionHolder = state as InputSessionHolder
                val handle = target as ViewHandle
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                // First run builds an input session for the view, publishes it and hands it to
                // startInputMethod. Every path that leaves this block without suspending throws.
                val failure: Throwable = if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val scope = subject as Scope
                    val inputMethodManager = InputMethodManagerWrapper(handle.view)
                    val session = InputSession(
                        handle.view,
                        ConnectionProvider(sink as InputConnectionFactory),
                        inputMethodManager,
                    )
                    // When the feature flag is on, a child job in the scope runs ScrollLambda with
                    // the session holder and the input method manager.
                    if (FeatureFlags.enabled) {
                        Coroutines.launch(scope, null, ScrollLambda(sessionHolder, inputMethodManager, null, 15), 3)
                    }
                    // The optional callback sees the session before it is published in the holder.
                    val onSession = holder as Callback1?
                    onSession?.invoke(session)
                    // Published in the holder and cleared again once the block throws.
                    sessionHolder.current = session
                    try {
                        this.label = 1
                        handle.startInputMethod(session, this)
                        // Returns the marker without checking startInputMethod's result, so only a
                        // resume or a thrown error continues this block.
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A resume with a success value still ends in UnreachableException, while a
                    // failure result is rethrown as it is. Both are caught and thrown again after
                    // cleanup.
                    try {
                        ResultChecks.throwOnFailure(result)
                        throw UnreachableException(0)
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Clears the published session before the failure propagates, so the holder does
                // not keep a session whose method call has ended.
                sessionHolder.current = null
                throw failure
            }
            4 -> {
                // Submits the answer. On success the callback receives the answer. On any
                // Exception the error state gets the message, or "Failed to submit" when the
                // message is null, and the flag in sink becomes false.
                val answer = target as String
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    if (label != 0) {
                        // On the resume path a failed submit is rethrown here, inside the try, so
                        // it reaches the same catch as a failure thrown directly by submit.
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val repository = subject as SubmissionRepository
                        this.label = 1
                        if (repository.submit(answer, this) === suspended) {
                            return suspended
                        }
                    }
                    (holder as Callback1).invoke(answer)
                } catch (e: Exception) {
                    val errorState = state as MutableState<Any?>
                    val message = e.message
                    errorState.value = message ?: "Failed to submit"
                    (sink as MutableState<Any?>).value = false
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                // Animates the runner to the target state, seeking from the current fraction when needed.
                val zeroVelocity = AnimatableRunner.zeroVelocity
                val done = UnitValue.INSTANCE
                val values = sink as AnimationValues
                // Starting velocity, replaced only when a previous seeking animation with a spec
                // supplies one.
                var velocity = AnimatableRunner.defaultVelocity
                val targetState = subject
                val runner = state as AnimatableRunner
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                // The labelled runs let each resume point enter the sequence part way. Label 2
                // continues at the composition wait, label 3 at the state check after it, label 4
                // at applyState, and label 5 resets the fraction and finishes.
                run animated@{
                    run settled@{
                        run framed@{
                            val mutex: Lock
                            val lockedRunner: AnimatableRunner
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                if (label != 5) {
                                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                                }
                                                ResultChecks.throwOnFailure(result)
                                                runner.updateFraction(0.0f)
                                                return done
                                            }
                                            ResultChecks.throwOnFailure(result)
                                            return@animated
                                        }
                                        ResultChecks.throwOnFailure(result)
                                        return@settled
                                    }
                                    ResultChecks.throwOnFailure(result)
                                    return@framed
                                }
                                // Resumed after the mutex was acquired: the runner and mutex come
                                // back from the slots they were saved in.
                                lockedRunner = holder as AnimatableRunner
                                mutex = target as Lock
                                ResultChecks.throwOnFailure(result)
                            } else {
                                ResultChecks.throwOnFailure(result)
                                val value = runner.targetState.value
                                // A new target resets the transition. Running animations end, the
                                // fraction and play time go to 0, the old target is applied as the
                                // current state, and only then is the new target stored.
                                if (targetState != value) {
                                    AnimatableRunner.endAllAnimations(runner)
                                    runner.updateFraction(0.0f)
                                    values.updateTarget(targetState)
                                    values.setPlayTimeNanos(0L)
                                    runner.applyState(value)
                                    runner.targetState.value = targetState
                                }
                                mutex = runner.mutex
                                // Saved in slots so the resume after lock can find them.
                                target = mutex
                                holder = runner
                                this.label = 1
                                if (mutex.lock(this) === suspended) {
                                    return suspended
                                }
                                lockedRunner = runner
                            }
                            // The locked target is read while the runner's mutex is held, and the
                            // finally releases the mutex even if the read throws.
                            val locked = try {
                                lockedRunner.lockedTarget
                            } finally {
                                mutex.unlock(null)
                            }
                            // If the locked target already matches, both the frame wait and the
                            // composition wait are skipped.
                            if (targetState == locked) {
                                return@settled
                            }
                            // Slots are cleared before the next suspension so this instance no
                            // longer holds the mutex or runner through them.
                            target = null
                            holder = null
                            this.label = 2
                            // Long.MIN_VALUE means no frame time has been recorded yet, so the
                            // first frame comes from the context's frame clock with the runner's
                            // frame callback. Later waits use awaitNextFrame.
                            val frame = if (runner.lastFrameNanos == Long.MIN_VALUE) {
                                SnapshotFlows.frameClock(context).withFrame(runner.frameCallback, this)
                            } else {
                                runner.awaitNextFrame(this)
                            }
                            if (frame === suspended) {
                                return suspended
                            }
                        }
                        this.label = 3
                        if (AnimatableRunner.waitForComposition(runner, this) === suspended) {
                            return suspended
                        }
                    }
                    val current = runner.currentState
                    val fraction = runner.fraction
                    // The current state already equals the target, so nothing is animated and the
                    // fraction is left as it is.
                    if (current.value == targetState) {
                        return done
                    }
                    // With the fraction below 1, a seeking animation is prepared to run from the
                    // current fraction to the end. At 1 or above, none is set up.
                    if (fraction.floatValue < 1.0f) {
                        val previous = runner.seekingAnimation
                        // A previous seeking animation without a spec is kept as it stands.
                        // Otherwise the previous one is reset, or a new one is created when there
                        // is none.
                        if (previous == null || previous.spec != null) {
                            val spec = previous?.spec
                            if (previous != null && spec != null) {
                                // Velocity continues from the previous spec at its current
                                // progress. The default velocity is used when the previous
                                // animation has no initial velocity.
                                val initialVelocity = previous.initialVelocity
                                velocity = spec.velocityAt(
                                    previous.progressNanos,
                                    previous.startVector,
                                    zeroVelocity,
                                    initialVelocity ?: velocity,
                                ) as FloatVector
                            } else if (previous != null && previous.progressNanos != 0L) {
                                val duration = previous.durationNanos
                                val seconds = (if (duration == Long.MIN_VALUE) runner.totalDurationNanos else duration) / 1E9f
                                if (!(seconds <= 0.0f)) {
                                    velocity = FloatVector(1.0f / seconds)
                                }
                            }
                            val seeking = previous ?: AnimationSession()
                            val startVector = seeking.startVector
                            seeking.spec = null
                            seeking.finished = false
                            seeking.startValue = fraction.floatValue
                            startVector.set(0, fraction.floatValue)
                            val total = runner.totalDurationNanos
                            seeking.durationNanos = total
                            seeking.progressNanos = 0L
                            seeking.initialVelocity = velocity
                            // The remaining duration covers only the unplayed part. Example:
                            // fraction 0.25 and a total of 400,000,000 ns give round(0.75 ×
                            // 400,000,000) = 300,000,000 ns.
                            seeking.animationDurationNanos = MathUtils.roundToLong((1.0 - fraction.floatValue) * total)
                            runner.seekingAnimation = seeking
                        }
                    }
                    target = null
                    holder = null
                    this.label = 4
                    if (AnimatableRunner.animateToEnd(runner, this) === suspended) {
                        return suspended
                    }
                }
                // After animating to the end, the target becomes the applied state and the runner
                // moves to it. Once that completes, the fraction resets to 0.
                runner.applyState(targetState)
                this.label = 5
                if (AnimatableRunner.moveToTarget(runner, this) === suspended) {
                    return suspended
                }
                runner.updateFraction(0.0f)
                return done
            }
            6 -> {
                // Follows back gesture progress; pops the top entry when the gesture completes.
                val progress = holder as FloatStateHolder
                val inProgress = sink as MutableState<Any?>
                val navigator = target as NavigatorState
                val backStack = state as MutableState<Any?>
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                var entry: BackStackEntry? = null
                var cancelled = false
                // On resume the entry comes back from subject. A CancellationException from the
                // collection is recorded here rather than thrown.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    entry = subject as BackStackEntry?
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = subject as EventFlow
                    // With at least two entries, progress restarts at 0 and the top entry, then
                    // the one below it, go to navigator.push. With fewer entries nothing is pushed
                    // and entry stays null.
                    if ((backStack.value as List<*>).size > 1) {
                        (progress as MutableFloatState).floatValue = 0.0f
                        entry = ListOps.lastOrNull(backStack.value as List<*>) as BackStackEntry?
                        navigator.push(entry!!)
                        navigator.push((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as BackStackEntry)
                    }
                    try {
                        val collector = BackEventCollector(backStack, inProgress, progress)
                        // subject no longer needs the flow, so it holds the entry for the resume.
                        subject = entry
                        this.label = 1
                        if (events.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                }
                // A normal end of the event flow counts as a completed gesture. If two or more
                // entries remain, the in-progress flag is cleared and the entry is popped.
                if (!cancelled) {
                    try {
                        if ((backStack.value as List<*>).size > 1) {
                            inProgress.value = false
                            navigator.pop(entry!!, false)
                        }
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                }
                // A cancelled gesture only clears the in-progress flag, and only when two or more
                // entries remain. Nothing is popped.
                if (cancelled && (backStack.value as List<*>).size > 1) {
                    inProgress.value = false
                }
                return UnitValue.INSTANCE
            }
            7 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = subject as Scope
                    val pointerScope = target as PointerScope
                    // The handler gets the scope and the three callbacks. Gestures.detect runs it
                    // over the pointer scope, and this block finishes when detection returns.
                    val handler = GestureHandler(scope, holder as Callback3, state as Callback1, sink as GestureCallback, null)
                    this.label = 1
                    if (Gestures.detect(pointerScope, handler, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                // Looks up an active voice session when none was given.
                val done = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                var session: ActiveVoiceSession? = null
                val sessionState: MutableState<Any?>
                var failure: Exception? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    sessionState = sink as MutableState<Any?>
                    try {
                        ResultChecks.throwOnFailure(result)
                        session = result as ActiveVoiceSession?
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A known session id ends the block at once, leaving the session state and the
                    // checked flag unchanged.
                    if (subject as String? != null) {
                        return done
                    }
                    sessionState = target as MutableState<Any?>
                    try {
                        val probe = ProbeLambda(2, null, 3)
                        // state and sink both keep the session state, and the resume path reads it
                        // back from sink.
                        state = sessionState
                        sink = sessionState
                        this.label = 1
                        // The probe gets 3000 ms. Any Exception from the probe or the time limit
                        // is caught, logged with its message and leaves the session null.
                        val probed = Coroutines.withTimeout(3000L, probe, this)
                        if (probed === suspended) {
                            return suspended
                        }
                        session = probed as ActiveVoiceSession?
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    LogUtils.warn("active-session probe failed: ", failure.message, "SessionGate")
                }
                // Set on both outcomes: the session state gets the found session or null, then the
                // checked flag becomes true.
                sessionState.value = session
                (holder as MutableState<Any?>).value = true
                return done
            }
            9 -> {
                // Resets the values five seconds after the timestamp was set.
                val done = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A timestamp of 0 means there is nothing to reset, so the block ends without
                    // waiting.
                    if ((subject as ColumnSlot).longValue == 0L) {
                        return done
                    }
                    this.label = 1
                    // The five seconds count from when this block runs, not from the stored
                    // timestamp. Afterwards visibility becomes false, the restored value 1 and the
                    // two cleared values 0. If the delay throws, none of this happens.
                    if (Coroutines.delay(5000L, this) === suspended) {
                        return suspended
                    }
                }
                (state as MutableState<Any?>).value = false
                (target as MutableFloatState).floatValue = 1.0f
                (holder as MutableFloatState).floatValue = 0.0f
                (sink as MutableFloatState).floatValue = 0.0f
                return done
            }
            else -> {
                // Registers the recomposer as running, runs the recompose loop and unregisters it afterwards.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = this.label
                val callingJob: JobHandle
                val unregister: DisposeHandle
                var failure: Throwable? = null
                // First run claims the recomposer for the calling job, registers an apply observer
                // and adds the recomposer's entry to the shared running set. It then invalidates
                // the known compositions and runs the recompose loop.
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    callingJob = Coroutines.jobOf((subject as Scope).scopeContext())
                    val recomposer = holder as Recomposer
                    // Under the state lock, a stored close cause is rethrown, a state at or below
                    // ShuttingDown fails and a second runner fails. These throws happen before any
                    // registration, so there is nothing to undo.
                    synchronized(recomposer.stateLock) {
                        val cause = recomposer.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((recomposer.stateFlow.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        // Claimed by the calling job. The cleanup clears runnerJob only if it
                        // still holds this job.
                        recomposer.runnerJob = callingJob
                        recomposer.deriveStateLocked()
                    }
                    val observer = ObserverLambda(holder as Recomposer, 3)
                    // The global snapshot is advanced before the observer is added. The observer
                    // list is replaced with a new list under GlobalSnapshot.lock rather than
                    // changed in place.
                    GlobalSnapshot.advance(GlobalSnapshot.globalSnapshot)
                    synchronized(GlobalSnapshot.lock) {
                        GlobalSnapshot.applyObservers = ListOps.plus(GlobalSnapshot.applyObservers as Collection<*>, observer)
                    }
                    // Disposed in the cleanup to remove the observer again.
                    unregister = DisposeHandle(observer, 6)
                    val entry = (holder as Recomposer).entry
                    // Lock-free add of the entry to the running set. It builds an updated copy and
                    // retries from a fresh read whenever compareAndSet loses a race.
                    while (true) {
                        val running = Recomposer.runningRecomposers
                        val current = running.value as PersistentSetView
                        var updated = current as OrderedSet
                        val end = EndMarker.INSTANCE
                        val links = updated.links
                        // An entry already present leaves the set unchanged, and the identity
                        // check below then skips compareAndSet.
                        if (!links.containsKey(entry)) {
                            if (updated.isEmpty()) {
                                // Example: the empty set becomes entry E linked (end, end), with E
                                // as both first and last.
                                val map = links.put(entry, Links(end, end))
                                updated = OrderedSet(entry, entry, map)
                            } else {
                                val last = updated.last
                                val lastLinks = links.get(last)!! as Links
                                // Example: set {A} with A linked (end, end) plus B gives A linked
                                // (end, B), B linked (A, end), first A and last B.
                                val map = links.put(last, Links(lastLinks.previous, entry)).put(entry, Links(last, end))
                                updated = OrderedSet(updated.first, entry, map)
                            }
                        }
                        if (current !== updated && !running.compareAndSet(current, updated)) {
                            continue
                        }
                        try {
                            val active = holder as Recomposer
                            // Known compositions are taken under the state lock and each is fully
                            // invalidated, so the loop recomposes all of them.
                            val compositions = synchronized(active.stateLock) {
                                active.takeKnownCompositions()
                            }
                            val size = compositions.size
                            for (index in 0 until size) {
                                (compositions[index] as Composition).invalidateAll()
                            }
                            val loop = RecomposeLambda(state as RecomposeBlock, sink as PlatformOwner, null, 4)
                            // The calling job and dispose handle are saved in slots for the resume
                            // path.
                            subject = callingJob
                            target = unregister
                            this.label = 1
                            if (Coroutines.coroutineScope(loop, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // A failure from the loop is kept so cleanup still runs before it is
                            // rethrown.
                            failure = e
                        }
                        break
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after the loop: restores what cleanup needs and captures any failure
                    // carried by the result.
                    unregister = target as DisposeHandle
                    callingJob = subject as JobHandle
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs whether the loop ended normally or with a failure. It removes the
                // observer, releases runnerJob only if it is still this job, derives the state
                // again and removes the entry from the running set. Any failure is then rethrown.
                unregister.dispose()
                val recomposer = holder as Recomposer
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === callingJob) {
                        recomposer.runnerJob = null
                    }
                    recomposer.deriveStateLocked()
                }
                RecomposerEntry.remove((holder as Recomposer).entry)
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * Captures the pointer gesture block: the pointer scope, a three-argument and a one-argument
     * callback, and a gesture callback. create fills subject with the scope.
     */
    constructor(
        pointerScope: PointerScope,
        onGesture: Callback3,
        onEvent: Callback1,
        callback: GestureCallback,
        completion: Resumable,
    ) : super(2, completion) {
        variant = 7
        target = pointerScope
        holder = onGesture
        state = onEvent
        sink = callback
    }

    /**
     * General constructor for variants 2 and 4: the five values go to subject, target, holder,
     * state and sink, in that order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Resumable,
        variant: Int,
    ) : super(2, completion) {
        this.variant = variant
        subject = first
        target = second
        holder = third
        state = fourth
        sink = fifth
    }

    /**
     * General constructor for variants 0 and 3: the four values go to target, holder, state and
     * sink, and create fills subject.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Resumable,
        variant: Int,
    ) : super(2, completion) {
        this.variant = variant
        target = first
        holder = second
        state = third
        sink = fourth
    }

    /**
     * Captures the voice session probe block. state and sink stay null until invokeSuspend uses
     * them.
     */
    constructor(
        sessionId: String?,
        sessionState: MutableState<Any?>,
        checkedState: MutableState<Any?>,
        completion: Resumable,
    ) : super(2, completion) {
        variant = 8
        subject = sessionId
        target = sessionState
        holder = checkedState
    }

    /**
     * Captures the animation block: the runner, the target state to reach and the animation
     * values.
     */
    constructor(
        runner: AnimatableRunner,
        targetState: Any?,
        values: AnimationValues,
        completion: Resumable,
    ) : super(2, completion) {
        variant = 5
        state = runner
        subject = targetState
        sink = values
    }

    /**
     * Captures the back gesture block. create fills subject with the event flow.
     */
    constructor(
        navigator: NavigatorState,
        backStack: MutableState<Any?>,
        progress: FloatStateHolder,
        inProgress: MutableState<Any?>,
        completion: Resumable,
    ) : super(2, completion) {
        variant = 6
        target = navigator
        state = backStack
        holder = progress
        sink = inProgress
    }

    /**
     * Captures the timed reset block: the timestamp slot, the value set to 1, the two values set
     * to 0 and the visibility state set to false.
     */
    constructor(
        timestamp: ColumnSlot,
        restoredValue: FloatStateHolder,
        clearedValue: FloatStateHolder,
        otherClearedValue: FloatStateHolder,
        visible: MutableState<Any?>,
        completion: Resumable,
    ) : super(2, completion) {
        variant = 9
        subject = timestamp
        target = restoredValue
        holder = clearedValue
        sink = otherClearedValue
        state = visible
    }

    /**
     * Captures the recomposer run block: the recomposer, the block the loop runs and the platform
     * owner. create fills subject with the calling scope.
     */
    constructor(
        recomposer: Recomposer,
        block: RecomposeBlock,
        owner: PlatformOwner,
        completion: Resumable,
    ) : super(2, completion) {
        variant = 10
        holder = recomposer
        state = block
        sink = owner
    }
}
