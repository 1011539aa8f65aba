package app.notebook.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.chapter.PipPreviewContent
import app.preview.PreviewSession
import com.beltedex.shared.store.RevealGateSource
import com.beltedex.shared.store.SessionStore
import ink.path.ArtifactStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import com.beltedex.shared.store.NotebookStore
import kotlin.math.PI
import kotlin.math.sin

/**
 * The notebook's hand-drawn look: its fixed tints and the geometry that its overlays draw on a
 * line's text layout.
 */
object NotebookRenderer {
    /** One notebook line (NotebookLineRow) in the compiled form that its restart lambda calls. */
    @JvmStatic
    @Composable
    fun renderLine(line: NotebookStore.NotebookLine, writing: Boolean, visibleUnits: Int, fromCurrentTurn: Boolean, underlined: Boolean, modifier: Modifier) =
        NotebookLineRow(line, writing, visibleUnits, fromCurrentTurn, underlined, modifier)

    /**
     * The live notebook page (the learner's pick, else the latest) as the first commit draws it
     * (NotebookPageContent): its figure on top, collapsed once lines show, each line written out unit
     * by unit as the turn's audio reaches it (positionMs on the turn's timing, scaled by the pacing),
     * lines of earlier turns whole; scrolling away pauses the lesson. A page's chapter tab picks that page in the
     * store (so onAction, the callers' page pick, is not called); "Show whole image" opens the page's figure full-screen.
     */
    @Composable
    operator fun invoke(
        store: SessionStore, segmentId: String, positionMs: Long, audioDurationMs: Long, estimatedMs: Long,
        modifier: Modifier, @Suppress("UNUSED_PARAMETER") brush: ArtifactStyle, phaseIndex: Int, pacing: Float, @Suppress("UNUSED_PARAMETER") onAction: (String) -> Unit,
    ) {
        val state = remember(store) { mutableStateOf(store.notebook.state.value) }
        LaunchedEffect(store) { app.session.ui.SubjectFlowCollector(store.notebook.state, state)(this) }
        val timing = store.voiceManager.turnTiming.collectAsState()
        val gate = remember(store) { RevealGateSource(store.voiceManager.turnAudioState) }.collectAsState(NotebookStore.RevealGate.IDLE)
        val pages = state.value.pages
        val page = pages.find { it.key == state.value.displayKey } ?: pages.lastOrNull() ?: return
        // Without the turn's audio length the estimate stands for it.
        val elapsed = if (audioDurationMs <= 0L && estimatedMs > 0L) positionMs.coerceAtMost(estimatedMs) else positionMs
        var wholeImage by remember { mutableStateOf<String?>(null) }
        Column(modifier) {
            if (pages.size > 1) {
                // The pages as the first commit's chapter strip (app.session.ui.ChapterPickerContent): the lesson's own
                // page live, the others done; a tap picks that page, a second tap goes back to following the lesson.
                val pendingPick = remember { mutableStateOf(false) }
                val chapters = pages.map { p ->
                    app.chapter.Chapter(p.key, p.title.ifBlank { "Page" }, if (p.key == state.value.activeKey) app.chapter.ChapterState.LIVE else app.chapter.ChapterState.DONE, false)
                }
                app.session.ui.ChapterPickerContent(state.value, chapters, true, page.key, store, true, pendingPick)()
            }
            BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
                NotebookPageContent(
                    page, elapsed, segmentId, pacing.toDouble(), false, store, false,
                    app.config.currentDeviceType(),
                    gate, { pause -> if (pause) store.pause() else store.resume() }, true, timing,
                    // The page is drawn afresh as positionMs moves; nothing else drives it.
                    remember { mutableIntStateOf(0) }, state, phaseIndex, { wholeImage = it },
                )
                // While the learner reads back an earlier page, the live page (its title and newest line) floats as a
                // card in a corner (a drag docks it to another); a tap goes back to it.
                val live = pages.find { it.key == state.value.activeKey }
                if (live != null && live.key != page.key) {
                    PipPreviewContent(
                        live.title, false, live.lines.map { it.text }, remember { PreviewSession() }, "Live: ${live.title}", "",
                        live.lines.lastIndex, { onAction(live.key) }, false,
                        remember { mutableStateOf<PreviewSession?>(null) },
                    )(this)
                }
            }
        }
        wholeImage?.let { url ->
            Dialog({ wholeImage = null }, DialogProperties(usePlatformDefaultWidth = false)) {
                app.session.ui.NotebookPageContent(null, store, url, segmentId, audioDurationMs) { wholeImage = null }
            }
        }
    }

    /**
     * The live notebook page in the compiled form that its restart lambda (SessionPanel) calls: the
     * page of the turn segmentId at positionMs (the audio's length, else the spoken estimate), its
     * reveal scaled by pacing (1 when not given); onPick gets a picked page's key.
     */
    @JvmStatic
    @Composable
    fun renderNotebook(
        store: SessionStore, segmentId: String, positionMs: Long, audioDurationMs: Long, estimatedMs: Long, modifier: Modifier,
        brush: ArtifactStyle, phaseIndex: Int, pacing: Float?, @Suppress("UNUSED_PARAMETER") live: Boolean = true,
        @Suppress("UNUSED_PARAMETER") compact: Boolean = false, onPick: (String) -> Any? = {},
        @Suppress("UNUSED_PARAMETER") expanded: Boolean = false, @Suppress("UNUSED_PARAMETER") onEvent: (String) -> Any? = {},
    ) = invoke(store, segmentId, positionMs, audioDurationMs, estimatedMs, modifier, brush, phaseIndex, pacing ?: 1f) { onPick(it) }

    /** The bars under the words being spoken: a light amber wash. */
    val softTint = Color(0x40F59E0B)

    /** The ring drawn around a beat-clock span: the notebook's amber ink. */
    val flareTint = Color(0xFFB45309)

    /** A band that mutes part of an area: a faint warm grey. */
    val mutedTint = Color(0x1F6E695C)

    /**
     * One rect per visual line covering the characters [start, end) of the layout, in order; an
     * empty or out-of-range span gives none.
     */
    fun selectionRects(layout: TextLayoutResult, start: Int, end: Int): List<Rect> {
        val length = layout.layoutInput.text.length
        val from = start.coerceIn(0, length)
        val to = end.coerceIn(0, length)
        val rects = ArrayList<Rect>()
        var line = -1
        var current: Rect? = null
        for (offset in from until to) {
            val box = layout.getBoundingBox(offset)
            val boxLine = layout.getLineForOffset(offset)
            val open = current
            if (open != null && boxLine == line) {
                current = Rect(minOf(open.left, box.left), minOf(open.top, box.top), maxOf(open.right, box.right), maxOf(open.bottom, box.bottom))
            } else {
                if (open != null) rects.add(open)
                current = box
                line = boxLine
            }
        }
        current?.let { rects.add(it) }
        return rects
    }
}

/** How much of the flare ring shows at [alpha]: eases in (smoothstep of the clamped alpha). */
internal fun rampFactor(alpha: Float): Float {
    val t = alpha.coerceIn(0f, 1f)
    return t * t * (3f - 2f * t)
}

internal fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

/**
 * The hand-drawn wobble of point [index] of a ring, within ±[amplitude]: fixed for a given [key], so
 * a line's ring keeps its shape from frame to frame.
 */
internal fun wobble(amplitude: Float, index: Int, key: Int): Float {
    var h = key * 31 + index * 0x9E3779B1.toInt()
    h = h xor (h ushr 15)
    h *= 0x85EBCA6B.toInt()
    h = h xor (h ushr 13)
    val unit = (h and 0xFFFF) / 65535f
    return (unit * 2f - 1f) * amplitude
}

/** The pen's width at [u] (0..1) along a stroke: thin at both ends, [base] wide in the middle. */
internal fun strokeWidthAt(u: Float, base: Float): Float =
    (base * (0.35f + 0.65f * sin(PI.toFloat() * u.coerceIn(0f, 1f)))).coerceAtLeast(1f)
