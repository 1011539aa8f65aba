package util

/**
 * Range helpers that the Java code calls as MathUtils.x(...): a position check before a scan
 * (util.functional.SplitterIterator) and float clamps (animation progress, drag scale).
 */
object MathUtils {
    /** Checks that [index] is a position in a sequence of [size] elements (0..size); returns it. */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int): Int {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index ($index) must be in 0..$size")
        }
        return index
    }

    /** [value] held within [min]..[max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** [value] held within [min]..[max]. */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** The stage's highlight styles on anchors (app.chart.overlay.HighlightMarkersLayer). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun drawMapPasses(
        stylesByAnchor: Map<String, List<peltetro.model.HighlightStyle>>, anchors: Map<String, peltetro.model.AnchorDefinition>,
        offsetX: Float, offsetY: Float, width: Float, height: Float,
    ) = app.chart.overlay.HighlightMarkersLayer(stylesByAnchor, anchors, offsetX, offsetY, width, height)

    /** The stage's connectors between anchors (app.chart.overlay.ConnectorsLayer). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun drawListPasses(
        connectors: List<scene.state.ActiveAnnotation>, anchors: Map<String, peltetro.model.AnchorDefinition>,
        offsetX: Float, offsetY: Float, width: Float, height: Float,
    ) = app.chart.overlay.ConnectorsLayer(connectors, anchors, offsetX, offsetY, width, height)
}
