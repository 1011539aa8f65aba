package app.sync

/** A computed sub-beat cue waiting to fire. */
public data class SubBeatCue(
    public val type: CueType,
    public val targetId: String,
    public var startMs: Float,
    public val charOffset: Int,
    public val beatId: String,
    public val beatIndex: Int,
    public var fired: Boolean = false,
    public val sacActionType: String? = null,
    public val sacFromId: String? = null,
    public val sacToId: String? = null,
    public val sacText: String? = null,
    public val sacDurationMs: Long? = null,
    public val cameraTargetIds: List<String>? = null,
    public val cameraPaddingPct: Float = 15f,
    public val cameraAnim: String? = null,
)
