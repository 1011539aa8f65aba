package app.sync

/**
 * One beat on the audio timeline: its span in the speech text and, derived from the speaking
 * rate, in milliseconds from the audio anchor. Calibration moves the times of beats not yet fired.
 */
public data class BeatMark(
    public var startMs: Float,
    public var endMs: Float,
    public val index: Int,
    public val startChar: Int,
    public val endChar: Int,
    public val beatId: String,
    public var fired: Boolean = false,
) {
    /** When the beat fires, in ms after the audio anchor. */
    public val atMs: Float get() = startMs
}
