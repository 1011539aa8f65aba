/*
 * Packs many unrelated callbacks into one function object. A constructor stores a branch number
 * and four untyped slots, and invoke switches on branch, casts the slots and its argument to the
 * types that case expects, then acts. The cases cover WebView loading, chat image sending, lazy
 * list contents, a text input session, diagram drawing, zoom reset, email submission, animation
 * frames, a permission check and child size sums. The constructors differ in parameter order and
 * in which branch they fix, so callers must put each value in the slot its case reads. Every case
 * returns Unit except case 3.
 */
@file:Suppress("UNCHECKED_CAST")

package app.tutor.ui
import t1.*

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.beltedex.jobs.CoroutineTaskLambda
import app.learn.HubSnapshot
import app.learn.MoodStyle
import app.navigation.routes.AppHelpers
import app.repo.StudyRepo
import app.setmodel.SetSummary
import app.setmodel.VocabEntry
import app.tutor.ui2.CallbackDispatcher
import app.tutor.ui2.TutorChatUi
import app.ui.dashboard.DashboardCards
import app.ui.subject.SubjectList
import app.ui.text.TextExerciseScreen
import app.ui.whiteboard.DiagramElement
import app.ui.whiteboard.DiagramRenderer
import app.ui.whiteboard.ViewportAnimator
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TutorChatStore
import com.beltedex.shared.util.currentTimeMillis
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TutorScreenLambda : (Any?) -> Any? {
    /**
     * Takes the slots in the order B, C, A, D with the branch last. Any branch outside 0 to 14
     * reaches the else case.
     */
    constructor(
        capturedB: Any?,
        capturedC: Any?,
        capturedA: Any?,
        capturedD: Any?,
        branch: Int,
    ) {
        this.branch = branch
        this.capturedB = capturedB
        this.capturedC = capturedC
        this.capturedA = capturedA
        this.capturedD = capturedD
    }

    override operator fun invoke(p1: Any?): Any? {
        // A slot whose class does not match its cast throws ClassCastException here, on invoke
        // rather than at construction.
        return when (branch) {
            0 -> {
                val html = capturedB as String
                val scrollOffset = capturedA as MutableState<Float>
                val contentHeight = capturedD as MutableState<Float>
                val baseUrl = capturedC as String
                val webView = p1 as NonTouchWebView
                // The WebView tag remembers the last HTML string loaded, so an equal string causes
                // no reload. A new string first resets scroll offset and content height to 0, then
                // loads with baseUrl.
                if (webView.tag != html) {
                    webView.tag = html
                    scrollOffset.value = 0.0f
                    contentHeight.value = 0.0f
                    webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
                }
                Unit
            }
            1 -> {
                val context = capturedB as Context
                val chatStore = capturedC as TutorChatStore
                val pendingImageUri = capturedA as MutableState<Uri?>
                val draftText = capturedD as MutableState<String>
                val success = p1 as Boolean
                // The pending URI is cleared before success is checked, so a failed or cancelled
                // result also discards it.
                val uri = pendingImageUri.value
                pendingImageUri.value = null
                if (success && uri != null) {
                    val image = TutorChatUi.readImageFromUri(context, uri)
                    // If the image cannot be read, nothing is sent and the draft is kept.
                    // Otherwise the trimmed draft goes with the image and the draft is emptied.
                    if (image != null) {
                        val (bytes, mimeType, fileName) = image
                        chatStore.sendImageMessage(bytes, mimeType, fileName, draftText.value.trim())
                        draftText.value = ""
                    }
                }
                Unit
            }
            2 -> {
                val openState = capturedB as TutorChatStore.ChatState.Open
                val onTurnAction = capturedC as (Any?) -> Any?
                val chatStore = capturedA as TutorChatStore
                val listState = capturedD as State<*>
                val listScope = p1 as LazyListScope
                val turns = openState.turns
                // Turns are keyed by id, and lazy list keys must be unique, so repeated turn ids
                // would throw. The thinking row follows all turns, but only while streaming.
                listScope.items(turns, key = { it.id }) { turn ->
                    TutorChatUi.TurnView(turn, onTurnAction, chatStore, listState)
                }
                if (openState.isStreaming) {
                    listScope.item { TutorChatUi.ThinkingIndicator() }
                }
                Unit
            }
            3 -> {
                val fieldState = capturedB as d0.c1_2
                val inputService = capturedC as b3.a0_2
                val fieldValue = capturedA as androidx.compose.ui.text.input.TextFieldValue
                val imeOptions = capturedD as b3.k_2
                // When fieldState.b() is false nothing is set up, yet the case still returns
                // d0.i0_2().
                if (fieldState.b()) {
                    val processor = fieldState.d
                    val onValueChange = fieldState.v
                    val onImeAction = fieldState.w
                    // The ref reaches the dispatcher empty and is filled only after the session
                    // exists, so the dispatcher sees the session only through sessionRef.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = CallbackDispatcher(processor, onValueChange, sessionRef, 6)
                    val platformService = inputService.a
                    platformService.g(fieldValue, imeOptions, onEditCommand, onImeAction)
                    val session = b3.f0_2(inputService, platformService)
                    // The same session object ends up in inputService.b, sessionRef and
                    // fieldState.e.
                    inputService.b.set(session)
                    sessionRef.element = session
                    fieldState.e = session
                }
                d0.i0_2()
            }
            4 -> {
                val renderer = capturedB as DiagramRenderer
                val viewport = capturedC as ViewportAnimator
                val frameTick = capturedA as MutableIntState
                val matrixState = capturedD as State<*>
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // Read so the canvas is redrawn on every tick
                frameTick.intValue
                val stateMatrix = (matrixState.value as r1.h0_2).a
                // Without a diagram nothing is drawn. canvasSize is set before update() so it sees
                // the current size, and set again after so any change update() makes to it is
                // overwritten.
                if (renderer.diagram != null) {
                    viewport.canvasSize = drawScope.c()
                    viewport.update()
                    viewport.canvasSize = drawScope.c()
                    val transform = viewport.transformMatrix()
                    val drawContext = drawScope.e0()
                    val previousSize = drawContext.v()
                    drawContext.n().f()
                    // restoreTransform runs with previousSize even when an element's draw throws.
                    try {
                        ((drawContext.j as o2.c_2).j as b3.m_2).n().i(transform)
                        for (element in renderer.elements as List<*>) {
                            (element as DiagramElement).draw(drawScope)
                        }
                    } finally {
                        AppHelpers.restoreTransform(drawContext, previousSize)
                    }
                }
                Unit
            }
            5 -> {
                val scale = capturedB as MutableFloatState
                val offsetX = capturedC as MutableFloatState
                val offsetY = capturedD as MutableFloatState
                val lastResetTime = capturedA as MutableState<Long>
                scale.floatValue = 1.0f
                offsetX.floatValue = 0.0f
                offsetY.floatValue = 0.0f
                lastResetTime.value = 0L
                Unit
            }
            6 -> {
                val scope = capturedB as CoroutineScope
                val isLoading = capturedA as MutableState<Boolean>
                val errorMessage = capturedD as MutableState<String?>
                val isSent = capturedC as MutableState<Boolean>
                val email = p1 as String
                // The flags change before the launch, so loading shows and any old error or sent
                // state clears before the coroutine first runs.
                isLoading.value = true
                errorMessage.value = null
                isSent.value = false
                scope.launch(block = CoroutineTaskLambda(email, isSent, errorMessage, isLoading, null, 3))
                Unit
            }
            7 -> {
                val setsState = capturedA as MutableState<List<SetSummary>>
                val scope = capturedB as CoroutineScope
                val repo = capturedC as StudyRepo
                val onOpen = capturedD as (Any?) -> Any?
                val listScope = p1 as LazyListScope
                // The list is read from setsState while building, and the footer is added even
                // when there are no sets.
                val sets = setsState.value
                listScope.items(sets, key = { it.id }) { set ->
                    SubjectList.SetRow(set, scope, repo, onOpen, setsState)
                }
                listScope.item { SubjectList.Footer() }
                Unit
            }
            8 -> {
                val animatable = capturedB as n.c_2
                val endState = capturedC as n.k_2
                val onFrame = capturedA as ((Any?) -> Any?)?
                val clampingNeeded = capturedD as Ref.BooleanRef
                val animationScope = p1 as n.i_2
                n.d_2.u(animationScope, animatable.c)
                val valueState = animationScope.e
                val clampedValue = n.c_2.a(animatable, valueState.getValue())
                // If n.c_2.a returns a value different from the current one, it is written to
                // animatable.c.j and endState.j, onFrame runs, then animationScope.a() is called
                // and clampingNeeded becomes true. Otherwise only onFrame runs, if present.
                if (clampedValue != valueState.getValue()) {
                    animatable.c.j.setValue(clampedValue)
                    endState.j.setValue(clampedValue)
                    if (onFrame != null) {
                        onFrame.invoke(animatable)
                    }
                    animationScope.a()
                    clampingNeeded.element = true
                } else if (onFrame != null) {
                    onFrame.invoke(animatable)
                }
                Unit
            }
            9 -> {
                val timeOverride = capturedA as MutableState<State<*>?>
                val transition = capturedB as n.f0_2
                val durationScale = capturedC as Ref.FloatRef
                val scope = capturedD as CoroutineScope
                val frameTimeNanos = p1 as Long
                val overrideState = timeOverride.value
                // An override state, when set, supplies the time instead of frameTimeNanos. For
                // example, an override of 2,000,000,000 ns is used whatever the frame time is.
                val currentTimeNanos = if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
                val startTimeNanos = transition.c
                val animations = transition.a
                // Timing restarts when no start is recorded (Long.MIN_VALUE) or the scale from the
                // coroutine context has changed. The start becomes the raw frame time, not the
                // override, and every animation is flagged to take a fresh offset.
                if (startTimeNanos == Long.MIN_VALUE || durationScale.element != n.d_2.o(scope.coroutineContext)) {
                    transition.c = frameTimeNanos
                    val content = animations.i
                    val size = animations.k
                    for (index in 0 until size) {
                        (content[index] as n.d0_2).n_3 = true
                    }
                    durationScale.element = n.d_2.o(scope.coroutineContext)
                }
                val scale = durationScale.element
                // With a scale of 0, every animation takes l.c and is flagged again, and
                // transition.d is left unchanged.
                if (scale == 0.0f) {
                    val content = animations.i
                    val size = animations.k
                    for (index in 0 until size) {
                        val animation = content[index] as n.d0_2
                        val targetValue = animation.l.c
                        animation.k.setValue(targetValue)
                        animation.n_3 = true
                    }
                } else {
                    // Play time is elapsed time divided by scale. For example, now 1,500,000,000
                    // ns, start 1,000,000,000 and scale 2 give 250,000,000 ns.
                    val playTimeNanos = ((currentTimeNanos - transition.c) / scale).toLong()
                    val content = animations.i
                    val size = animations.k
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as n.d0_2
                        if (!animation.m) {
                            animation.p.b.setValue(false)
                            // A flagged animation takes the current play time as its offset o, so
                            // its own play time counts from 0 on this frame.
                            if (animation.n_3) {
                                animation.n_3 = false
                                animation.o = playTimeNanos
                            }
                            val playTime = playTimeNanos - animation.o
                            val frameValue = animation.l.f(playTime)
                            animation.k.setValue(frameValue)
                            animation.m = animation.l.e(playTime)
                        }
                        // Animations skipped because m is already true count as finished, and
                        // transition.d is set true while any animation still has m false.
                        if (!animation.m) {
                            allFinished = false
                        }
                    }
                    transition.d.setValue(!allFinished)
                }
                Unit
            }
            10 -> {
                val lastValue = capturedB as Ref.FloatRef
                val scrollLogic = capturedC as r.i2_2
                val scrollScope = capturedA as r.i3_2
                val shouldStop = capturedD as (Float) -> Boolean
                val animationScope = p1 as n.i_2
                // Delta is the animation value minus lastValue. For example, value 25 after
                // lastValue 10 gives 15.
                val delta = (animationScope.e.getValue() as Number).toFloat() - lastValue.element
                if (!r.c2_2.a(delta)) {
                    // When r.c2_2.a returns false for delta minus scrollLogic.c's result,
                    // animationScope.a() runs and the case returns, leaving lastValue unchanged.
                    // Otherwise lastValue advances by the whole delta, not by the returned part.
                    if (!r.c2_2.a(delta - scrollLogic.c(scrollScope, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    lastValue.element += delta
                }
                // shouldStop also runs when the first test on delta returned true, in which case
                // lastValue was not changed.
                if (shouldStop(lastValue.element)) {
                    animationScope.a()
                }
                Unit
            }
            11 -> {
                val snapshot = capturedB as HubSnapshot
                val mood = capturedC as MoodStyle
                val onStartDay = capturedA as () -> Any?
                val onNavigate = capturedD as (Any?) -> Any?
                val listScope = p1 as LazyListScope
                val dayIndex = snapshot.dayIndex
                val extraItems = snapshot.extraItems
                val focusItems = snapshot.focusItems
                val reviewItems = snapshot.reviewItems
                // The banner needs dayIndex from 0 to 365, so -1 or 366 skips it.
                if (dayIndex >= 0 && dayIndex < 366) {
                    listScope.item { DashboardCards.DayBanner(snapshot, onStartDay) }
                }
                val recommendation = snapshot.recommendation
                if (recommendation != null) {
                    listScope.item { DashboardCards.RecommendationCard(recommendation, onNavigate) }
                }
                // Each section adds its header only when its list is non-empty, so empty sections
                // vanish entirely. The order is review, then focus, then extra, after the banner
                // and recommendation.
                if (reviewItems.isNotEmpty()) {
                    listScope.item { DashboardCards.ReviewHeader() }
                    listScope.items(reviewItems) { item -> DashboardCards.ReviewRow(item, onNavigate) }
                }
                if (focusItems.isNotEmpty()) {
                    listScope.item { DashboardCards.FocusHeader(mood, snapshot) }
                    listScope.items(focusItems) { item -> DashboardCards.FocusRow(item, onNavigate) }
                }
                if (extraItems.isNotEmpty()) {
                    listScope.item { DashboardCards.ExtraHeader(mood) }
                    listScope.items(extraItems) { item -> DashboardCards.ExtraRow(item, onNavigate) }
                }
                // The upgrade card is withheld in PLAYFUL mood even when the snapshot asks for it,
                // and the spacer always ends the list.
                if (snapshot.showUpgradeCard && mood != MoodStyle.PLAYFUL) {
                    listScope.item { DashboardCards.UpgradeCard(snapshot, onNavigate) }
                }
                listScope.item { DashboardCards.BottomSpacer() }
                Unit
            }
            12 -> {
                val entries = capturedB as List<VocabEntry>
                val onSelect = capturedC as (Any?) -> Any?
                val selectedState = capturedA as MutableState<Any?>
                val expandedState = capturedD as MutableState<Any?>
                val listScope = p1 as LazyListScope
                // Entries are keyed by id, so ids must be unique within the list. The footer
                // follows even an empty list.
                listScope.items(entries, key = { it.id }) { entry ->
                    TutorChatUi.VocabRow(entry, onSelect, selectedState, expandedState)
                }
                listScope.item { TextExerciseScreen.Footer() }
                Unit
            }
            13 -> {
                val context = capturedB as Context
                val onGranted = capturedC as () -> Any?
                val hasPermission = capturedA as MutableState<Boolean>
                val requestCount = capturedD as MutableState<Int>
                // The permission is read fresh on each call. requestCount rises on every call
                // whether or not access is granted, and onGranted runs only when it is.
                val granted = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                hasPermission.value = granted
                requestCount.value = requestCount.value + 1
                if (granted) {
                    onGranted.invoke()
                }
                Unit
            }
            14 -> {
                val lastTapTime = capturedC as MutableLongState
                val actionHandler = capturedA as ChatActionHandler
                val sessionStore = capturedD as SessionStore
                val concept = capturedB as String
                // Only accepted taps move lastTapTime. For example, with taps every second after
                // one accepted at 0 ms, the taps at 3,000 and 6,000 ms are accepted.
                val currentTime = currentTimeMillis()
                // Ignore repeated taps within 2.5 seconds
                if (currentTime - lastTapTime.longValue >= 2500L) {
                    lastTapTime.longValue = currentTime
                    // Each accepted tap first passes Toggle to actionHandler, then sends the
                    // session store a fixed request naming concept.
                    actionHandler.handle(ChatAction.Toggle)
                    sessionStore.utterance("Can you break down ${concept} for me?")
                }
                Unit
            }
            else -> {
                val heights = capturedB as MutableList<Int>?
                val counter = capturedC as Ref.IntRef
                val items = capturedA as List<*>
                val layoutState = capturedD as y.n_2
                val measureResult = p1 as z.z0_2
                val placeables = measureResult.e
                // With no placeables the count is 0, and a total of 0 is still appended.
                val itemCount = placeables?.a() ?: 0
                var totalSize = 0
                // Sum the main-axis size of each child; sizes are packed as width << 32 | height
                for (index in 0 until itemCount) {
                    val packedSize = measureResult.e?.b(index) ?: 0L
                    // A vertical layout takes the low 32 bits and any other orientation the high
                    // 32. For example, children packed as (100 << 32 | 40) and (100 << 32 | 60)
                    // sum to 100 vertically and 200 otherwise.
                    val mainAxisSize = if (layoutState.q == r.j2_2.Vertical) {
                        packedSize and 0xffffffffL
                    } else {
                        packedSize shr 32
                    }
                    totalSize += mainAxisSize.toInt()
                }
                // A null heights list skips recording. counter grows only while it differs from
                // items.size, so counting up from below stops at that size.
                heights?.add(totalSize)
                if (counter.element != items.size) {
                    counter.element++
                }
                Unit
            }
        }
    }

    /**
     * Takes the branch first, and slot A must be a MutableState.
     */
    constructor(
        branch: Int,
        capturedB: Any?,
        capturedC: Any?,
        capturedD: Any?,
        capturedA: MutableState<*>,
    ) {
        this.branch = branch
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
        this.capturedD = capturedD
    }

    /**
     * Slots A and D must be MutableState here, and the order is B, C, A, D, then the branch.
     */
    constructor(
        capturedB: Any?,
        capturedC: Any?,
        capturedA: MutableState<*>,
        capturedD: MutableState<*>,
        branch: Int,
    ) {
        this.branch = branch
        this.capturedB = capturedB
        this.capturedA = capturedA
        this.capturedD = capturedD
        this.capturedC = capturedC
    }

    /**
     * Fixes branch 15, which falls to the else case. heights, counter, items and layoutState fill
     * slots B, C, A and D.
     */
    constructor(
        heights: ArrayList<Int>,
        counter: Ref.IntRef,
        items: List<*>,
        index: Int,
        layoutState: y.n_2,
    ) {
        this.branch = 15
        this.capturedB = heights
        this.capturedC = counter
        this.capturedA = items
        this.capturedD = layoutState
    }

    /**
     * Fixes branch 5: invoking the result resets scale to 1, both offsets to 0 and lastResetTime
     * to 0, and ignores its argument.
     */
    constructor(
        scale: MutableFloatState,
        offsetX: MutableFloatState,
        offsetY: MutableFloatState,
        lastResetTime: MutableState<Long>,
    ) {
        this.branch = 5
        this.capturedB = scale
        this.capturedC = offsetX
        this.capturedD = offsetY
        this.capturedA = lastResetTime
    }

    /**
     * Fixes branch 14, the throttled tap, with concept in slot B as the text placed in the
     * request.
     */
    constructor(
        lastTapTime: MutableLongState,
        actionHandler: ChatActionHandler,
        sessionStore: SessionStore,
        concept: String,
    ) {
        this.branch = 14
        this.capturedC = lastTapTime
        this.capturedA = actionHandler
        this.capturedD = sessionStore
        this.capturedB = concept
    }

    /**
     * Selects the case in invoke, and cannot change after construction since every field is a val.
     */
    public val branch: Int
    /**
     * The slots have no fixed meaning: each case casts them differently. For example, slot A is a
     * MutableState of Float in case 0 and a ChatActionHandler in case 14.
     */
    public val capturedA: Any?
    public val capturedB: Any?
    public val capturedC: Any?
    public val capturedD: Any?
}
