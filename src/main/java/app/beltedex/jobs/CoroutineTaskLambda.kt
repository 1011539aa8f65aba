/*
 * Runs one of many unrelated coroutine jobs, chosen by an integer task index, behind a single
 * suspending function object: speech queue draining, camera focusing on selected nodes, password
 * reset, mind map loading, countdowns, practice item fetching, animations, text classification,
 * scroll capture, session ticking and state-flow sharing. Secondary constructors either fix the
 * index or take it as an argument, and place up to four captured values in fixed slots. invoke
 * casts those slots back to the types its branch expects and uses the call's receiver as a scope
 * or sharing command where the branch needs one. Branch 16 drives branch 15 by building a fresh
 * instance for each sharing command.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.beltedex.jobs

import android.graphics.Rect
import android.os.SystemClock
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import vallavik.VallaVikCamera
import vallavik.VallaVikLayout
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.repository.PracticeSession
import data.StudyRepository
import di.AppServices
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import mindmap.BrainMapUiState
import prefs.SessionStore
import ticker.SessionTicker
import tutor.SpeechKind
import tutor.SpeechStatus
import tutor.TutorSpeechPipeline

/**
 * The four capture fields are untyped slots whose meaning depends on taskIndex, so a caller must
 * place values in the slots and with the types the chosen branch casts to, or invoke fails with
 * ClassCastException.
 */
class CoroutineTaskLambda private constructor(
    private val taskIndex: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Task 5: create goes into the second slot, block into the third and holder into the fourth,
     * matching the order branch 5 reads them back.
     */
    constructor(
        create: (CoroutineScope) -> Any?,
        holder: AtomicReference<*>,
        block: suspend (Any?) -> Any?,
    ) : this(5, null, create, block, holder)

    /**
     * Fills all four slots in argument order, for branches that read the first slot, such as 2, 3,
     * 7, 8, 9, 13 and 16.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        taskIndex: Int,
    ) : this(taskIndex, first, second, third, fourth)

    /**
     * Leaves the first slot null, so only branches that ignore firstCapture may be built this way.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        taskIndex: Int,
    ) : this(taskIndex, null, second, third, fourth)

    /**
     * Only the fourth slot is set, which suits branches such as 1 and 14 that read just that slot
     * plus the receiver.
     */
    constructor(fourth: Any?, taskIndex: Int) : this(taskIndex, null, null, null, fourth)

    constructor(helper: o0.q_2, block: suspend (Any?) -> Any?) : this(11, null, null, helper, block)

    constructor(toolingState: MutableState<*>, transition: n.f0_2) : this(10, null, null, toolingState, transition)

    /**
     * Any index not matched below falls through to the else branch, so an unexpected index fails
     * on its casts rather than being rejected up front.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (taskIndex) {
            0 -> {
                // When the flag is false the task returns at once without touching the channel or
                // the callback.
                if (!(secondCapture as c.p_2).a) return Unit
                // The flag is handed to the wrapper around the progress flow and checked after the
                // callback returns; if it is still false, the task fails with
                // IllegalStateException.
                val collected = Ref.BooleanRef()
                val onProgress = thirdCapture as suspend (Flow<Any?>) -> Any?
                val progress = ((fourthCapture as c.o_2).c as ReceiveChannel<Any?>).consumeAsFlow()
                onProgress(sa.l_2(progress, c.m_2(collected, null, 0)))
                if (!collected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                Unit
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val pipeline = fourthCapture as TutorSpeechPipeline
                val jobNumber = Ref.IntRef()
                // Chunks are handled one at a time: each is spoken in its own child job, and the
                // join below makes the next chunk wait until the previous one has finished, so
                // chunks from this loop never overlap.
                for (chunk in pipeline.queue) {
                    // The counter only numbers chunks for the log line and the speaking job.
                    jobNumber.element++
                    pipeline.currentKind.value = chunk.kind
                    pipeline.status.value = SpeechStatus.STREAMING
                    Log.d(
                        "TutorTts",
                        "[PIPE] job #${jobNumber.element} len=${chunk.text.length} kind=${chunk.kind}" +
                            " elapsed=${pipeline.elapsedMillis()}ms",
                    )
                    val speakJob = scope.launch(block = a0.i_2(pipeline, chunk, jobNumber, null, 2))
                    // currentJob points at the running speech while it plays and is reset to null
                    // after join, so it never refers to a finished job from this loop.
                    pipeline.currentJob = speakJob
                    speakJob.join()
                    pipeline.currentJob = null
                    // Back to idle once nothing more is queued
                    if (pipeline.queue.isEmpty) {
                        pipeline.status.value = SpeechStatus.IDLE
                        pipeline.currentKind.value = SpeechKind.NONE
                        pipeline.isSpeaking.value = false
                    }
                }
                Unit
            }
            2 -> {
                val layout = firstCapture as VallaVikLayout
                val selectedIds = secondCapture as Set<String>
                val camera = thirdCapture as VallaVikCamera
                val focusCounter = fourthCapture as MutableIntState
                // The extremes start at the opposite ends of the float range, so the first usable
                // node replaces all four through min and max.
                var maxRight = -Float.MAX_VALUE
                var hasBounds = false
                var minTop = Float.MAX_VALUE
                var minLeft = Float.MAX_VALUE
                var maxBottom = -Float.MAX_VALUE
                for (id in selectedIds) {
                    val node = layout.nodes[id] ?: continue
                    val bounds = node.bounds()
                    val left = bounds.left
                    val bottom = bounds.bottom
                    val right = bounds.right
                    val top = bounds.top
                    // Nodes with any non-finite edge, or with no extent in either direction, are
                    // skipped; a node 0 wide but 5 tall still counts.
                    if (left.isFinite() && top.isFinite() && right.isFinite() && bottom.isFinite() &&
                        (right - left > 0f || bottom - top > 0f)
                    ) {
                        minLeft = min(minLeft, left)
                        minTop = min(minTop, top)
                        maxRight = max(maxRight, right)
                        maxBottom = max(maxBottom, bottom)
                        hasBounds = true
                    }
                }
                // The counter is bumped on every call, even when the camera ends up not moving.
                focusCounter.intValue = focusCounter.intValue + 1
                if (hasBounds && selectedIds.isNotEmpty()) {
                    // Give single points or flat lines a minimal extent
                    if (maxRight - minLeft < 1f) {
                        // A single point at x = 100 gives minLeft 92 and maxRight 108, a 16-unit
                        // extent.
                        minLeft -= 8f
                        maxRight += 8f
                    }
                    if (maxBottom - minTop < 1f) {
                        minTop -= 8f
                        maxBottom += 8f
                    }
                    // The bounds must still be non-empty after widening, or the camera is left
                    // untouched.
                    if (!(minLeft >= maxRight || minTop >= maxBottom)) {
                        val width = maxRight - minLeft
                        // Scaling by 1.8 leaves a margin of 0.4 of the size on each side, which is
                        // why the offsets below shift by 0.4 times the width and height.
                        val paddedWidth = width * 1.8f
                        val height = maxBottom - minTop
                        val paddedHeight = 1.8f * height
                        val fitScaleX = camera.viewportSize.width / paddedWidth
                        val fitScaleY = camera.viewportSize.height / paddedHeight
                        val baseScale = camera.baseScale()
                        // Zoom is expressed relative to the camera's base scale. Example: viewport
                        // 1000 by 800, box 200 by 100, padded to 360 by 180, gives fit scales 2.78
                        // and 4.44; the smaller, 2.78, wins, and with base scale 1 the zoom is
                        // 2.78.
                        val zoom = min(fitScaleX, fitScaleY) / baseScale
                        val centerX = camera.viewportSize.width / 2f
                        val centerY = camera.viewportSize.height / 2f
                        val scale = baseScale * zoom
                        // This reduces to centerX minus (minLeft + width / 2) times scale, so the
                        // centre of the box lands at the viewport centre. With minLeft 100, width
                        // 200 and scale 2.78, offsetX = 500 - 200 * 2.78 = -56.
                        val offsetX = centerX - (paddedWidth / 2f + (minLeft - width * 0.4f)) * scale
                        val offsetY = centerY - (paddedHeight / 2f + (minTop - height * 0.4f)) * scale
                        val shiftX = -camera.contentView.x * scale
                        val shiftY = -camera.contentView.y * scale
                        val clampedOffset = Offset(
                            (camera.viewportSize.width - camera.contentView.width * scale) / 2f + (offsetX - shiftX) -
                                (camera.viewportSize.width - camera.contentView.width * scale) / 2f,
                            (camera.viewportSize.height - camera.contentView.height * scale) / 2f + (offsetY - shiftY) -
                                (camera.viewportSize.height - camera.contentView.height * scale) / 2f,
                        )
                        // Only zoom and the computed offset go to the camera, animated over 400
                        // ms.
                        camera.animateTo(zoom, Offset(offsetX, offsetY), 400L)
                    }
                } else if (selectedIds.isEmpty()) {
                    // An empty selection resets to zoom 1 and a zero offset; a non-empty selection
                    // with no usable bounds leaves the camera where it is.
                    camera.animateTo(1f, Offset.Zero, 300L)
                }
                Unit
            }
            3 -> {
                val errorMessage = thirdCapture as MutableState<String?>
                // The success state is set only when the repository returns true. A false result
                // or an exception sets the error message instead, and the busy flag in the fourth
                // slot is cleared after either outcome.
                try {
                    if (AppServices.repository().sendPasswordReset(firstCapture as String)) {
                        (secondCapture as MutableState<Boolean>).value = true
                    } else {
                        errorMessage.value = "Could not send reset email"
                    }
                } catch (e: Exception) {
                    errorMessage.value = e.message ?: "Failed to send reset email"
                }
                (fourthCapture as MutableState<Boolean>).value = false
                Unit
            }
            4 -> {
                val uiState = fourthCapture as MutableState<BrainMapUiState>
                // Loading is switched on and any old error cleared before the request, so the UI
                // never shows a stale error while fetching.
                uiState.value = uiState.value.copy(isLoading = true, error = null)
                val newState = try {
                    // A missing or non-numeric user id ends loading without a fetch and without an
                    // error.
                    val userId = SessionStore.userId().toIntOrNull()
                    if (userId == null) {
                        uiState.value.copy(isLoading = false)
                    } else {
                        val current = uiState.value
                        val vallaVik = AppServices.repository().vallaVik(userId)
                        current.copy(isLoading = false, vallaVik = vallaVik)
                    }
                } catch (e: Exception) {
                    // On failure the previously loaded data stays in the copied state; only
                    // loading and error change.
                    uiState.value.copy(isLoading = false, error = e.message ?: "Could not load your mind map.")
                }
                // The result is written in one step, so observers see loading end together with
                // the data or the error.
                uiState.value = newState
                Unit
            }
            5 -> {
                val scope = receiver as CoroutineScope
                val holder = fourthCapture as AtomicReference<k1.t_2?>
                // The entry pairs this coroutine's job with the value produced by create for this
                // scope.
                val entry = k1.t_2(scope.coroutineContext.job, (secondCapture as (CoroutineScope) -> Any?)(scope))
                // Cancel whatever run was active before this one
                val previous = holder.getAndSet(entry)
                if (previous != null) {
                    // The previous run is cancelled and awaited before the block starts, so two
                    // runs sharing this holder never execute at the same time.
                    previous.a.cancelAndJoin()
                }
                try {
                    (thirdCapture as suspend (Any?) -> Any?)(entry.b)
                } finally {
                    // compareAndSet clears the holder only if it still holds this entry; when a
                    // newer run has already replaced it, the newer entry is kept.
                    holder.compareAndSet(entry, null)
                }
            }
            // coroutineScope makes invoke return only after every child started by the built block
            // has completed.
            6 -> coroutineScope(
                b9.y_2(
                    receiver as l2.p0,
                    secondCapture as (Any?) -> Any?,
                    thirdCapture as m0.b_2,
                    fourthCapture as m0.m_2,
                    null,
                    3,
                ),
            )
            7 -> {
                val repository = firstCapture as StudyRepository
                val id = secondCapture as String
                val onFinished = thirdCapture as (String) -> Any?
                val secondsLeft = fourthCapture as MutableIntState
                // Counts down once per second. Starting at 3, three delays bring it to 0 and the
                // loop breaks; a value already at 0 or below returns at once without finalizing.
                while (true) {
                    if (secondsLeft.intValue <= 0) return Unit
                    delay(1000L)
                    secondsLeft.intValue = secondsLeft.intValue - 1
                    if (secondsLeft.intValue <= 0) break
                }
                try {
                    // onFinished runs whether finalizeItem succeeds or throws, so the caller is
                    // always told the countdown ended.
                    repository.finalizeItem(id)
                    onFinished(id)
                } catch (e: Exception) {
                    onFinished(id)
                }
                Unit
            }
            8 -> {
                val session = (secondCapture as MutableState<PracticeSession?>).value
                // The next item is fetched only when both a session and an answer result are
                // present.
                if (session == null || (thirdCapture as MutableState<PracticeAnswerResult?>).value == null) {
                    return Unit
                }
                try {
                    // The new question goes to the state in the fourth slot.
                    val result = (firstCapture as StudyRepository).nextPracticeItem(session.id)
                    (fourthCapture as MutableState<Any?>).value = result.question
                } catch (e: Exception) {
                }
                Unit
            }
            9 -> {
                val animatable = secondCapture as Animatable<Any?, AnimationVector>
                // Animating is skipped when the target already equals the requested value, so
                // repeated calls do not restart a running animation.
                if (firstCapture == animatable.targetValue) return Unit
                // The spec is read from State at call time, so the newest spec is used.
                animatable.animateTo(firstCapture, (thirdCapture as State<AnimationSpec<Any?>>).value)
                val listener = (fourthCapture as State<((Any?) -> Any?)?>).value
                // The listener, if any, is called with the value reached once animateTo returns.
                listener?.invoke(animatable.value)
                Unit
            }
            10 -> {
                val scope = receiver as CoroutineScope
                // The scale starts at 1 and is shared with the per-frame callback, then read after
                // every frame.
                val durationScale = Ref.FloatRef()
                durationScale.element = 1f
                // The loop has no exit condition and runs until the coroutine is cancelled.
                while (true) {
                    if (coroutineContext[l2.w1_2.i] != null) {
                        throw ClassCastException()
                    }
                    coroutineContext.monotonicFrameClock.withFrameNanos(
                        c8.l_2(9, fourthCapture as n.f0_2, durationScale, scope, thirdCapture as MutableState<*>),
                    )
                    // Animations are off: wait until the scale becomes positive again
                    if (durationScale.element == 0f) {
                        snapshotFlow(a0.b_2(scope, 24)).first(n.e0_2(2, null))
                    }
                }
            }
            11 -> {
                val helper = thirdCapture as o0.q_2
                // Access to the cached classifier is serialised by the helper's lock: a cached
                // instance is reused unless it is destroyed, otherwise a new one is obtained
                // inside the lock.
                val classifier = helper.e.withLock {
                    val cached = helper.f
                    if (cached != null && !cached.isDestroyed) {
                        cached
                    } else {
                        pa.a0_2.C(300L, b8.f_2(helper, null, 1)) as TextClassifier?
                    }
                }
                pa.a0_2.C(200L, a0.j_2(classifier, fourthCapture as suspend (Any?) -> Any?, null))
            }
            12 -> {
                val scope = receiver as CoroutineScope
                val state = secondCapture as n.y0_2
                val target = thirdCapture
                val currentState = state.c
                val fraction = state.h
                // If the state is not at the target yet, the transition is handed on; otherwise
                // the fraction is animated down to 0.
                if (currentState.value != target) {
                    val transition = state.e
                    if (transition != null) {
                        n.n0_2.a(state.k, n.s0_2(transition, state, target, null))
                    }
                } else {
                    // The stored value is scaled down by 1,000,000; 300,000,000 gives 300, and a
                    // remaining fraction of 0.5 then yields a 150 ms tween, so the duration
                    // shrinks with what is left.
                    val durationMillis = ((fourthCapture as n.t1_2).l.value as Number).toLong() / 1000000
                    val startValue = fraction.floatValue
                    animate(
                        startValue,
                        0f,
                        animationSpec = tween((fraction.floatValue * durationMillis).toInt()),
                        block = l2.l0_2(scope, state, target, 4),
                    )
                }
                Unit
            }
            13 -> {
                // The platform Rect is turned into an IntRect for the capture call, and the result
                // is turned back into a Rect for the consumer.
                val rect = thirdCapture as Rect
                val captured = r2.c_2.a(
                    firstCapture as r2.c_2,
                    secondCapture as ScrollCaptureSession,
                    IntRect(rect.left, rect.top, rect.right, rect.bottom),
                )
                (fourthCapture as Consumer<Rect>).accept(captured.toAndroidRect())
                Unit
            }
            14 -> {
                val scope = receiver as CoroutineScope
                val sessionTicker = fourthCapture as SessionTicker
                // The start time is taken once, before the first tick.
                sessionTicker.lastStartMillis = SystemClock.elapsedRealtime()
                // Ticks about every 100 ms until the scope is cancelled; holding tickLock keeps
                // each tick from running alongside other holders of that lock.
                while (scope.isActive) {
                    sessionTicker.tickLock.withLock {
                        sessionTicker.tick()
                    }
                    delay(100L)
                }
                Unit
            }
            15 -> {
                val shared = thirdCapture as MutableStateFlow<Any?>
                // START copies upstream into the shared flow until cancelled, and STOP does
                // nothing. A reset either clears the replay cache or restores the value in the
                // fourth slot.
                when (receiver as SharingCommand) {
                    SharingCommand.START -> (secondCapture as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // NO_VALUE in the fourth slot marks that no initial value was given, so
                        // there is nothing to restore.
                        if (fourthCapture === NO_VALUE) {
                            shared.resetReplayCache()
                        } else {
                            shared.tryEmit(fourthCapture)
                        }
                    }
                }
                Unit
            }
            16 -> {
                val started = firstCapture as SharingStarted
                val upstream = secondCapture as Flow<Any?>
                val shared = thirdCapture as MutableStateFlow<Any?>
                // Eagerly collects at once, while any strategy other than Eagerly or Lazily is
                // driven by the commands it derives from the subscription count.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                } else if (started !== SharingStarted.Lazily) {
                    // collectLatest cancels the running command handler when a new distinct
                    // command arrives, which is how STOP interrupts a START collection.
                    started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest { command ->
                        CoroutineTaskLambda(upstream, shared, fourthCapture, 15)(command)
                    }
                } else {
                    // Lazily: wait for the first subscriber before collecting
                    shared.subscriptionCount.first(k9.a_2(2, null, 2))
                    upstream.collect(shared)
                }
                Unit
            }
            else -> {
                // Every index not listed above lands here, collecting snapshot changes of the
                // owner into the built collector.
                val owner = firstCapture as x.r_2
                snapshotFlow(t0.m2(owner, 0)).collect(
                    d0.g0_2(
                        owner,
                        secondCapture as (Any?) -> Any?,
                        thirdCapture as u0.x_2,
                        fourthCapture as ja.d_2,
                        2,
                    ),
                )
                Unit
            }
        }
    }
}
