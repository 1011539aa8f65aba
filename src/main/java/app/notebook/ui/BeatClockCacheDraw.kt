/*
 * Builds the geometry for the beat-clock overlay from the current text layout each time the draw
 * cache is rebuilt. It turns the active span into selection rects and merges the beat-clock span's
 * rects into one bounding box. It scales fixed dp sizes to pixels and takes a wobble seed from the
 * action line. All of this, plus the three alpha states, goes to a BeatClockOverlay through
 * onDrawWithContent. The alpha states are passed on without being read here, so their values are
 * read only when the overlay draws.
 */
package app.notebook.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import com.beltedex.shared.store.NotebookStore

internal class BeatClockCacheDraw(
    private val activeSpan: IntRange?,
    private val beatClockSpan: IntRange?,
    private val actionLine: NotebookStore.NotebookLine,
    private val layoutState: MutableState<TextLayoutResult?>,
    private val dotAlphaState: androidx.compose.runtime.State<Float>,
    private val clockAlphaState: androidx.compose.runtime.State<Float>,
    private val strokeColor: Color,
    private val flareAlphaState: androidx.compose.runtime.State<Float>,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cds: CacheDrawScope): DrawResult {
        // The layout is null until text has been laid out. In that case both the rect list and the
        // outline are empty, and only the content and the bottom bar can draw.
        val layout = layoutState.value
        // Selection rects of the active span; each gets a bar scaled by the dot alpha.
        val line0Rects: List<Rect> = if (layout != null && activeSpan != null) {
            // IntRange.last is inclusive, so last + 1 is passed as the end bound.
            NotebookRenderer.selectionRects(layout, activeSpan.first, activeSpan.last + 1)
        } else {
            emptyList()
        }

        // Bounding box of the beat-clock span, outlined by the flare ring.
        val groupLastRect: Rect? =
            if (layout != null && beatClockSpan != null) {
                val g = beatClockSpan
                // reduceOrNull yields null when the span has no rects, which suppresses the flare
                // ring. For example, rects (0,0,10,5) and (0,5,4,10) merge to (0,0,10,10).
                NotebookRenderer.selectionRects(layout, g.first, g.last + 1)
                    .reduceOrNull { acc, r -> Rect(minOf(acc.left, r.left), minOf(acc.top, r.top), maxOf(acc.right, r.right), maxOf(acc.bottom, r.bottom)) }
            } else null

        // The sizes below are in pixels. At density 2, the dot bar is 5px tall, the bottom bar
        // 6px, and the wobble amplitudes are 9px and 4.4px.
        val density = cds.density
        val dotRadius = density * 2.5f
        val clockStroke = density * 3f
        val clockWobble = density * 4.5f
        val flareWobble = density * 2.2f
        // Per-line seed for the ring wobble.
        val wobbleKey = (actionLine.opId.ifEmpty { actionLine.text }).hashCode()
        // An empty opId falls back to the line text, so the seed stays the same while either value
        // does.
        return cds.onDrawWithContent(
            BeatClockOverlay(
                dotAlphaState = dotAlphaState,
                solidLine0Rects = line0Rects,
                dotRadius = dotRadius,
                clockAlphaState = clockAlphaState,
                strokeColor = strokeColor,
                clockStroke = clockStroke,
                flareAlphaState = flareAlphaState,
                flareOutlineRect = groupLastRect,
                wobbleKey = wobbleKey,
                clockWobble = clockWobble,
                flareWobble = flareWobble,
            )
        )
    }
}
