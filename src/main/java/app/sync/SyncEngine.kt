package app.sync

import app.review.ReviewComponents
import com.beltedex.shared.util.Log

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
    private val cues: ArrayList<SubBeatCue> = arrayListOf()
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
                                ?: ReviewComponents.listOf(sac.targetId),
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
    }
}
