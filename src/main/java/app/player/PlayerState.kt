package app.player

/** What a recording's player shows: playing or paused, where it stands, and at what speed. */
data class PlayerState(
    val playing: Boolean = false,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val isPartial: Boolean = false,
    val playbackSpeed: Float = 1f,
)
