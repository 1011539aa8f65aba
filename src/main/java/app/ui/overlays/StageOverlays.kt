package app.ui.overlays

import androidx.compose.runtime.Composable
import app.chart.overlay.ConnectorsLayer
import app.chart.overlay.PulseRingsLayer
import peltetro.model.AnchorDefinition
import peltetro.model.HighlightStyle
import scene.state.ActiveAnnotation

/** The stage's pulsing rings that draw the learner's eye to anchors ([PulseRingsLayer]). */
@Composable
fun EngagementOverlay(
    elements: Map<String, List<HighlightStyle>>,
    regions: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) = PulseRingsLayer(elements, regions, offsetX, offsetY, width, height)

/** The stage's arrows, circles and labels that tie anchors together ([ConnectorsLayer]). */
@Composable
fun CoordinationOverlay(
    commands: List<ActiveAnnotation>,
    regions: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) = ConnectorsLayer(commands, regions, offsetX, offsetY, width, height)
