package app.sync

/** Raw SAC action data. */
public data class SacActionData(
    val actionType: String,
    val targetId: String,
    val fromId: String? = null,
    val toId: String? = null,
    val text: String? = null,
    val wordOffsetMs: Long?,
    val durationMs: Long? = null,
    val cameraTargetIds: List<String>? = null,
    val cameraPaddingPct: Float = 15f,
    val cameraAnim: String? = null,
)
