package com.beltedex.shared.voice

import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.CardCompleteData
import com.beltedex.shared.util.WebSocketListener
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/** Playback state of the current turn's audio, as the player reports it. */
enum class TurnAudioState { IDLE, BUFFERING, PLAYING, PAUSED, CANCELLED }

/** What the underrun watchdog does with the reveal playhead on one poll. */
enum class UnderrunAction { FREEZE, RELEASE, NONE }

/** Why a text chunk row cannot be committed (see classifyChunkStrand). */
enum class ChunkStrandReason { PARTIAL_WRAPPER, EMPTY_TEXT, MISSING_SPEAK_TS, MISSING_DURATION, MISSING_WORD_BOUNDARIES, MISSING_LANG }

/** Socket close codes after which a redial cannot succeed. */
enum class SessionEndedReason { SessionNotFound, UnsupportedServer, RoleMismatch }

// The manager's and the store's names for the parser's results and the existing models.
typealias SegmentAdvancedMessage = Segment
typealias QuestionPresentMessage = WsInbound.QuestionPresent
typealias GradeResultMessage = GradeResult
typealias GradeResultEvent = GradeResult
typealias LoopEnteredMessage = WsInbound.LoopEntered
typealias LoopExitedMessage = LoopExitedEvent
typealias RemediationPlayMessage = RemediationContent
typealias RemediationPlayEvent = RemediationContent
typealias SessionCompleteMessage = WsInbound.SessionComplete
typealias SnapshotPayload = SessionView
typealias SessionSnapshotOutMsg = SessionView
typealias SessionEndSummaryPayload = SessionEndSummary
typealias SessionEndSummaryOutMsg = SessionEndSummary
typealias TeachingCompleteMessage = TeachingCompleteEvent
typealias CardTransitionMessage = CardTransitionEvent
typealias CardCompleteEvent = CardCompleteData
typealias TtsStartedMessage = WsInbound.TtsStart
typealias TtsEndedMessage = WsInbound.TtsEnd
typealias StudentInputDroppedMessage = String
typealias CoachTurnMessage = WsInbound.CoachTurn
typealias TurnAudioAnchor = Pair<String, Long>
typealias UiExperimentSnapshot = UiExperiment
typealias Timings = TurnTimingMap
typealias TurnTextTiming = TurnTimingMap
typealias WsConnectionListener = WebSocketListener

/** The `ui` block of an active-windows frame. */
data class ActiveWindowsUi(
    val options: List<JsonElement> = emptyList(),
    val code: List<JsonElement> = emptyList(),
    val profile: List<JsonElement> = emptyList(),
    val visual: List<JsonElement> = emptyList(),
    val chatBranch: JsonElement = JsonNull,
)

/** Turns a chunk row's `data` object into the playback spec JSON the player reads. */
object ChunkRowParser {
    fun parseChunkRow(data: JsonObject): JsonObject? = data.takeIf { it.isNotEmpty() }

    fun IterableChunksToPlaybackSpecJsonList(row: JsonObject): String = row.toString()
}

/** When the microphone may capture, given mute and the TTS hold. */
object MicCaptureGatePolicy {
    fun captureAllowed(micMuted: Boolean, studentMuteStopsCapture: Boolean): Boolean =
        !(micMuted && studentMuteStopsCapture)

    fun shouldPauseCapture(micMuted: Boolean, studentMuteStopsCapture: Boolean): Boolean =
        !captureAllowed(micMuted, studentMuteStopsCapture)

    /** Half duplex while TTS plays, unless always-listen runs on a mic with echo cancellation. */
    fun shouldHoldCaptureForTts(
        ttsCaptureHold: Boolean,
        alwaysListen: Boolean,
        aecActive: Boolean,
        studentMuteStopsCapture: Boolean,
    ): Boolean = ttsCaptureHold && !(alwaysListen && aecActive)

    fun watchdogMayRebuild(micMuted: Boolean, studentMuteStopsCapture: Boolean, captureHeld: Boolean): Boolean =
        captureAllowed(micMuted, studentMuteStopsCapture) && !captureHeld
}

/**
 * Freeze the reveal when no chunk came for [freezeMs] while a turn plays; release a freeze that the
 * underrun caused once chunks flow again.
 */
internal fun underrunAction(
    nowMs: Long,
    lastChunkAtMs: Long,
    ttsPlaying: Boolean,
    transportPlaying: Boolean,
    paused: Boolean,
    clockFrozen: Boolean,
    underrunFrozen: Boolean,
    freezeMs: Long,
): UnderrunAction {
    val starved = lastChunkAtMs > 0L && nowMs - lastChunkAtMs >= freezeMs
    return when {
        underrunFrozen && !starved -> UnderrunAction.RELEASE
        !underrunFrozen && starved && ttsPlaying && transportPlaying && !paused && !clockFrozen -> UnderrunAction.FREEZE
        else -> UnderrunAction.NONE
    }
}
typealias PelteTroEvent = peltetro.model.PelteTro
