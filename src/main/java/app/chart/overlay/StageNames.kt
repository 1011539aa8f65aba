package app.chart.overlay

import androidx.compose.runtime.Composable
import peltetro.model.AnchorDefinition
import peltetro.model.BoundingBox
import peltetro.model.HighlightStyle

/** A region of the stage's chart: an anchor and its box. */
typealias ScreenRegion = AnchorDefinition

/** An item that the stage draws by hand over the chart. */
typealias SceneItem = AnnotationItem

internal val BoundingBox.width: Float get() = w
internal val BoundingBox.height: Float get() = h

/** The stage's pulsing dots on anchors ([drawAnchorPulses]). */
@Composable
fun DrawChartAnchorPulses(
    pulsesByAnchor: Map<String, List<HighlightStyle>>,
    anchors: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) = drawAnchorPulses(pulsesByAnchor, anchors, offsetX, offsetY, width, height)
