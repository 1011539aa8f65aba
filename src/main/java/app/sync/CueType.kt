package app.sync

/** What a [SubBeatCue] does when it fires. */
public enum class CueType {
    HIGHLIGHT_SVG,
    REVEAL_GROUP,
    CAMERA_FOCUS,
    SAC_ACTION;

    public companion object {
        /** The session store's names for the same two kinds. */
        public val SAC: CueType = SAC_ACTION
        public val CAMERA: CueType = CAMERA_FOCUS
    }
}
