package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chart.overlay.AnnotationItem
import app.chart.overlay.AnnotationsLayer
import app.chart.overlay.HighlightMarkersLayer
import app.chart.overlay.SpotlightLayer
import peltetro.model.AnchorDefinition
import peltetro.model.HighlightStyle

/** The stage's highlight layer: the spotlight over the lit anchors and the highlight styles ([SpotlightLayer]). */
@Composable
fun VisualEffectsOverlay(
    effects: Map<String, List<HighlightStyle>>,
    enabledEffects: Set<String>,
    regions: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) = SpotlightLayer(effects, enabledEffects, regions, offsetX, offsetY, width, height)

/** The stage's highlight styles on the anchors that the camera frames ([HighlightMarkersLayer]). */
@Composable
fun DrawGhostCamera(
    elements: Map<String, List<HighlightStyle>>,
    regions: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) = HighlightMarkersLayer(elements, regions, offsetX, offsetY, width, height)

/** The stage's hand-drawn annotations ([AnnotationsLayer]). */
@Composable
fun SceneItemsLayer(
    sceneItems: List<AnnotationItem>,
    regions: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    renderW: Float,
    renderH: Float,
    modifier: Modifier = Modifier,
) = AnnotationsLayer(sceneItems, regions, offsetX, offsetY, renderW, renderH, modifier)
