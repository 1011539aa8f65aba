package scene.state

import peltetro.model.HighlightStyle

/**
 * What the stage draws over the chart: highlight styles by anchor id for the highlight layer ([effects]) and the
 * anchors it keeps lit while the rest is dimmed ([enabledEffects]), the styles by anchor id that the pulse layers
 * draw ([elements]), and the connectors between anchors ([commands]).
 */
data class ChartSceneOverlay(
    val effects: Map<String, List<HighlightStyle>>,
    val enabledEffects: Set<String>,
    val elements: Map<String, List<HighlightStyle>>,
    val commands: List<ActiveAnnotation>,
)
