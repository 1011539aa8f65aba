package app.ui

/** Pan limits of a zoomed picture (ScaleRotateLayerBlock). */
object a_2 {
    /**
     * The leading edge [position] of content [contentSize] long, held so that the content stays over a
     * [viewportSize] view: inside it while smaller, covering it while larger.
     */
    @JvmStatic
    fun w0(position: Float, contentSize: Float, viewportSize: Float): Float {
        val slack = viewportSize - contentSize
        return position.coerceIn(minOf(0f, slack), maxOf(0f, slack))
    }
}
