package app.session2

/** Player state shown in the UI. */
data class PlayerUi(
    val playing: Boolean = false,
    val buffering: Boolean = false,
    val positionMs: Long = 0,
    val turnPositionMs: Long = 0,
    val liveTurnT0: Long? = null,
    val durationMs: Long = 0,
    val rate: Float = 1.0f,
    val ended: Boolean = false,
    val audioIssue: Boolean = false,
    val partial: Boolean = false,
)
