package highlight

/** The size class of the stage's container, from its smaller side in dp. */
enum class ScreenClass { PHONE, TABLET, DESKTOP }

/**
 * The stage camera's settings for a screen class: an edge padding fraction, the largest zoom, a preview size
 * (width x height px), how long a camera move takes, a label size, and how long the camera holds still after the
 * learner's own pan or zoom.
 */
class ScreenSpec(
    @JvmField val paddingFraction: Float,
    @JvmField val maxScale: Float,
    @JvmField val previewWidth: Float,
    @JvmField val previewHeight: Float,
    @JvmField val animationDurationMs: Int,
    @JvmField val labelSize: Float,
    @JvmField val interactionHoldMs: Int,
)
