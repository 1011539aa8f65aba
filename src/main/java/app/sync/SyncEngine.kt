package app.sync

import app.review.ReviewComponents
import com.beltedex.shared.util.Log
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

// ─────────────────────────────────────────────────────────────────────────────
// SyncEngine — pure logic.
//
// Receives segment + protocol data, builds timeline of BeatMarks and
// SubBeatCues.
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Pure-logic engine that converts character-offset beat/cue data into
 * millisecond-based timeline entries.
 */
public class SyncEngine {
    public val beats: ArrayList<BeatMark> = arrayListOf()
    public var currentBeatIndex: Int = -1
    public var loaded: Boolean = false
    public var hasTiming: Boolean = false
    public var fallbackDurationMs: Float = 0f
    val cues: ArrayList<SubBeatCue> = arrayListOf()
    private var msPerUnit: Float = 0f
    private var charCount: Int = 0

    /** Seek position in milliseconds. */
    public var seekPositionMs: Long = 0L

    /**
     * Build the timeline from a text segment and its associated beats.
     *
     * Populates [beats] (one [BeatMark] per beat) and [cues] (one [SubBeatCue]
     * per svgId, revealGroup, and sacAction).
     *
     * @param segId      identifier for the segment (informational only)
     * @param text       the segment's displayable text
     * @param rawBeats   beats from the lesson protocol
     * @param cps        characters-per-second speaking rate
     */
    public fun loadSegment(
        segId: String,
        text: String,
        rawBeats: ArrayList<RawBeat>,
        cps: Float,
    ) {
        reset()
        charCount = text.length
        // Despite the name this divides character offsets, so it acts as chars per ms. For
        // example, cps 10 gives 0.15, and a 300-char segment gives 2000 ms.
        msPerUnit = cps * 15f / 1000f
        // A rate of zero or below falls back to a fixed 10000 ms duration.
        fallbackDurationMs = if (msPerUnit > 0f) charCount.toFloat() / msPerUnit else 10000f

        // The sort is stable, so beats with equal startChar keep their input order. BeatMark.index
        // keeps the protocol index, which can differ from the list position.
        val sortedBeats = rawBeats.sortedBy { it.startChar }

        // Build beats
        beats.clear()
        for (beat in sortedBeats) {
            beats.add(
                BeatMark(
                    startMs = beat.startChar.toFloat() / msPerUnit,
                    endMs = beat.endChar.toFloat() / msPerUnit,
                    index = beat.index,
                    startChar = beat.startChar,
                    endChar = beat.endChar,
                    beatId = beat.beatId,
                ),
            )
        }

        // Build cues
        cues.clear()
        for (beat in sortedBeats) {
            val beatStartMs = beat.startChar.toFloat() / msPerUnit
            val beatEndMs = beat.endChar.toFloat() / msPerUnit
            val beatDurMs = beatEndMs - beatStartMs

            // SVG highlights — evenly spaced proportionally through the first 80% of the beat
            for ((i, svgId) in beat.highlightSvgIds.withIndex()) {
                val fraction =
                    if (beat.highlightSvgIds.size > 1)
                        // The fraction is i/n, so it never reaches 1. Four ids give 0, 0.25, 0.5
                        // and 0.75, which fire at 0%, 20%, 40% and 60% of the beat.
                        i.toFloat() / beat.highlightSvgIds.size
                    else
                        0f
                val cueMs = beatStartMs + fraction * beatDurMs * 0.8f
                // The char offset uses the fraction without the 0.8 factor. With four ids it lands
                // at 0%, 25%, 50% and 75% of the char span.
                val cueChar =
                    beat.startChar +
                        (fraction * (beat.endChar - beat.startChar)).toInt()
                cues.add(
                    SubBeatCue(
                        type = CueType.HIGHLIGHT_SVG,
                        targetId = svgId,
                        startMs = cueMs,
                        charOffset = cueChar,
                        beatId = beat.beatId,
                        beatIndex = beat.index,
                    ),
                )
            }

            // Reveal groups — at beat start
            for (group in beat.revealGroups) {
                cues.add(
                    SubBeatCue(
                        type = CueType.REVEAL_GROUP,
                        targetId = group,
                        startMs = beatStartMs,
                        charOffset = beat.startChar,
                        beatId = beat.beatId,
                        beatIndex = beat.index,
                    ),
                )
            }

            // SAC actions
            for (sac in beat.sacActions) {
                // A null offset fires the action at the beat start.
                val wordOffsetMs = sac.wordOffsetMs ?: 0L
                // The offset is added as milliseconds and is not converted from characters.
                val cueMs = beatStartMs + wordOffsetMs
                // The char offset stays at the beat start whatever the word offset is.
                val cueChar = beat.startChar

                // Only this exact type becomes a camera cue. Every other type keeps its raw string
                // in sacActionType.
                if (sac.actionType == "camera.focus") {
                    cues.add(
                        SubBeatCue(
                            type = CueType.CAMERA_FOCUS,
                            targetId = sac.targetId,
                            startMs = cueMs,
                            charOffset = cueChar,
                            beatId = beat.beatId,
                            beatIndex = beat.index,
                            cameraTargetIds = sac.cameraTargetIds
                                ?: listOf(sac.targetId),
                            cameraPaddingPct = sac.cameraPaddingPct,
                            cameraAnim = sac.cameraAnim,
                        ),
                    )
                } else {
                    cues.add(
                        SubBeatCue(
                            type = CueType.SAC_ACTION,
                            targetId = sac.targetId,
                            startMs = cueMs,
                            charOffset = cueChar,
                            beatId = beat.beatId,
                            beatIndex = beat.index,
                            sacActionType = sac.actionType,
                            sacFromId = sac.fromId,
                            sacToId = sac.toId,
                            sacText = sac.text,
                            sacDurationMs = sac.durationMs,
                        ),
                    )
                }
            }
        }

        // This is a stable sort, so cues at the same time keep their build order: highlights, then
        // reveals, then SAC actions, beat by beat.
        cues.sortBy { it.startMs }
        // This is set only after both lists are built and sorted.
        loaded = true
        Log.d(
            "SyncEngine",
            "Loaded segment=$segId, ${beats.size} beats, " +
                "${cues.size} cues, fallback=${fallbackDurationMs.toLong()}ms",
        )
    }

    /** Reset all state for a fresh segment. */
    public fun reset() {
        charCount = 0
        beats.clear()
        cues.clear()
        // A value of -1 means no beat is current yet.
        currentBeatIndex = -1
        fallbackDurationMs = 0f
        msPerUnit = 0f
        loaded = false
        hasTiming = false
        seekPositionMs = 0L
        isRunning = false
        isPlaying = false
        anchorMs = 0L
        turnInProgress = false
        turnStartWallMs = 0L
    }

    /** True from the first audio of a turn until [reset]; the session store's tick runs while it is set. */
    public var isRunning: Boolean = false

    /** True while the turn's audio plays. */
    public var isPlaying: Boolean = false

    /** Wall-clock ms of the turn's first audio; 0 until it plays. Beat and cue times count from here. */
    public var anchorMs: Long = 0L

    /** True from a loaded timeline until [reset]. */
    public val isActive: Boolean get() = loaded

    /** Set when a turn starts, with the wall-clock time it started at (0 for none). */
    public var turnInProgress: Boolean = false
    public var turnStartWallMs: Long = 0L

    /** Characters of speech the loaded timeline covers. */
    public val totalCharsEmitted: Int get() = charCount

    /** Speaking rate in characters per ms; calibration replaces it with the measured one. */
    public var charsPerMs: Float
        get() = msPerUnit
        set(value) { msPerUnit = value }

    /** The turn's audio started playing at [nowMs]: anchors the timeline and starts the clock. */
    public fun onTtsStart(nowMs: Long) {
        anchorMs = nowMs
        isRunning = true
        isPlaying = true
    }

    /** Loads a segment's beats for syncing to its speech; the speaking rate follows the speed. */
    public fun startSync(segmentId: String, speechText: String, beats: List<RawBeat>, speed: Float) {
        loadSegment(segmentId, speechText, ArrayList(beats), speed)
    }

    /**
     * Loads the beats of a raw turn or segment frame. Frames without a beats array leave the
     * timeline as it is. A beat's ms_offset, where the server sends one, wins over the time its
     * speech span gives.
     */
    public fun loadTimeline(frame: JsonObject) {
        val beatsJson = frame["beats"] as? JsonArray ?: return
        fun str(o: JsonObject?, key: String) = (o?.get(key) as? JsonPrimitive)?.contentOrNull
        fun strings(o: JsonObject?, key: String) =
            (o?.get(key) as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
        val text = str(frame, "narration_text") ?: str(frame, "speech_text")
            ?: str(frame["tts"] as? JsonObject, "speech_text") ?: ""
        val speed = (frame["speech_speed"] as? JsonPrimitive)?.floatOrNull ?: 1f
        val offsets = HashMap<String, Long>()
        val rawBeats = ArrayList<RawBeat>()
        beatsJson.forEachIndexed { i, element ->
            val b = element as? JsonObject ?: return@forEachIndexed
            val id = str(b, "beat_id") ?: str(b, "id") ?: return@forEachIndexed
            val span = b["speech_span"] as? JsonArray
            val sync = b["sync"] as? JsonObject
            (b["ms_offset"] as? JsonPrimitive)?.longOrNull?.let { offsets[id] = it }
            rawBeats.add(
                RawBeat(
                    beatId = id,
                    index = i,
                    startChar = (span?.getOrNull(0) as? JsonPrimitive)?.intOrNull ?: 0,
                    endChar = (span?.getOrNull(1) as? JsonPrimitive)?.intOrNull ?: 0,
                    revealGroups = strings(b, "reveal_group_ids") ?: strings(sync, "reveal_groups") ?: emptyList(),
                    highlightSvgIds = strings(b, "highlight_svg_ids") ?: strings(sync, "highlight_svg_ids") ?: emptyList(),
                    annotationHint = str(b, "annotation_hint"),
                    sacActions = emptyList(),
                )
            )
        }
        loadSegment(str(frame, "turn_id") ?: str(frame, "segment_id") ?: "", text, rawBeats, speed)
        for (beat in beats) {
            val at = offsets[beat.beatId]?.toFloat() ?: continue
            val delta = at - beat.startMs
            beat.endMs += delta
            beat.startMs = at
            hasTiming = true
            for (cue in cues) if (cue.beatIndex == beat.index) cue.startMs += delta
        }
        cues.sortBy { it.startMs }
    }
}
