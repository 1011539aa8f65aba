package util

/**
 * Clamps the start [position] of content of [size] inside a container of [containerSize]: content
 * smaller than the container stays wholly inside it, larger content keeps covering it.
 */
fun clampContentPosition(position: Float, size: Float, containerSize: Float): Float {
    val limit = containerSize - size
    return if (limit >= 0f) position.coerceIn(0f, limit) else position.coerceIn(limit, 0f)
}
