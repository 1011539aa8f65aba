package scene.state

/** The stage camera as a zoom [scale] and a pan ([tx], [ty]) in pixels. */
data class CameraTransform(
    val scale: Float,
    val tx: Float,
    val ty: Float,
)
