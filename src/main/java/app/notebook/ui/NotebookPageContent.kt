/*
 * Renders one notebook page inside a constrained box. The page has an optional figure whose height
 * animates between a collapsed strip and an expanded size limited by the image's aspect ratio,
 * then a boxed list of "defs" lines, then the revealed working lines, with two hint overlays at
 * the bottom. For each line the session's notebook returns a visible unit count from the elapsed
 * time, reveal gate, turn timing and speed, and the line is drawn only when that count is above
 * zero. The scroll state, userScrolledAway and lastLineBottom are shared by the pointer handler,
 * nested-scroll connection, snap job, follow tracker and badge. Scrolling away during an active
 * reveal calls onLineTap(true), and onLineTap(false) is called once the flag clears.
 */
@file:Suppress("UNCHECKED_CAST")

package app.notebook.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.audio.task.LifecycleHandler
import com.beltedex.shared.util.currentTimeMillis
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.NotebookStore.NotebookPage
import com.beltedex.shared.store.NotebookStore.RevealGate
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.util.MathDisplay
import com.beltedex.shared.voice.TurnTimingMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import roi.selectActiveRoi
import theme.MathFontFamily
import theme.inkColor
import theme.lineBorderColor
import ui.DeviceType
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Declared on BoxWithConstraintsScope so the body can read constraints, maxWidth and maxHeight,
 * and so the overlays can align to the bottom of the box. The gate, timing and revealed-unit
 * values arrive as State objects, and the body reads their .value itself.
 */
@Composable
fun BoxWithConstraintsScope.NotebookPageContent(
    page: NotebookPage,
    elapsedMs: Long,
    turnId: String?,
    charsPerMs: Double,
    expanded: Boolean,
    session: SessionStore,
    pinned: Boolean,
    deviceType: DeviceType,
    revealGateState: State<RevealGate>,
    onLineTap: (Boolean) -> Unit,
    showTimings: Boolean,
    timingState: State<TurnTimingMap?>,
    revealedUnitsState: State<Int>,
    zoomState: MutableState<NotebookStore.NotebookState>,
    columnIndex: Int,
    onShowWhole: ((String) -> Unit)?,
) {
    // Constraints are in pixels, so this is a pixel height. It goes to the snap job and the badge,
    // not to the dp sizing below.
    val viewportHeight = constraints.maxHeight
    val gate = revealGateState.value
    val timings = timingState.value
    val revealedUnits = revealedUnitsState.value

    // revealedUnits only drives recomputation
    val visible = remember(page, elapsedMs, gate, turnId, timings, revealedUnits, charsPerMs) {
        // These are the same gate and timing values read just above. visible[i] holds the unit
        // count for page.lines[i], so the indices stay aligned with the lines everywhere below.
        page.lines.map {
            session.notebook.visibleUnitCount(it, elapsedMs, revealGateState.value, turnId, timingState.value, charsPerMs.toFloat())
        }
    }
    // Every later step goes through this flag: a line with zero units is skipped entirely rather
    // than drawn empty.
    val lineVisible = visible.map { it > 0 }
    // Drives the automatic figure mode (no visible lines keeps the figure open) and is a key of
    // the snap job.
    val visibleCount = lineVisible.count { it }

    val roiTimings = timingState.value
    val roiRevealedUnits = revealedUnitsState.value
    // Recomputed when expansion, turn, time, timing or speed change. Its roiId is the active
    // region used for the figure header and for the collapse rule.
    val headerFor = remember(page, elapsedMs, expanded, turnId, roiTimings, roiRevealedUnits, charsPerMs) {
        selectActiveRoi(page.rois, turnId, elapsedMs, timingState.value, charsPerMs.toFloat(), expanded)
    }
    val activeRoiId = headerFor.roiId

    // the zoom hold is shared; only the page it names reacts to it
    val zh = zoomState.value.zoomHold
    // A hold naming a different page key is dropped, so zoomRoiId stays null here.
    val zh2 = if (zh != null && zh.pageKey == page.key) zh else null
    val zoomRoiId = zh2?.roiId

    // Index of the last visible non-defs line, or -1 if there is none. For example, with classes
    // [text, defs, text] all visible this gives 2. Only that row reports its bottom and can carry
    // the "last" flag. Because of trim, " defs " counts as defs.
    val lastBrief = page.lines.indices.lastOrNull { i -> lineVisible[i] && page.lines[i].cls.trim() != "defs" } ?: -1
    // All visible defs lines are gathered into one box above the working lines, whatever their
    // position on the page.
    val defLines = page.lines.filterIndexed { i, line -> lineVisible[i] && line.cls.trim() == "defs" }

    val connectionState = session.connectionState.collectAsState()
    val paused = session.isPaused.collectAsState()
    // Needs the exact string "connected" and no pause. Formula long-press and the hint both depend
    // on it.
    val live = connectionState.value == "connected" && !paused.value

    // Time of the last accepted long-press, used to allow at most one question per 800 ms.
    val lastFormulaTapMs = remember { mutableLongStateOf(0L) }
    val scope = rememberCoroutineScope()
    val tapHintSeen = rememberSaveable { mutableStateOf(false) }
    val hasTappableFormula = live && page.lines.indices.any { i ->
        lineVisible[i] && tappableFormula(page.lines[i].text) != null
    }
    // The hint counts as seen after 4 s of being eligible. If eligibility drops sooner, the effect
    // is cancelled and the 4 s start over next time. The flag is saveable and never cleared here.
    LaunchedEffect(hasTappableFormula) {
        if (hasTappableFormula) {
            delay(4000)
            tapHintSeen.value = true
        }
    }

    val imageUrl = page.imageUrl
    // Size.ORIGINAL loads the image unscaled, so intrinsicSize reports its own pixel dimensions.
    val painter = if (imageUrl == null) null else rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(imageUrl).size(Size.ORIGINAL).build()
    )
    val intrinsicSize = painter?.intrinsicSize
    // Width/height ratio, for example 1200x800 gives 1.5. It stays null until the painter reports
    // a specified size with positive height, such as while the image is still loading.
    val keepNaturalDims = if (intrinsicSize != null && intrinsicSize.isSpecified && intrinsicSize.height > 0f) {
        intrinsicSize.width / intrinsicSize.height
    } else {
        null
    }

    // 0 = automatic, 1 = expanded by the user, 2 = collapsed by the user
    val figureMode = rememberSaveable(page.key) { mutableStateOf(0) }
    val collapsedRoiId = rememberSaveable(page.key) { mutableStateOf<String?>(null) }
    val mode = figureMode.value
    val collapsedAt = collapsedRoiId.value
    // Pinned always collapses. Otherwise mode 1 expands and mode 2 collapses. In mode 0 the figure
    // is expanded when no line is visible, or when an active region exists that differs from the
    // one collapsed at. Example: mode 0, 3 lines, active "r2", collapsed at "r1" gives expanded.
    val figureExpanded = !(pinned || mode != 1 && (mode == 2 || visibleCount != 0 && (activeRoiId == null || activeRoiId == collapsedAt)))

    val figureHeightTarget = if (!figureExpanded) {
        // The floor is 140 dp on tablets and 120 dp otherwise, or 22% of the height if that is
        // larger. Example: with maxHeight 800 dp, 0.22 × 800 = 176 dp wins over 120.
        max(if (deviceType == DeviceType.TABLET) 140f else 120f, maxHeight.value * 0.22f)
    } else {
        val aspect = keepNaturalDims ?: Float.NaN
        val fraction = when (deviceType) {
            DeviceType.TABLET -> 0.62f
            else -> 0.55f
        }
        // Uses the height that fits the full width at the image's ratio, capped at 62% (tablet) or
        // 55% of the height. An unknown ratio leaves only the cap. Example on a phone: width 400
        // and ratio 1.5 give 266.7 dp, which is under the 440 dp cap for an 800 dp height.
        min(
            if (aspect.isFinite() && aspect > 0f) maxWidth.value / aspect else Float.MAX_VALUE,
            fraction * maxHeight.value,
        ).coerceAtLeast(0f)
    }
    val figureHeight = animateDpAsState(figureHeightTarget.dp, label = "nbFigureHeight")

    val scrollState = rememberScrollState()
    // Set through the nested-scroll connection and cleared on each new turn, so following resumes
    // every turn.
    val userScrolledAway = remember { mutableStateOf(false) }
    val userTouching = remember { mutableStateOf(false) }
    // Stays -1 until the last brief line is measured, and resets with each page.
    val lastLineBottom = remember(page.key) { mutableFloatStateOf(-1f) }
    // Any drag of the learner's own marks the page as scrolled away; nothing is consumed.
    val scrollConnection = remember { FlagOnSignalCallback(userScrolledAway) }
    LaunchedEffect(turnId) {
        userScrolledAway.value = false
    }

    val pausedByScroll = remember { mutableStateOf(false) }
    // Pauses only during an active reveal that the session has not already paused, and remembers
    // that it did so. It therefore resumes only a pause of its own: after a manual pause,
    // scrolling away and back calls onLineTap with neither value.
    LaunchedEffect(userScrolledAway.value) {
        if (userScrolledAway.value && revealGateState.value != RevealGate.IDLE && !session.isPaused.value) {
            pausedByScroll.value = true
            onLineTap(true)
        } else if (!userScrolledAway.value && pausedByScroll.value) {
            pausedByScroll.value = false
            onLineTap(false)
        }
    }

    // keep the newest working line in view while the user is not scrolling
    LaunchedEffect(
        visibleCount, lastLineBottom.floatValue, userScrolledAway.value, userTouching.value, page.key,
        block = ScrollSnapJob(
            showTimings, visibleCount, viewportHeight, scrollState, userTouching.let { it as MutableState<Any?> },
            userScrolledAway.let { it as MutableState<Any?> }, lastLineBottom, null,
        ) as suspend CoroutineScope.() -> Unit,
    )
    // the page's visible span: stamped at the first resume, recorded (client.ui_event) when the app pauses
    val visibleSince = remember { mutableLongStateOf(0L) }
    // Read from the composition so the observer follows the current lifecycle owner.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a new owner gets a fresh observer. onDispose removes it from the
    // old one.
    DisposableEffect(lifecycle) {
        // The callback records only when startMs > 0. A value of 0 means no span was started, and
        // -1 means the span was already recorded, so neither writes an event.
        val observer = LifecycleHandler(1, visibleSince, { cause: String ->
            val startMs = visibleSince.longValue
            // reset before recording, so the span is recorded once and the next resume opens a new one
            if (startMs > 0L) {
                visibleSince.longValue = -1L
                // The span is sent as start and end in epoch milliseconds, along with the cause
                // string from the handler.
                session.recordUiEvent("nb_visible_span", mapOf("start_ms" to startMs, "end_ms" to currentTimeMillis(), "cause" to cause))
            }
        })
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // each break and resumption of following is recorded once
    val followSeen = remember { mutableStateOf(false) }
    // Restarts on each change of userScrolledAway. followSeen lives across restarts so the tracker
    // can tell a first change from later ones.
    LaunchedEffect(
        userScrolledAway.value,
        block = FollowBreakTracker(session, null, userScrolledAway, followSeen, revealGateState, null) as suspend CoroutineScope.() -> Unit,
    )

    // nestedScroll sits outside verticalScroll, so scroll deltas from this scroller reach the
    // connection. The padding is inside the scroll, so it scrolls with the content.
    Column(
        Modifier.fillMaxSize()
            // auto-scroll holds from the first down (seen even where rows or the scroller consume
            // it) until no pointer is pressed
            .pointerInput(Unit, PointerHandler(userTouching, 0))
            .nestedScroll(scrollConnection)
            .verticalScroll(scrollState)
            .padding(vertical = 12.dp)
    ) {
        val artifactUrl = page.imageUrl
        // The figure and its spacer appear only when the page has an image.
        if (artifactUrl != null) {
            Box(
                Modifier.fillMaxWidth().height(figureHeight.value).clip(RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // zoomRoiId is non-null only when the shared zoom hold names this page.
                // figureExpanded is passed so the panel can lay out for either height.
                FocalArtifactPanel(
                    FocalArtifact(contentUrl = artifactUrl, title = page.title),
                    Modifier.fillMaxSize(),
                    page.rois,
                    headerFor,
                    zoomRoiId,
                    page.key,
                    columnIndex,
                    figureExpanded,
                )
                // When collapsed, the whole figure is one click target that switches to
                // user-expanded mode. The icon has no description because the click label covers
                // it.
                if (!figureExpanded) {
                    Box(
                        Modifier.matchParentSize()
                            .clickable(onClickLabel = "Expand figure") { figureMode.value = 1 }
                            .semantics { role = Role.Button }
                    ) {
                        Box(Modifier.align(Alignment.BottomEnd).size(32.dp), contentAlignment = Alignment.Center) {
                            Icon(
                                Icons.Filled.OpenInFull,
                                null,
                                Modifier.size(20.dp).background(Color.Black.copy(alpha = 0.35f), CircleShape),
                                tint = Color.White,
                            )
                        }
                    }
                } else {
                    // Each control is a 48 dp touch target around a smaller visual circle or chip.
                    Row(Modifier.align(Alignment.TopEnd)) {
                        // The show-whole control exists only when a handler is supplied.
                        if (onShowWhole != null) {
                            Box(
                                Modifier.size(48.dp)
                                    .clickable(onClickLabel = "Show whole image") { onShowWhole(artifactUrl) }
                                    .semantics { role = Role.Button },
                                contentAlignment = Alignment.Center,
                            ) {
                                Box(
                                    Modifier.size(34.dp).clip(CircleShape)
                                        .background(Color.White.copy(alpha = 0.88f))
                                        .border(1.dp, Color(0xFF1A1A1A).copy(alpha = 0.15f), CircleShape),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text("\u2922", color = Color(0xFF1A1A1A), fontSize = 15.sp)
                                }
                            }
                        }
                        Box(
                            Modifier.size(48.dp)
                                .clickable(onClickLabel = "Collapse figure") {
                                    // Collapsing stores the current region and returns to mode 0,
                                    // not 2. Under the rule above, the figure then stays collapsed
                                    // only while the active region is unchanged or null, and a new
                                    // region re-expands it.
                                    collapsedRoiId.value = activeRoiId
                                    figureMode.value = 0
                                }
                                .semantics { role = Role.Button },
                            contentAlignment = Alignment.Center,
                        ) {
                            Box(
                                Modifier.clip(RoundedCornerShape(8.dp))
                                    .background(Color.Black.copy(alpha = 0.35f))
                                    .padding(horizontal = 7.dp, vertical = 2.dp)
                            ) {
                                Text("\u2921", color = Color.White, fontSize = 14.sp)
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
        }

        if (defLines.isNotEmpty()) {
            // The defs box takes 72% of the width and is aligned to the top end.
            Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp), contentAlignment = Alignment.TopEnd) {
                Column(
                    Modifier.fillMaxWidth(0.72f)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, lineBorderColor(), RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp, vertical = 6.dp)
                ) {
                    Text("defs", color = inkColor(), fontSize = 10.sp, fontWeight = FontWeight.Bold)
                    for (line in defLines) {
                        Text(
                            MathDisplay.toCheckDisplay(line.text),
                            color = inkColor(),
                            fontSize = 14.sp,
                            fontFamily = MathFontFamily,
                            lineHeight = 20.sp,
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
        }

        // Iterates over all lines so that i stays the original index for visible, lineVisible and
        // lastBrief.
        page.lines.forEachIndexed { i, line ->
            if (lineVisible[i] && line.cls.trim() != "defs") {
                val formula = tappableFormula(line.text)
                var lineModifier: Modifier = Modifier.padding(horizontal = 12.dp)
                if (i == lastBrief) {
                    // Stores the row's bottom edge within its parent (y plus height). Since the
                    // snap job is keyed on this value, each change reruns it.
                    lineModifier = lineModifier.onGloballyPositioned {
                        lastLineBottom.floatValue = it.positionInParent().y + it.size.height
                    }
                }
                // Long-press is attached only to live formula lines. The pointerInput keys restart
                // detection when the formula or liveness changes.
                if (formula != null && live) {
                    lineModifier = lineModifier.pointerInput(formula, live) {
                        // Example: presses at 1000 ms and 1500 ms; the second is only 500 ms
                        // later, so it is ignored.
                        detectTapGestures(onLongPress = {
                            val now = System.currentTimeMillis()
                            if (now - lastFormulaTapMs.longValue > 800L) {
                                lastFormulaTapMs.longValue = now
                                scope.launch { session.askAboutFormula(formula) }
                            }
                        })
                    }
                }
                // Instant lines never count as the current turn, so their underline shows at once
                // and they never get the last-line flag.
                val fromCurrentTurn = turnId != null && line.turnId == turnId && !line.instant
                // Lines that are not underlined never show one. Lines from older turns, or any
                // line while the gate is idle, show it at once.
                val underlineShown = if (line.underlined) {
                    if (fromCurrentTurn && revealGateState.value != RevealGate.IDLE) {
                        // marker timing when the turn has it, otherwise the scaled millisecond offset
                        val elapsed = elapsedMs.toDouble()
                        val underlineMs = line.underlineMsOffset
                        val underlineChar = line.underlineCharOffset
                        val turnTiming = timingState.value?.takeIf { it.turnId == line.turnId }
                        val speed = charsPerMs.toFloat()
                        // Marker timing applies only when it belongs to this line's turn and a
                        // char offset exists. A NaN or negative result falls through to the offset
                        // path, because !(x >= 0) is also true for NaN.
                        var revealAtMs = if (turnTiming != null && underlineChar != null) turnTiming.charToMs(underlineChar) else Double.NaN
                        if (!revealAtMs.isFinite() || !(revealAtMs >= 0.0)) {
                            // Example with no timing: underlineMs 2000 and charsPerMs 0.5 give
                            // 1000, so the underline shows once elapsedMs reaches 1000.
                            val scale = if (turnTiming != null && turnTiming.hasMarkers()) 1.0 else speed.toDouble()
                            revealAtMs = (underlineMs ?: 0L) * scale
                        }
                        elapsed >= revealAtMs
                    } else {
                        true
                    }
                } else {
                    false
                }
                // The last-line flag requires both the last brief index and the current turn.
                // visible[i] passes the unit count so the row can draw partial text.
                NotebookLineRow(line, i == lastBrief && fromCurrentTurn, visible[i], fromCurrentTurn, underlineShown, lineModifier)
            }
        }
    }

    // Shown only while a live formula is visible, the 4 s timer has not fired, and the user has
    // not scrolled away.
    AnimatedVisibility(
        hasTappableFormula && !tapHintSeen.value && !userScrolledAway.value,
        Modifier.align(Alignment.BottomCenter).padding(bottom = 10.dp),
    ) {
        Text(
            "Long-press a formula to ask about it",
            Modifier.clip(RoundedCornerShape(8.dp))
                .background(Color.Black.copy(alpha = 0.7f))
                .padding(horizontal = 10.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 12.sp,
        )
    }
    // The badge appears while the user is scrolled away. It receives the scroll state, the last
    // line's bottom and the viewport height.
    AnimatedVisibility(
        userScrolledAway.value,
        Modifier.align(Alignment.BottomCenter).padding(bottom = 10.dp),
    ) {
        // The badge is invoked as a composable lambda with this scope and the current composer.
        AnimatedLiveBadge(!userScrolledAway.value, lastLineBottom, viewportHeight, scrollState, userScrolledAway.let { it as MutableState<Any?> })
            .invoke(this, currentComposer, 0)
    }
}
