package app.notebook.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
     * The live notebook page (the learner's pick, else the latest): each line written out unit by
     * unit as the turn's audio reaches it (positionMs on the turn's timing, scaled by the pacing),
     * lines of earlier turns whole. A page tab picks another page (onAction gets its key).
     */
    @Composable
    operator fun invoke(
        store: SessionStore, segmentId: String, positionMs: Long, audioDurationMs: Long, estimatedMs: Long,
        modifier: Modifier, brush: ArtifactStyle, phaseIndex: Int, pacing: Float, onAction: (String) -> Unit,
    ) {
        val state by store.notebook.state.collectAsState()
        val timing by store.voiceManager.turnTiming.collectAsState()
        val gate by remember(store) { RevealGateSource(store.voiceManager.turnAudioState) }.collectAsState(NotebookStore.RevealGate.IDLE)
        val page = state.pages.find { it.key == state.displayKey } ?: state.pages.lastOrNull() ?: return
        // Without the turn's audio length the estimate stands for it.
        val elapsed = if (audioDurationMs <= 0L && estimatedMs > 0L) positionMs.coerceAtMost(estimatedMs) else positionMs
        Column(modifier.padding(brush.marginDp.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            if (state.pages.size > 1) {
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    state.pages.forEach { p -> TextButton({ onAction(p.key) }) { Text(p.title.ifBlank { "Page" }, fontWeight = if (p.key == page.key) FontWeight.Bold else null) } }
                }
            }
            Text(page.title.ifBlank { "Notebook" }, fontSize = (brush.lineTextSp + 2).sp, fontWeight = FontWeight.SemiBold)
            page.lines.forEach { line ->
                val units = store.notebook.visibleUnitCount(line, elapsed, gate, segmentId, timing, pacing)
                if (units > 0) {
                    val writing = units < NotebookStore.revealUnits(line.text).size
                    NotebookLineRow(line, writing, units, line.turnId == segmentId, line.underlined, Modifier)
                }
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
