/*
 * Runs one live voice tutoring session over a WebSocket. It connects with a bearer token, turns
 * inbound text frames into typed messages, and publishes them through a VoiceStateMachine plus
 * many StateFlows and SharedFlows that observers collect. Inbound text passes through
 * messageChannel to a single processor coroutine. That coroutine answers pings, drops stale
 * server_seq frames and sanitizes retry frames, then parses and dispatches each frame. Decoded PCM
 * waits in audioQueue for a polling playback loop, which acks each turn once the platform sink
 * drains. Each mic frame is dropped, zeroed or sent according to mute, floor, TTS and
 * echo-cancellation state. Disconnects either schedule a redial within attempt and time budgets or
 * end in an error that disconnect() or a later connect clears.
 */
package com.beltedex.shared.voice

import kotlinx.coroutines.delay
import peltetro.model.PelteTroSerializer
import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.util.PlatformAudioPlayer
import com.beltedex.shared.util.PlatformMicCapture
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.createPlatformAudioPlayer
import com.beltedex.shared.util.createPlatformMicCapture
import com.beltedex.shared.util.createPlatformWebSocket
import time.MonotonicClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import com.beltedex.shared.util.Log
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.serialization.json.JsonBuilder
import kotlinx.coroutines.isActive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.intOrNull
import kotlinx.coroutines.cancel
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.util.getPlatformMicMuteStopsCapture
import kotlin.concurrent.Volatile
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

private suspend fun VoiceSessionManager.rampGainTo(targetGain: Float, start: Float) {
    val steps = 4
    repeat(steps) { i ->
        val t = (i + 1).toFloat() / steps.toFloat()
        val v = if (i == steps - 1) targetGain else start + (targetGain - start) * t
        try { applyVolume(v) } catch (e: Exception) { }
        lastAppliedGain = v
        delay(20L)
    }
}

private fun VoiceSessionManager.dispatchStartedMessage(msg: WsInbound) { dispatchMessage(msg) }
// -- Data classes ---------------------------------------------------------------

data class SeekResult(
    val hasWindow: Boolean,
    val backEndMs: Long = 0L,
    val frontEndMs: Long = 0L,
    val targetSegmentKey: String? = null,
    val targetLocalMs: Long = 0L,
)
data class HealthDiagnostic(val label: String, val ok: Boolean, val detail: String)
data class TurnTiming(
    val text: TurnTextTiming,
    val audioStartMs: Long? = null,
    val audioDurationMs: Long? = null,
)

/**
 * Classifies a session socket close code that will never succeed on redial.
 * Returns null for any other code.
 *
 *  - 4009 -> SessionNotFound
 *  - 4010 -> UnsupportedServer
 *  - 4011 -> RoleMismatch
 */
internal fun classifySessionTerminalClose(code: Int): SessionEndedReason? = when (code) {
    /**
     * handleDisconnect latches terminalClosed when this returns non-null, so rejoin() refuses the
     * session until connect() is called with a different session id.
     */
    4009 -> SessionEndedReason.SessionNotFound
    4010 -> SessionEndedReason.UnsupportedServer
    4011 -> SessionEndedReason.RoleMismatch
    else -> null
}

// -- WS message DTOs ----------------------------------------------------------

@Serializable
internal data class WsBase(val type: String, val event_v: Int? = null)

@Serializable
internal data class WsTtsStart(
    val type: String,
    val audio_channel: String? = null,
    val format: String? = null,
    val sample_rate: Int? = null,
    val channels: Int? = null,
    val turn_id: String? = null,
    val segment_idx: Int? = null,
    val mode: String? = null,
    val segment_key: String? = null,
    val local_start_ms: Long? = null,
    val client_turn_id: String? = null,
)

/**
 * Unlike the frame DTOs around it, these keys are camelCase, so a header sent with snake_case keys
 * would leave every field null.
 */
@Serializable
internal data class WsAudioHeader(
    val codec: String? = null,
    val audioChannelId: String? = null,
    val audioChannel: String? = null,
    val turnId: String? = null,
    val segmentIdx: Int? = null,
)

@Serializable
internal data class WsVoiceCaption(
    val type: String,
    val text: String? = null,
    val turn_id: String? = null,
    val persona: String? = null,
    val continuation: Boolean? = null,
)

@Serializable
internal data class WsTtsEnd(
    val type: String,
    val audio_channel: String? = null,
    val onAllComplete: Boolean? = null,
)

@Serializable
internal data class WsErrorMsg(
    val type: String,
    val audio_channel: String? = null,
    val code: String? = null,
    val message: String? = null,
)

/**
 * The snapshot body stays an unparsed JsonElement, so a change to its shape cannot make this
 * envelope fail to decode.
 */
@Serializable
internal data class WsUiSnapshot(
    val type: String,
    val data: JsonElement? = null,
    val frame_seq: Long? = null,
)

/**
 * Each window branch stays a raw JsonElement, and a branch that is missing from the frame decodes
 * to null.
 */
@Serializable
internal data class WsActiveWindowsUpdate(
    val type: String,
    val chat: JsonElement? = null,
    val options: JsonElement? = null,
    val code: JsonElement? = null,
    val profile: JsonElement? = null,
    val visualData: JsonElement? = null,
    val images: JsonElement? = null,
    val actions: JsonElement? = null,
)

@Serializable
internal data class WsErrorEnvelope(
    val type: String,
    val code: String? = null,
    val message: String? = null,
    val detail: String? = null,
)

@Serializable
internal data class FormatePayload(
    val format: String? = null,
    val sample_rate: Int? = null,
    val channels: Int? = null,
)

@Serializable
internal data class WsCardPausedPayload(
    val type: String,
    val directive: String? = null,
    val intent: String? = null,
    val reason: String? = null,
    val trigger_source: String? = null,
)

@Serializable
internal data class WsCardTransitionPayload(
    val type: String,
    val reason: String? = null,
    val trigger_source: String? = null,
)

/**
 * Wire frame
 * `{ type: "ui_hint", hint: { component_key, scene, priority, idempotency_key } }`
 */
@Serializable
internal data class WsUiHintEnvelope(
    val type: String,
    val hint: WsUiHintBody? = null,
)

/**
 * Every hint field is optional, so an empty hint object decodes to a body with all fields null,
 * while a frame with no hint at all gives hint = null.
 */
@Serializable
internal data class WsUiHintBody(
    val component_key: String? = null,
    val scene: String? = null,
    val priority: String? = null,
    val idempotency_key: String? = null,
)

/**
 * Per-segment UI envelope `{ ui: ... }`. The component is kept un-parsed.
 */
@Serializable
internal data class WsUiPushEnvelope(
    val type: String,
    val ui: JsonElement? = null,
    val ui_version: String? = null,
)

/**
 * schema has no default, so a payload object without it fails to decode the whole enclosing
 * WsVoiceControlEnvelope.
 */
@Serializable
internal data class StandardizedVoicePayload(
    val schema: StandardizedVoiceSchema,
)
/**
 * The enum has no fallback entry, so a schema string other than the four mapped names makes
 * decoding throw.
 */
@Serializable
internal enum class StandardizedVoiceSchema {
    // Each @SerialName gives the wire spelling, so "segment_end" decodes to SEGMENT_END while the
    // Kotlin name stays upper case.
    @SerialName("chunk")
    CHUNK,

    @SerialName("segment_end")
    SEGMENT_END,

    @SerialName("student_cue")
    STUDENT_CUE,

    @SerialName("meta")
    META,
}
/**
 * A control envelope carries optional parts for several control kinds in one shape, such as an
 * impulse with params, a tool call with its result, or a standardized payload. Only payload is
 * typed; params stays a raw JsonObject.
 */
@Serializable
internal data class WsVoiceControlEnvelope(
    val type: String,
    val impulse: String? = null,
    val params: JsonObject? = null,
    val tool_name: String? = null,
    val tool_call_id: String? = null,
    val result: String? = null,
    val payload: StandardizedVoicePayload? = null,
    val trigger_source: String? = null,
    val session_id: String? = null,
    val event: String? = null,
)
@Serializable
internal data class WsQaRequestedPayload(
    val payload: JsonElement? = null,
)

@Serializable
internal data class WsStreamErrorPayload(
    val payload: JsonElement? = null,
)

/** Extracts the chat list from an `active_windows_update` chat branch. */
internal fun parseQaQueueJson(chatBranch: JsonElement?): JsonArray {
    /**
     * Example: a chat branch of [a, b] is returned as is, {"data": [a]} gives [a], and {"data":
     * "x"} or a string or number branch gives an empty array.
     */
    if (chatBranch == null) return JsonArray(emptyList())
    return when (chatBranch) {
        is JsonArray -> chatBranch
        is JsonObject -> (chatBranch["data"] as? JsonArray) ?: JsonArray(emptyList())
        else -> JsonArray(emptyList())
    }
}

/**
 * The four list windows count as empty when they have no rows. The chat branch counts as empty
 * only when it is JsonNull, so a chat branch holding an empty array still makes the payload
 * non-empty.
 */
internal fun isActiveWindowsPayloadEmpty(ui: ActiveWindowsUi): Boolean {
    if (ui.options.isNotEmpty()) return false
    if (ui.code.isNotEmpty()) return false
    if (ui.profile.isNotEmpty()) return false
    if (ui.visual.isNotEmpty()) return false
    // The message processor substitutes JsonNull when the ui block has no chat key, which lets a
    // frame without chat pass as empty here.
    if (ui.chatBranch !is JsonNull) return false
    return true
}

// --- Transport-neutral chunk processing ---

/**
 * Commit-or-strand check for a flat row in `chunks[]`.
 *
 * A row is committed iff ALL of:
 *   - `text` is non-blank (not whitespace-only)
 *   - `speak_ts_ms` is non-null
 *   - `duration_ms` is non-null
 *   - `word_boundaries[]` is an array (may be empty)
 *   - `lang` is non-blank
 *
 * Returns null if committed; returns the [ChunkStrandReason] if stranded.
 *
 * Rows without `type` must not carry `turn_id`/`seq`; rows with `type` must
 * carry both. Anything else is a partial wrapper and is stranded.
 */
internal fun classifyChunkStrand(row: JsonObject): ChunkStrandReason? {
    // The wrapper shape is checked before any field. For example, a row with type and turn_id but
    // no seq is PARTIAL_WRAPPER even if its text and timing are valid.
    val hasType = row.containsKey("type")
    val hasTurnIdRow = row.containsKey("turn_id")
    val hasSeqRow = row.containsKey("seq")
    if (!hasType && (hasTurnIdRow || hasSeqRow)) return ChunkStrandReason.PARTIAL_WRAPPER
    if (hasType && (!hasTurnIdRow || !hasSeqRow)) return ChunkStrandReason.PARTIAL_WRAPPER

    // jsonPrimitive throws when the value is an object or array rather than a primitive. The
    // exception is not caught in this file's chunk helpers, so in the message processor it aborts
    // and logs the whole frame.
    val text = row["text"]?.jsonPrimitive?.contentOrNull
    if (text.isNullOrBlank()) return ChunkStrandReason.EMPTY_TEXT

    // longOrNull parses the primitive's content, so a quoted "1200" is accepted as 1200, while
    // 12.5, "abc" and JSON null give null and strand the row.
    val speakTs = row["speak_ts_ms"]?.jsonPrimitive?.longOrNull
    if (speakTs == null) return ChunkStrandReason.MISSING_SPEAK_TS

    val dur = row["duration_ms"]?.jsonPrimitive?.longOrNull
    if (dur == null) return ChunkStrandReason.MISSING_DURATION

    val wb = row["word_boundaries"]
    // The is-check alone already rejects null. JSON null and non-array values strand the row, and
    // an empty [] passes.
    if (wb == null || wb !is JsonArray) return ChunkStrandReason.MISSING_WORD_BOUNDARIES

    val lang = row["lang"]?.jsonPrimitive?.contentOrNull
    if (lang.isNullOrBlank()) return ChunkStrandReason.MISSING_LANG

    return null
}

/**
 * Splits a single `stream[]` array into the object rows to forward and a flag
 * telling whether any row was stranded. Each stranded row's reason name is
 * passed to [strandedReason]; non-object entries are skipped.
 *
 * Rows carrying `audio_channel` are forwarded without the strand check.
 */
internal fun splitAudioAndTextRows(
    stream: JsonArray,
    strandedReason: (String) -> Unit,
): Pair<List<JsonObject>, Boolean> {
    // Rows keep their wire order. A stranded row only sets the flag and reports its reason, and
    // does not stop later rows from being accepted.
    val accepted = mutableListOf<JsonObject>()
    var hasStrand = false
    for (entry in stream) {
        // Non-object entries such as numbers or nested arrays are skipped without setting the
        // strand flag.
        val obj = entry as? JsonObject ?: continue
        // Key presence decides the branch, so "audio_channel": null still marks the row as audio
        // (a JsonNull value is not Kotlin null).
        val isAudio = obj["audio_channel"] != null || obj.containsKey("audio_channel")
        if (isAudio) {
            // Audio frames skip the strand check.
            accepted.add(obj)
            continue
        }
        val reason = classifyChunkStrand(obj)
        if (reason != null) {
            hasStrand = true
            // The callback receives the enum constant's name, for example "MISSING_LANG".
            strandedReason(reason.name)
            continue
        }
        accepted.add(obj)
    }
    return accepted to hasStrand
}

/**
 * Converts each row's `data` object to playback chunk JSON, in wire order.
 * Rows without an object `data` or that don't parse are skipped.
 */
internal fun IterableChunksToPlaybackSpecJsonList(stream: Iterable<JsonObject>): List<String> {
    // A row is dropped when its data is missing or not an object, or when
    // ChunkRowParser.parseChunkRow returns null. The output can therefore be shorter than the
    // input, but surviving rows keep their order.
    val out = ArrayList<String>()
    for (obj in stream) {
        val inner = obj["data"]
        if (inner is JsonObject) {
            val m = ChunkRowParser.parseChunkRow(inner)
            if (m != null) {
                out.add(ChunkRowParser.IterableChunksToPlaybackSpecJsonList(m))
            }
        }
    }
    return out
}

/**
 * Returns [frame] without its `turn_id` and `segment_key` fields; the frame
 * itself when it has neither.
 */
internal fun normalizeVoiceError(frame: JsonObject): JsonObject {
    // The frame is returned unchanged when neither key is present, which avoids a copy. Otherwise
    // a LinkedHashMap rebuild keeps the remaining keys in their original order.
    if (!frame.containsKey("turn_id") && !frame.containsKey("segment_key")) return frame
    val out = LinkedHashMap<String, JsonElement>()
    for ((k, v) in frame) {
        if (k != "turn_id" && k != "segment_key") out[k] = v
    }
    return JsonObject(out)
}

// Sanitizing of retry lifecycle frames.
internal const val RETRY_MAX_INFLIGHT: Int = 3
/**
 * These scope keys must not appear on segment_retry_requested or retry_skipped frames.
 */
private val RETRY_REJECT_SCOPE_KEYS: Set<String> = setOf("turn_id", "segment_key")

/**
 * Returns null to drop the frame after reporting an invariant code through onInvariant. Returns
 * the same frame when there is no inflight count to check, and otherwise a copy whose count is a
 * plain number.
 */
internal fun sanitizeRetryLifecycleFrame(
    frame: JsonObject,
    type: String,
    onInvariant: (code: String, reason: String) -> Unit,
): JsonObject? {
    // Example: {"type":"retry_skipped","turn_id":"t1"} reports inv_5 and is dropped, whatever else
    // the frame holds.
    if ((type == "segment_retry_requested" || type == "retry_skipped") &&
        RETRY_REJECT_SCOPE_KEYS.any { it in frame }
    ) {
        onInvariant("inv_5", "retry lifecycle scope fields present")
        return null
    }

    // After the scope check, retry_skipped frames pass through unchanged; only
    // segment_retry_requested has its count checked.
    if (type != "segment_retry_requested") return frame

    // A missing or non-object data or payload, or a missing retry_attempts_inflight, lets the
    // frame through unchanged instead of failing it.
    val data = frame["data"] as? JsonObject ?: return frame
    val payload = data["payload"] as? JsonObject ?: return frame
    val inflightVal = payload["retry_attempts_inflight"] ?: return frame
    // JSON null is a JsonPrimitive whose longOrNull is null, so an explicit null count fails as
    // inv_4. A quoted "2" passes as 2.
    val inflight = (inflightVal as? JsonPrimitive)?.longOrNull
    if (inflight == null) {
        onInvariant("inv_4", "retry_attempts_inflight not integer")
        return null
    }
    if (inflight < 0L) {
        onInvariant("inv_1", "retry_attempts_inflight < 0")
        return null
    }
    // With the maximum of 3, counts 0 to 3 pass; 4 reports inv_2 and -1 reports inv_1.
    if (inflight > RETRY_MAX_INFLIGHT.toLong()) {
        onInvariant("inv_2", "retry_attempts_inflight > max")
        return null
    }

    // Only data.payload.retry_attempts_inflight is replaced, by a numeric primitive, so a quoted
    // "2" goes downstream as 2. Map plus keeps the key in its existing position, and every other
    // key is copied untouched.
    val out = LinkedHashMap<String, JsonElement>()
    for ((k, v) in frame) {
        val nextData = if (k == "data") {
            val innerOut = LinkedHashMap<String, JsonElement>()
            for ((ik, iv) in data) {
                if (ik == "payload") {
                    innerOut[ik] = JsonObject(payload + mapOf("retry_attempts_inflight" to JsonPrimitive(inflight)))
                } else {
                    innerOut[ik] = iv
                }
            }
            JsonObject(innerOut)
        } else {
            v
        }
        out[k] = nextData
    }
    return JsonObject(out)
}

/**
 * Returns the current time and the round trip time since [origMs], never negative.
 */
@OptIn(ExperimentalTime::class)
internal fun wsPongTimestampAndRtt(origMs: Long): Pair<Long, Long> {
    // Example: origMs 1000 and now 1040 give (1040, 40). A timestamp later than the local clock,
    // such as one from a skewed server clock, gives an RTT of 0 rather than a negative value.
    val nowMs = Clock.System.now().toEpochMilliseconds()
    val heartbeatRttMs = (nowMs - origMs).coerceAtLeast(0L)
    return nowMs to heartbeatRttMs
}
/**
 * The factories and scopes can be swapped for tests. connect() creates the socket and audio player
 * through wsFactory and audioFactory, and initMicCapture() obtains the mic from micFactory. When
 * gainRampScope is set, gain ramps launch there instead of in scope.
 */
class VoiceSessionManager(
    val stateMachine: VoiceStateMachine,
    private val wsFactory: () -> PlatformWebSocket = { createPlatformWebSocket() },
    private val audioFactory: () -> PlatformAudioPlayer = { createPlatformAudioPlayer() },
    private val micFactory: () -> PlatformMicCapture = { createPlatformMicCapture() },
    private val micMuteStopsCapture: Boolean = getPlatformMicMuteStopsCapture(),
    private val gainRampScope: CoroutineScope? = null,
    private val clock: () -> Long = { currentTimeMillis() },
    scope: CoroutineScope? = null,
) {
    // The default scope uses a SupervisorJob, so one failing child coroutine does not cancel the
    // others. destroy() cancels this scope even when the caller supplied it.
    val scope: CoroutineScope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // ignoreUnknownKeys lets this Json decode a PelteTro script that carries fields the serializer
    // does not declare.
    private val json: Json = Json { ignoreUnknownKeys = true }

    private val monotonicOrigin: Long = MonotonicClock.nowMillis()

    // Volatile because many coroutines read it. It is replaced on each connect and set to null by
    // disconnect, the liveness timeout and redials, so every use copies it to a local or uses ?.
    // first.
    @Volatile var ws: PlatformWebSocket? = null
    // Released and recreated at 24 kHz mono on every connect(), and set to null by disconnect().
    private var audio: PlatformAudioPlayer? = null
    @Volatile internal var mic: PlatformMicCapture? = null

    internal var sessionId: String = ""

    // Counts redials in the current episode. connect() never resets it; disconnect() and rejoin()
    // set it back to 0.
    internal var reconnectAttempts = 0
    // Generic redials stop once 14 attempts have been made in an episode. The capacity wait is
    // bounded by time instead.
    private val maxReconnects = 14

    // Set when a 4009, 4010 or 4011 close arrives. terminalClosedSid records which session it
    // applies to.
    @Volatile private var terminalClosed = false

    @Volatile private var terminalClosedSid: String = ""

    // A blank URL means there is nothing to redial. Pending redial jobs check it again after their
    // delay, so a disconnect() in between cancels them.
    internal var lastWsUrl: String = ""
    internal var lastToken: String = ""

    private var keepAliveJob: Job? = null
    private var reconnectJob: Job? = null
    private var messageProcessorJob: Job? = null

    // With the default suspend policy, a full buffer makes send() wait and trySend() fail. Frames
    // are never silently overwritten here, unlike audioQueue.
    val messageChannel: Channel<String> = Channel(
        capacity = 64,
    )

    // trySend on this queue succeeds while the channel is open, so producers such as
    // playFillerAudio never block. When the buffer is full, the oldest chunk is lost instead.
    internal val audioQueue: Channel<ByteArray> = Channel(
        capacity = 200,
        onBufferOverflow = BufferOverflow.DROP_OLDEST, // oldest chunks go first when playback falls behind
    )

    var language: String? = null

    private var currentCardSegments: Int = 0
    private var lastSegmentKey: String = ""

    // These event flows keep no replay and one spare slot. emit() suspends the dispatcher while a
    // slow collector still holds the earlier event, and an emit made while no collector is
    // subscribed is lost.
    private val _segmentAdvance = MutableSharedFlow<SegmentAdvancedMessage>(extraBufferCapacity = 1)
    val segmentAdvance: SharedFlow<SegmentAdvancedMessage> = _segmentAdvance.asSharedFlow()

    private val _questionPresent = MutableSharedFlow<QuestionPresentMessage>(extraBufferCapacity = 1)
    val questionPresent: SharedFlow<QuestionPresentMessage> = _questionPresent.asSharedFlow()

    private val _gradeResult = MutableSharedFlow<GradeResultMessage>(extraBufferCapacity = 1)
    val gradeResult: SharedFlow<GradeResultMessage> = _gradeResult.asSharedFlow()

    private val _loopEntered = MutableSharedFlow<LoopEnteredMessage>(extraBufferCapacity = 1)
    val loopEntered: SharedFlow<LoopEnteredMessage> = _loopEntered.asSharedFlow()

    private val _loopExited = MutableSharedFlow<LoopExitedMessage>(extraBufferCapacity = 1)
    val loopExited: SharedFlow<LoopExitedMessage> = _loopExited.asSharedFlow()

    private val _remediationPlay = MutableSharedFlow<RemediationPlayMessage>(extraBufferCapacity = 1)
    val remediationPlay: SharedFlow<RemediationPlayMessage> = _remediationPlay.asSharedFlow()

    private val _sessionComplete = MutableSharedFlow<SessionCompleteMessage>(extraBufferCapacity = 1)
    val sessionComplete: SharedFlow<SessionCompleteMessage> = _sessionComplete.asSharedFlow()


    // Internal and mutable so that code in this package can publish a snapshot. handleSnapshot and
    // the replay reset are its writers here.
    internal val _latestSnapshot = MutableStateFlow<SnapshotPayload?>(null)
    val latestSnapshot: StateFlow<SnapshotPayload?> = _latestSnapshot.asStateFlow()

    // Carries the frame-level server_seq of the last accepted snapshot, which is separate from the
    // view's own seq tracked in lastSnapshotSeq.
    private val _latestSnapshotFrameSeq = MutableStateFlow(0L)
    val latestSnapshotFrameSeq: StateFlow<Long> = _latestSnapshotFrameSeq.asStateFlow()

    private val _sessionEndSummary = MutableStateFlow<SessionEndSummaryPayload?>(null)
    val sessionEndSummary: StateFlow<SessionEndSummaryPayload?> = _sessionEndSummary.asStateFlow()

    // The gain most recently sent to the player. Ramps start from it, and toggleMute reapplies it.
    @Volatile internal var lastAppliedGain: Float = 1.0f

    // The store shares this manager's scope, so destroy() also stops any work it launched there.
    val teachingPlanStore = TeachingPlanStore().also { it.attachScope(this.scope) }

    private val _teachingComplete = MutableSharedFlow<TeachingCompleteMessage>(extraBufferCapacity = 1)
    val teachingComplete: SharedFlow<TeachingCompleteMessage> = _teachingComplete.asSharedFlow()

    private val _cardTransition = MutableSharedFlow<CardTransitionMessage>(extraBufferCapacity = 1)
    val cardTransition: SharedFlow<CardTransitionMessage> = _cardTransition.asSharedFlow()

    private val _rawSegmentJson = MutableSharedFlow<JsonObject>(extraBufferCapacity = 1)
    val rawSegmentJson: SharedFlow<JsonObject> = _rawSegmentJson.asSharedFlow()

    internal val _ttsStarted = MutableSharedFlow<TtsStartedMessage>(extraBufferCapacity = 1)
    val ttsStarted: SharedFlow<TtsStartedMessage> = _ttsStarted.asSharedFlow()

    private val _ttsEnded = MutableSharedFlow<TtsEndedMessage>(extraBufferCapacity = 1)
    val ttsEnded: SharedFlow<TtsEndedMessage> = _ttsEnded.asSharedFlow()

    // noteStudentInputDropped uses tryEmit. The four spare slots let a burst of drops wait for a
    // slow collector; beyond that, tryEmit returns false and the event is lost.
    private val _studentInputDropped = MutableSharedFlow<StudentInputDroppedMessage>(extraBufferCapacity = 4)
    val studentInputDropped: SharedFlow<StudentInputDroppedMessage> = _studentInputDropped.asSharedFlow()

    // Incremented each time a lower-seq session.ready rebases the server sequence, so collectors
    // can reset their own seq tracking.
    val mcSeqRebaseEpoch = MutableStateFlow(0)

    private val _chatBullets = MutableStateFlow<List<String>>(emptyList())
    val chatBullets: StateFlow<List<String>> = _chatBullets.asStateFlow()

    private val _transcription = MutableStateFlow("")
    val transcription: StateFlow<String> = _transcription.asStateFlow()
    private val _partialTranscript = MutableStateFlow<String?>(null)
    val partialTranscript: StateFlow<String?> = _partialTranscript.asStateFlow()

    internal val _turnPlaybackAnchorMs = MutableStateFlow<Long?>(null)
    val turnPlaybackAnchorMs: StateFlow<Long?> = _turnPlaybackAnchorMs.asStateFlow()
    internal val _turnAudioAnchor = MutableStateFlow<TurnAudioAnchor?>(null)
    val turnAudioAnchor: StateFlow<TurnAudioAnchor?> = _turnAudioAnchor.asStateFlow()
    private val _uiExperiment = MutableStateFlow<UiExperimentSnapshot?>(null)
    val uiExperiment: StateFlow<UiExperimentSnapshot?> = _uiExperiment.asStateFlow()

    // Telemetry learns whether the socket is up and sends its text through sendRaw, so it obeys
    // the same null-socket rule: nothing is sent when ws is null.
    val uiTelemetry = UiTelemetry(this.scope, { ws?.isConnected == true }, { text -> sendRaw(text) })

    // Several paths freeze this one clock: pause, forceStopAudio's cancel freeze, the underrun
    // watchdog and a pending redial. Each release path resumes it only while not paused.
    internal val playheadClock = TurnPlayheadClock()

    // Set by forceStopAudio, cleared by releaseCancelFreeze and resetPauseState. Keeps the
    // playhead held after a cut until the next turn's audio releases it.
    @Volatile internal var cancelFrozen: Boolean = false
    // The underrun watchdog sets and clears this latch. disconnect and handleDisconnect clear it
    // without resuming the clock.
    @Volatile private var underrunFrozen: Boolean = false
    private var underrunWatchJob: Job? = null
    private var bufferingGraceJob: Job? = null

    // Milliseconds without a received chunk mid-turn before underrunAction may ask for a freeze.
    // Internal so tests can shorten it.
    internal var underrunFreezeMs: Long = 700L

    private val _turnTiming = MutableStateFlow<Timings?>(null)
    val turnTiming: StateFlow<Timings?> = _turnTiming.asStateFlow()
    private val _turnTimingVersion = MutableStateFlow(0)
    val turnTimingVersion: StateFlow<Int> = _turnTimingVersion.asStateFlow()
    // Holds PAUSED while _isPaused is true and the last audioTransport otherwise, as computed by
    // publishTurnAudioState.
    private val _turnAudioState = MutableStateFlow(TurnAudioState.IDLE)
    val turnAudioState: StateFlow<TurnAudioState> = _turnAudioState.asStateFlow()
    private val _turnAudioTransport = MutableStateFlow(TurnAudioTransport(TurnAudioState.IDLE, null))
    val turnAudioTransport: StateFlow<TurnAudioTransport> = _turnAudioTransport.asStateFlow()

    // The transport state before the pause overlay. It is what survives a pause and resume.
    @Volatile internal var audioTransport: TurnAudioState = TurnAudioState.IDLE

    // A turn that stays BUFFERING this long (10 s) with the same turn id snaps back to IDLE.
    internal var neverStartedIdleGraceMs: Long = 10_000L
    @Volatile internal var audioFrameCount: Int = 0
    var firstSegmentImageUrl: String? = null
        private set
    private var hasEmittedSegment = false

    internal val _isPaused = MutableStateFlow(false)
    val isPaused: StateFlow<Boolean> = _isPaused.asStateFlow()

    // For 2.5 s after a local pause or resume tap, a snapshot whose phase disagrees is ignored.
    // For example, a tap at t=10 000 ignores snapshot phases until t=12 500, so an older snapshot
    // cannot undo the tap.
    private val pauseSyncGraceMs: Long = 2500L
    // True when the server opened the mic outside always-on mode, either by mic_open or by a
    // "solicited" intent. floorOpenForStudent reads it.
    @Volatile private var beSolicitedMic: Boolean = false

    private val _coachTurn = MutableSharedFlow<CoachTurnMessage>(extraBufferCapacity = 4)
    val coachTurn: SharedFlow<CoachTurnMessage> = _coachTurn.asSharedFlow()

    private val _latestCoachTurn = MutableStateFlow<CoachTurnMessage?>(null)
    val latestCoachTurn: StateFlow<CoachTurnMessage?> = _latestCoachTurn.asStateFlow()

    private val _kernelFillerText = MutableStateFlow<String?>(null)
    val kernelFillerText: StateFlow<String?> = _kernelFillerText.asStateFlow()

    // Takes the values "connected", "reconnecting", "waiting_capacity" and "lost", which
    // handleDisconnect, noteCapacityAdmitted, rejoin and disconnect write.
    internal val _connectionState = MutableStateFlow("connected")
    val connectionState: StateFlow<String> = _connectionState.asStateFlow()

    var cardId: String = ""
        private set
    var conceptName: String = ""
        private set
    var conceptId: String = ""
        private set
    var goalId: Int = 0
        private set
    var clientAppVersion: String? = null
    var initialSpeed: Float = 1.0f
        private set

    // The keepalive checks every 10 s, so a silent socket is closed between 75 s and about 85 s
    // after its last inbound frame.
    private val INBOUND_LIVENESS_TIMEOUT_MS = 75_000L

    // A non-normal close counts as cutting off an utterance only if mic voice was heard within the
    // last 4 s.
    private val DROPPED_UTTERANCE_RECENT_MS = 4_000L
    private val _droppedUtteranceNotice = MutableStateFlow(false)
    val droppedUtteranceNotice: StateFlow<Boolean> = _droppedUtteranceNotice.asStateFlow()

    // Incremented for every student.input, including ones the socket then refuses. It is reset
    // only by a connect that is not resuming.
    private var clientSeq: Int = 0

    // The highest server_seq seen. Frames at or below it are dropped unless their type is
    // transient, and every client.ack and student.input reports it.
    private var lastServerSeq: Int = 0

    // A single zero byte is sent in place of mic audio when frames are suppressed during TTS. It
    // keeps the binary stream alive without sending speech.
    private val micKeepaliveMarker: ByteArray = byteArrayOf(0)

    val lastPlayedTurnId = MutableStateFlow<String?>(null)

    // Defaults to true and is restored to true by disconnect(). handleSnapshot overwrites it from
    // voice_mode.
    @Volatile internal var alwaysListenEnabled: Boolean = true

    private var ttsPlaybackJob: Job? = null
    // Mic frames go out unmodified only once the player has drained and 500 ms have passed since
    // the last write. This lets the speaker tail die away before sending.
    private val TTS_AUDIBLE_TAIL_MS = 500L
    private var gainRampJob: Job? = null
    // The target of the ramp in progress, or null when none is running. rampGainTo compares
    // against it so that repeated identical gains do not restart the ramp.
    @Volatile private var gainRampTarget: Float? = null

    var lastSetSpeed: Float? = null

    // Output mute. While it is set, applyVolume forces 0 and lastAppliedGain keeps the gain to
    // restore later.
    private var isMuted: Boolean = false

    private var partialClearJob: Job? = null

    @Volatile private var authRetryUsed: Boolean = false

    @Volatile private var zeroFrame: ByteArray = ByteArray(0)

    // Set back to true by startAudioPlayback and forceStopAudio, so only the first chunk after a
    // start or a cut gets the fade-in.
    private var isFirstChunk = true

    // With the player at 24 000 Hz, 1200 samples give a 50 ms fade.
    private val FADE_SAMPLES = 1200

    // Reverse lookup for the standard Base64 alphabet; -1 marks characters outside it.
    private val b64Table: IntArray = IntArray(128) { -1 }.also { table ->
        for (i in 0 until 64) {
            table["ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"[i].code] = i
        }
    }

    // The turn whose audio is being played. The playback loop acks it once drained, and a snapshot
    // that lists it as cancelled forces a stop.
    @Volatile internal var activeAudioTurnId: String? = null

    @Volatile private var audioTransportTurnId: String? = null

    // Serializes every capture gate change (mute, unmute, TTS hold), which run on Dispatchers.IO.
    // Two gate updates therefore never interleave pause, resume and rebuild steps.
    private val micGateMutex = Mutex()

    // A TTS capture hold is force-released after 120 s.
    private val TTS_HOLD_MAX_MS = 120_000L

    // True while TTS is audible and capture may be held for it. applyTtsCaptureHoldLocked is the
    // only writer here.
    @Volatile internal var ttsCaptureHold: Boolean = false

    private var ttsHoldKeepaliveJob: Job? = null

    @Volatile private var micAecActive: Boolean = false

    // Updated whenever the mic level exceeds 0.05. droppedUtteranceOnDisconnect uses it to judge
    // recent speech.
    @Volatile internal var lastMicVoiceAtMs: Long = 0L

    // Updated for every captured chunk, even dropped ones, and before a resume or rebuild. The
    // watchdog measures stalls from it.
    @Volatile private var lastMicChunkAtMs: Long = 0L

    private var micWatchdogJob: Job? = null

    private val MIC_WATCHDOG_INTERVAL_MS = 1000L

    // The mic watchdog rebuilds capture once no chunk has arrived for more than 3 s.
    private val MIC_STALL_MS = 3000L

    // Limits suppressed-frame keepalive markers to one per second.
    @Volatile private var lastMicKeepaliveAtMs: Long = 0L

    @Volatile private var micFramesDuringTts: Int = 0

    @Volatile private var micFramesZeroedNoAec: Int = 0

    @Volatile var onStudentProduction: (() -> Unit)? = null
        private set

    // Receives every mic level reading, whatever the gate decides for the audio itself.
    @Volatile var onStudentLevel: ((Float) -> Unit)? = null
        private set

    // Start of the current TTS hold. The keepalive compares it against TTS_HOLD_MAX_MS.
    @Volatile private var ttsCaptureHoldSinceMs: Long = 0L

    // The view seq of the last applied snapshot. A view seq of 0 bypasses the check, and a seq
    // rebase or replay reset sets it back to 0.
    @Volatile private var lastSnapshotSeq: Long = 0L

    // Prevents a second client.turn_played for the same turn when the playback loop sees it
    // drained more than once.
    @Volatile private var lastAckedTurnId: String? = null

    @Volatile internal var playbackAnchorTurnId: String? = null

    // Written outside this class. While it is 0, the keepalive skips the liveness check.
    @Volatile internal var lastInboundAtMs: Long = 0L

    // When the keepalive last sent client.ack: the server's clock_sync.server_send answers it.
    @Volatile private var lastAckSentAtMs: Long = 0L

    @Volatile internal var sessionConnectAtMs: Long = 0L

    @Volatile internal var ttfaReported: Boolean = false

    @Volatile private var capacityRetryCount: Int = 0

    // 0 means no capacity wait is in progress. A non-zero value is the wall-clock start of the 840
    // s budget.
    @Volatile internal var capacityWaitStartMs: Long = 0L

    // Set on the first redial of an episode and never moved by later attempts. It bounds generic
    // redials to 80 s.
    @Volatile private var reconnectEpisodeStartMs: Long = 0L

    // Written around every player write and cleared by forceStopAudio and connect.
    // micFrameGateAction uses it for the audible tail.
    @Volatile internal var lastAudioWriteAtMs: Long = 0L

    // Written outside this class when chunks arrive. The underrun watchdog measures chunk gaps
    // from it.
    @Volatile internal var lastAudioChunkReceivedAtMs: Long = 0L

    // Time of the last local pause or resume tap. It anchors the snapshot grace window.
    @Volatile private var pauseToggleAtMs: Long = 0L

    // Starts muted. setMicMuted is the only writer here and keeps _isMicMutedFlow in step.
    @Volatile internal var isMicMuted: Boolean = true

    private val _isMicMutedFlow = MutableStateFlow(true)
    val isMicMutedFlow: StateFlow<Boolean> = _isMicMutedFlow.asStateFlow()
    @Volatile private var _isInMasteryLoop: Boolean = false

    private var replayAssetBase: String = ""

    // A blank id or a repeat of the last acked id is ignored. The order matters: the last-played
    // flow, transport IDLE and the hold release are updated before the ack goes out, so local
    // state never lags the server's view.
    private fun ackTurnPlayed(turnId: String) {
        if (turnId.isBlank() || turnId == lastAckedTurnId) return
        lastAckedTurnId = turnId
        lastPlayedTurnId.value = turnId
        setAudioTransport(TurnAudioState.IDLE)
        updateTtsCaptureHold(false, "turn_played_drain")
        sendRaw("{\"type\":\"client.turn_played\",\"turn_id\":\"$turnId\"}")
    }

    // Linear fade-in over the first FADE_SAMPLES 16-bit little-endian PCM samples.
    private fun applyFadeInInPlace(pcm: ByteArray) {
        // The gain rises linearly from 0 to just under 1 across at most 1200 samples. A 300-sample
        // chunk fades over all 300; a chunk of 2000 samples fades over the first 1200 and keeps
        // the rest unchanged.
        val sampleCount = pcm.size / 2
        val fadeSamples = minOf(FADE_SAMPLES, sampleCount)
        for (i in 0 until fadeSamples) {
            val gain = i.toFloat() / fadeSamples
            val lo = i * 2
            val hi = lo + 1
            if (hi >= pcm.size) break
            // The high byte is sign-extended by toInt(), so negative samples come through intact.
            // Example: bytes 0x00, 0xFF form -256; at gain 0.5 that becomes -128, which is written
            // back as 0x80, 0xFF.
            val sample = ((((pcm[lo].toInt() and 0xff) or (pcm[hi].toInt() shl 8)) * gain).toInt())
                .coerceIn(-32768, 32767)
            pcm[lo] = (sample and 0xff).toByte()
            pcm[hi] = (sample shr 8).toByte()
        }
    }

    // The gate runs later on Dispatchers.IO under micGateMutex, so the caller returns before
    // capture changes. Concurrent requests take turns at the lock.
    private fun applyMicCaptureGateAsync(reason: String) {
        scope.launch(Dispatchers.IO) {
            micGateMutex.withLock {
                applyMicCaptureGate(reason)
            }
        }
    }

    // DROP discards the frame. SEND_ZEROS withholds the audio but may send a keepalive marker.
    // SEND forwards the captured bytes.
    enum class MicGateAction { DROP, SEND_ZEROS, SEND }
    companion object {
        /**
         * Levels above 0.05 count as voice. The level is passed to onStudentLevel whether or not
         * it counts.
         */
        private fun handleMicLevel(manager: VoiceSessionManager, level: Float) {
            if (level > 0.05f) manager.lastMicVoiceAtMs = currentTimeMillis()
            manager.onStudentLevel?.invoke(level)
        }

        /**
         * The chunk time is stamped before gating, so a muted or dropped stream still looks alive
         * to the mic watchdog.
         */
        private fun handleMicChunk(manager: VoiceSessionManager, chunk: ByteArray) {
            manager.lastMicChunkAtMs = currentTimeMillis()
            when (manager.micFrameGateAction(currentTimeMillis())) {
                MicGateAction.DROP -> {}
                MicGateAction.SEND_ZEROS -> {
                    // Real audio is suppressed; a keepalive marker goes out at most once per second.
                    manager.micFramesZeroedNoAec++
                    if (manager.micFramesZeroedNoAec % 100 == 1) {
                        Log.d("VoiceSession", "mic keepalive DURING TTS: ${manager.micFramesZeroedNoAec} frames suppressed " +
                            "(Gate3 half-duplex, aecActive=false — echo blocked, voice barge-in unavailable)")
                    }
                    val now = currentTimeMillis()
                    // Example: markers go out at t=0 and t=1000; frames at t=300 or t=999 send
                    // nothing.
                    if (now - manager.lastMicKeepaliveAtMs >= 1_000L) {
                        manager.lastMicKeepaliveAtMs = now
                        manager.ws?.sendBytes(manager.micKeepaliveMarker)
                    }
                }
                MicGateAction.SEND -> {
                    // Periodically log that the student's mic is streaming while TTS plays.
                    if (manager.stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING) {
                        // Counts only frames sent while TTS plays, and logs at frames 1, 21, 41
                        // and so on.
                        manager.micFramesDuringTts++
                        if (manager.micFramesDuringTts % 20 == 1) {
                            Log.d("VoiceSession", "mic streaming DURING TTS: ${manager.micFramesDuringTts} frames " +
                                "(full-duplex barge-in live)")
                        }
                    }
                    manager.ws?.sendBytes(chunk)
                }
            }
        }

        private fun configureJsonOptions(block: JsonBuilder) {
            block.ignoreUnknownKeys = true
            block.isLenient = true
        }
        private const val TAG = "VoiceSession"
    }

    // The flow is written and the transport state republished even when the value has not changed.
    // On unpause the clock resumes only if it is frozen, whichever freeze caused that.
    private fun applyPausedState(paused: Boolean, source: String) {
        val prior = _isPaused.value
        if (prior != paused) {
            Log.d("VoiceSession", "isPaused $prior→$paused ($source)")
        }
        _isPaused.value = paused
        // The playhead clock is frozen while paused.
        val nowMs = currentTimeMillis()
        if (paused) playheadClock.freeze(nowMs)
        else if (playheadClock.isFrozen) playheadClock.resume(nowMs)
        publishTurnAudioState()
    }

    // Mute wins over any gain. The caller's gain is still remembered in lastAppliedGain, so
    // unmuting can restore it.
    internal fun applyVolume(uiGain: Float) {
        // While muted the player stays silent regardless of gain.
        audio?.setVolume(if (isMuted) 0f else uiGain)
    }

    // Cancels any pending clear job as well, so a scheduled clear cannot wipe a newer partial
    // later.
    private fun clearPartialTranscript() {
        partialClearJob?.cancel()
        partialClearJob = null
        _partialTranscript.value = null
    }

    // Local QA state only. It returns to controlled teaching with QA off, closes the response
    // window and sets STT idle. No message goes to the server.
    private fun clearQAState() {
        if (!alwaysListenEnabled) {
            disableMicSend("qa_exit")
        }
        stateMachine.setControlledTeaching(true)
        stateMachine.setQAMode(false)
        stateMachine.setResponseWindowOpen(false)
        stateMachine.setSttIdle()
    }

    // Characters outside the alphabet, such as whitespace or line breaks, are skipped, and
    // decoding stops at the first '='. Four characters give 24 bits and three bytes; two
    // characters give 12 bits, so one byte, with the remaining 4 bits dropped.
    private fun decodeBase64(str: String): ByteArray {
        // Minimal base64 decoder (no platform deps)
        val out = ArrayList<Byte>(str.length * 3 / 4 + 3)
        var buf = 0; var bits = 0
        for (ch in str) {
            if (ch == '=') break
            val v = if (ch.code < 128) b64Table[ch.code] else -1
            if (v < 0) continue
            buf = (buf shl 6) or v
            bits += 6
            if (bits >= 8) {
                bits -= 8
                out.add(((buf shr bits) and 0xFF).toByte())
            }
        }
        return out.toByteArray()
    }

    // Only logs. Frames are gated one by one in micFrameGateAction, which reads the flags that
    // callers change alongside this call.
    internal fun disableMicSend(reason: String) {
        Log.d("VoiceSession", "disableMicSend($reason) — floor is derived (no-op)")
    }

    // Non-suspending, so it can run from forceStopAudio on any thread. It removes whatever is
    // queued at that moment.
    private fun drainAudioQueue() {
        while (true) { audioQueue.tryReceive().getOrNull() ?: break }
    }

    // Used before each redial so frames still queued from the old socket are not processed after
    // the new connect starts.
    internal fun drainMessageChannel() {
        while (true) { messageChannel.tryReceive().getOrNull() ?: break }
    }

    // Skips the locked gate when capture is already running and not paused. Otherwise it queues a
    // gate pass, which may pause, hold or start capture depending on mute and TTS hold.
    internal fun enableMicSend(reason: String) {
        val current = mic
        if (current != null && current.isCapturing() && !current.isCapturePaused()) {
            return
        }
        applyMicCaptureGateAsync(reason)
    }

    // activate=false (the TTS-hold path) never creates a mic where none exists; it only resumes or
    // rebuilds an existing one. A capture that is muted under the policy is left alone entirely.
    private fun ensureCaptureRunning(reason: String, activate: Boolean = true) {
        if (!MicCaptureGatePolicy.captureAllowed(isMicMuted, micMuteStopsCapture)) {
            Log.d("VoiceSession", "ensureCaptureRunning($reason) suppressed — muted capture gate")
            return
        }
        val current = mic
        if (current == null && !activate) return
        if (current == null || !current.isCapturing()) {
            Log.d("VoiceSession", "Ensuring mic capture ($reason)")
            initMicCapture()
            return
        }
        if (current.isCapturePaused()) {
            // Stamped before resuming so the watchdog does not count the paused gap as a stall.
            lastMicChunkAtMs = currentTimeMillis()
            if (current.resumeCapture()) {
                Log.d("VoiceSession", "Mic capture RESUMED after mute ($reason)")
                return
            }
            // When resume fails, the mic is stopped and a new one is built. A stop() that throws
            // is logged and the rebuild goes ahead anyway.
            Log.w("VoiceSession", "Mic capture resume failed ($reason) — full rebuild")
            try {
                current.stop()
            } catch (e: Exception) {
                Log.w("VoiceSession", "resume-fallback mic.stop() threw: ${e.message}")
            }
            initMicCapture()
        }
    }

    private fun escapeJson(str: String): String {
        val sb = StringBuilder(str.length + 8)
        for (ch in str) {
            when {
                ch == '\\' -> sb.append("\\\\")
                ch == '"' -> sb.append("\\\"")
                ch == '\n' || ch == '\r' -> sb.append(' ')
                ch < ' ' -> sb.append("\\u").append(ch.code.toString(16).padStart(4, '0'))
                else -> sb.append(ch)
            }
        }
        return sb.toString()
    }

    // Pause closes the floor first. Always-listen then opens it, and otherwise QA mode, an open
    // response window or a server-solicited mic opens it.
    private fun floorOpenForStudent(): Boolean {
        if (_isPaused.value) return false
        if (alwaysListenEnabled) return true
        return stateMachine.isQAMode.value || stateMachine.isResponseWindowOpen.value || beSolicitedMic
    }

    // Cancels the playback job before flushing the player and draining the queue, so the loop
    // cannot write a stale chunk after the flush. It also clears the turn and anchor ids and
    // re-arms the fade-in.
    private fun forceStopAudio() {
        ttsPlaybackJob?.cancel(); ttsPlaybackJob = null
        audio?.pause(); audio?.flush()
        drainAudioQueue()
        lastAudioWriteAtMs = 0L
        activeAudioTurnId = null
        playbackAnchorTurnId = null
        isFirstChunk = true
        // The playhead holds where the cut left it (the cancel freeze) until the next turn's first chunk.
        cancelFrozen = true
        playheadClock.freeze(currentTimeMillis())
        updateTtsCaptureHold(false, "force_stop_audio")
    }

    // Snapshots are ordered by view seq, except that seq 0 is always accepted and resets the
    // baseline. Example: with lastSnapshotSeq 12, a snapshot with seq 12 is dropped, 13 is
    // applied, and 0 is applied and sets the baseline to 0.
    private fun handleSnapshot(view: SessionView, frameSeq: Long) {
        if (view.seq != 0L && view.seq <= lastSnapshotSeq) return
        lastSnapshotSeq = view.seq
        _latestSnapshotFrameSeq.value = frameSeq
        _latestSnapshot.value = view

        val snapshotPaused = view.phase == "paused"
        // The snapshot phase can only flip the pause state once the 2.5 s tap grace has passed.
        if (snapshotPaused != _isPaused.value && currentTimeMillis() - pauseToggleAtMs > pauseSyncGraceMs) {
            Log.d("VoiceSession", "Snapshot phase='${view.phase}' → isPaused ${_isPaused.value}→$snapshotPaused")
            applyPausedState(snapshotPaused, "snapshot_phase")
        }

        val cancelledTurnIds = view.delivery?.cancelledTurnIds
        val activeTurnId = activeAudioTurnId
        // If the snapshot lists the turn now playing as cancelled, audio stops and TTS goes idle.
        // Other cancelled ids are ignored.
        if (cancelledTurnIds != null && activeTurnId != null && cancelledTurnIds.contains(activeTurnId)) {
            Log.d("VoiceSession", "Snapshot cancelled active turn ${activeTurnId.take(8)} — force-stopping audio")
            forceStopAudio()
            stateMachine.setTtsIdle()
            activeAudioTurnId = null
        }

        // Any voice_mode other than "always_on" turns always-listen off.
        val alwaysOn = view.voiceMode == "always_on"
        if (alwaysOn != alwaysListenEnabled) {
            Log.d("VoiceSession", "Snapshot voice_mode='${view.voiceMode}' → alwaysListen $alwaysListenEnabled→$alwaysOn")
        }
        alwaysListenEnabled = alwaysOn
        // Solicitation only matters outside always-on mode. Either an open mic or a "solicited"
        // intent sets it.
        beSolicitedMic = !alwaysOn && (view.micOpen || view.micIntent == "solicited")
        // Every snapshot re-requests sending while unmuted. enableMicSend returns early when
        // capture is already live.
        if (!isMicMuted) {
            enableMicSend("snapshot:${view.voiceMode}")
        }
        if (!alwaysOn && beSolicitedMic && stateMachine.ttsState.value != VoiceStateMachine.TtsState.PLAYING) {
            stateMachine.setSttListening()
        }
        try {
            // rampGainTo only launches a job, so the catch covers only failures while launching
            // it.
            rampGainTo(view.ttsDuckGain)
        } catch (e: Exception) {}

        // The live snapshot's plan is mirrored into the teaching plan store.
        val goals = view.plan.goals.mapIndexed { index, goal ->
            val activeGoalIndex = view.activeGoalIndex
            val status = if (activeGoalIndex == null || index != activeGoalIndex) {
                if (index < view.plan.cursor) "done" else "pending"
            } else {
                "current"
            }
            // The micro concept id fills both of the row's first two fields.
            val microRows = goal.microConcepts.map { concept ->
                MicroConceptRow(concept.microConceptId, concept.microConceptId, concept.name, concept.ordinal, concept.status)
            }
            TeachingGoal(index, goal.conceptId, goal.conceptName, status, microConcepts = microRows)
        }
        // The plan total is the number of goals, and the snapshot's seq goes in as the plan
        // version.
        teachingPlanStore.setPlan(WsInbound.TeachingPlan(goals, goals.size, view.plan.cursor, null, view.seq.toInt()))
    }

    // The level and chunk callbacks are set before start(), so the first frames are already
    // routed. aecActive is read only after start(), once the platform has brought capture up.
    private fun initMicCapture() {
        val current = mic
        if (current != null && current.isCapturing()) return
        Log.d("VoiceSession", "Initializing session mic capture (always-on, send-gated)")
        mic = micFactory()
        mic?.setOnLevel { level -> handleMicLevel(this, level as Float) }
        lastMicChunkAtMs = currentTimeMillis()
        mic?.start { chunk -> handleMicChunk(this, chunk as ByteArray) }
        micAecActive = mic?.aecActive == true
        Log.d(
            "VoiceSession",
            "Mic capture up: aecActive=$micAecActive (Gate3 " +
                (if (micAecActive) "open — full duplex" else "CLOSED during TTS — half duplex") + ")"
        )
    }

    // Does nothing unless a capacity wait was running. It logs how long the wait took, clears the
    // wait and marks the connection "connected".
    private fun noteCapacityAdmitted() {
        if (capacityWaitStartMs == 0L) return
        Log.d(
            "VoiceSession",
            "AT_CAPACITY wait over — admitted after ${(currentTimeMillis() - capacityWaitStartMs) / 1000}s and " +
                "$capacityRetryCount redial(s)"
        )
        capacityWaitStartMs = 0L
        capacityRetryCount = 0
        _connectionState.value = "connected"
    }

    private fun parseV2AudioChunk(bytes: ByteArray): ByteArray? {
        return parseV2AudioChunkWithId(bytes)?.second
    }

    // V2 frame: [0]=1, [5]=turn-id length, then the UTF-8 turn id, then the PCM payload.
    internal fun parseV2AudioChunkWithId(bytes: ByteArray): Pair<String, ByteArray>? {
        if (bytes.size >= 6 && (bytes[0].toInt() and 0xFF) == 1) {
            val idEnd = (bytes[5].toInt() and 0xFF) + 6
            if (bytes.size >= idEnd) {
                val turnId = bytes.copyOfRange(6, idEnd).decodeToString()
                val pcm = bytes.copyOfRange(idEnd, bytes.size)
                return Pair(turnId, pcm)
            }
        }
        return null
    }

    // Pauses capture in place when the platform supports it. Otherwise it stops capture
    // completely, and a later unmute goes through ensureCaptureRunning, which rebuilds it.
    private fun pauseCaptureForMute() {
        val current = mic
        if (current != null && current.isCapturing() && !current.isCapturePaused()) {
            if (current.supportsCaptureGate && current.pauseCapture()) {
                Log.d("VoiceSession", "Mic mute: platform capture PAUSED — OS record session inactive (duck fix)")
                return
            }
            Log.w("VoiceSession", "Mic mute: in-place pause unavailable/failed — stopping capture entirely")
            try {
                current.stop()
            } catch (e: Exception) {
                Log.w("VoiceSession", "mute-gate mic.stop() threw: ${e.message}")
            }
        }
    }

    // Unlike the mute path, there is no fallback here. Without in-place pause support, capture
    // keeps running and the frame gate decides per frame.
    private fun pauseCaptureForTtsHold() {
        val platformMic = mic ?: return
        if (!platformMic.isCapturing() || platformMic.isCapturePaused() ||
            !platformMic.supportsCaptureGate
        ) {
            return
        }
        val paused = platformMic.pauseCapture()
        if (paused) Log.d("VoiceSession", "Mic capture PAUSED for TTS hold (no barge-in context — call-DSP disarmed, C1)")
    }

    /** Queues a filler clip unless turn audio is already playing. */
    private fun playFillerAudio(message: JsonObject) {
        // Runs before the seq check in the processor. Clips are ignored while turn audio plays or
        // before a player exists, and playback starts only if the loop is not already running.
        try {
            if (stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING) return
            val pcmBase64 = (message["pcm_b64"] as? JsonPrimitive)?.content
            if (pcmBase64.isNullOrBlank() || audio == null) return
            val pcm = decodeBase64(pcmBase64)
            if (pcm.isEmpty()) return
            audioQueue.trySend(pcm)
            if (ttsPlaybackJob?.isActive != true) {
                startAudioPlayback()
            }
        } catch (e: Exception) {
            Log.w("VoiceSession", "filler.audio playback failed: ${e.message}")
        }
    }

    // Jumps in two steps 50 ms apart. Example: from 1.0 to 0.4 it applies 0.7 and then 0.4. A new
    // target cancels the running ramp, and the new ramp starts from whatever gain was last
    // applied.
    private fun rampGainTo(target: Float) {
        if ((gainRampTarget ?: lastAppliedGain) == target) return
        gainRampJob?.cancel()
        val from = lastAppliedGain
        gainRampTarget = target
        gainRampJob = (gainRampScope ?: scope).launch {
            for (step in 1..2) {
                val gain = from + (target - from) * step / 2
                lastAppliedGain = gain
                applyVolume(gain)
                delay(50L)
            }
            gainRampTarget = null
        }
    }

    // Resuming the playhead is skipped while paused; the later unpause in applyPausedState resumes
    // it then.
    internal fun releaseCancelFreeze() {
        if (!cancelFrozen) return
        cancelFrozen = false
        if (!_isPaused.value) {
            playheadClock.resume(currentTimeMillis())
        }
    }

    // Clears the pause and cancel freeze together. abortFreeze is called rather than resume, so
    // disconnect does not restart the playhead.
    private fun resetPauseState() {
        _isPaused.value = false
        cancelFrozen = false
        playheadClock.abortFreeze()
        publishTurnAudioState()
    }

    private fun <T> sendJson(value: T, serializer: KSerializer<T>) {
        sendRaw(json.encodeToString(serializer, value))
    }

    // A substring test decides logging, so any text containing "ping" or "client.ack" is not
    // logged. Returns false when there is no socket.
    internal fun sendRaw(text: String): Boolean {
        if (!text.contains("ping") && !text.contains("client.ack")) {
            Log.d("VoiceSession", "WS SEND → " + text.take(150))
        }
        return ws?.sendChecked(text) ?: false
    }

    // Builds the JSON by hand with the current sequence numbers, for example
    // {"type":"student.input","kind":"stop","client_seq":7,"last_server_seq":40}. Only string
    // fields go through escapeJson.
    private fun sendStudentInput(
        kind: String,
        text: String? = null,
        checkId: String? = null,
        choiceId: String? = null,
        confidence: String? = null,
    ): Boolean {
        clientSeq++
        val fields = mutableListOf(
            "\"type\":\"student.input\"",
            "\"kind\":\"$kind\"",
            "\"client_seq\":$clientSeq",
            "\"last_server_seq\":$lastServerSeq",
        )
        if (text != null) {
            fields.add("\"text\":\"" + escapeJson(text) + "\"")
        }
        if (checkId != null) {
            fields.add("\"check_id\":\"" + escapeJson(checkId) + "\"")
        }
        if (choiceId != null) {
            fields.add("\"choice_id\":\"" + escapeJson(choiceId) + "\"")
        }
        if (confidence != null) {
            fields.add("\"confidence\":\"" + escapeJson(confidence) + "\"")
        }
        val sent = sendRaw("{" + fields.joinToString(",") + "}")
        if (!sent) {
            Log.w("VoiceSession", "student.input NOT accepted (kind=$kind check=$checkId) — socket down")
            // Only answer and speech inputs raise the drop event, so the UI can release a pending
            // submit. Control kinds such as stop or pause fail with only a log line.
            if (kind == "choice" || kind == "utterance") {
                noteStudentInputDropped(checkId)
            }
        }
        return sent
    }

    // Leaving out turnId keeps the current id. Every call cancels any pending buffering grace, and
    // only BUFFERING with a known turn starts a new one.
    internal fun setAudioTransport(
        state: TurnAudioState,
        turnId: String? = audioTransportTurnId,
    ) {
        audioTransport = state
        audioTransportTurnId = turnId
        publishTurnAudioState()
        bufferingGraceJob?.cancel()
        // A buffering turn whose audio has not started within the grace window snaps to IDLE.
        if (state == TurnAudioState.BUFFERING && turnId != null) {
            bufferingGraceJob = scope.launch {
                delay(neverStartedIdleGraceMs)
                // The snap happens only if the same turn is still buffering. A newer turn or a
                // state change in the meantime cancels or bypasses it.
                if (audioTransport == TurnAudioState.BUFFERING && audioTransportTurnId == turnId) {
                    Log.w("VoiceSession", "turn ${turnId.take(12)} audio never started — IDLE snap (notes land)")
                    setAudioTransport(TurnAudioState.IDLE)
                }
            }
        }
    }

    // A mic that reports it is not capturing is left referenced. Only a capturing mic is stopped
    // and cleared.
    private fun shutdownMicCapture() {
        if (mic?.isCapturing() == true) {
            Log.d("VoiceSession", "Shutting down session mic capture")
            mic?.stop()
            mic = null
        }
    }

    // Pause overrides the transport state when published, but audioTransport itself keeps its
    // value for after resume.
    private fun publishTurnAudioState() {
        val state = if (_isPaused.value) TurnAudioState.PAUSED else audioTransport
        _turnAudioState.value = state
        _turnAudioTransport.value = TurnAudioTransport(
            state = state,
            turnId = audioTransportTurnId
        )
    }

    private fun snapGainToSnapshot() {
        val gain = _latestSnapshot.value?.ttsDuckGain ?: 1.0f
        gainRampJob?.cancel()
        gainRampTarget = null
        lastAppliedGain = gain
        try {
            applyVolume(gain)
        } catch (e: Exception) {
            // Best effort: the player may already be gone.
        }
    }

    // Polls the queue every 50 ms instead of suspending on it, so it can watch TTS state and sink
    // drain. When TTS has stopped, it exits after more than 30 empty polls (about 1.5 s) once
    // drained, or after more than 160 (about 8 s) if the sink never drains.
    internal fun startAudioPlayback() {
        if (ttsPlaybackJob?.isActive == true) return
        isFirstChunk = true
        ttsPlaybackJob = scope.launch(Dispatchers.Default) {
            audio?.play()
            var emptyPolls = 0
            var drainedPolls = 0
            while (isActive) {
                val chunk = audioQueue.tryReceive().getOrNull()
                if (chunk != null) {
                    if (isFirstChunk) {
                        isFirstChunk = false
                        applyFadeInInPlace(chunk)
                    }
                    // The timestamp is taken before and after the write, and the second one is
                    // skipped if cancelled mid-write. The audible tail check in the mic gate
                    // therefore counts from the end of the write.
                    lastAudioWriteAtMs = currentTimeMillis()
                    audio?.write(chunk)
                    if (isActive) {
                        lastAudioWriteAtMs = currentTimeMillis()
                    }
                    emptyPolls = 0
                    drainedPolls = 0
                    continue
                }
                emptyPolls++
                val ttsStopped = stateMachine.ttsState.value != VoiceStateMachine.TtsState.PLAYING
                val player = audio
                if (player != null && !player.isDrained) {
                    drainedPolls = 0
                } else {
                    drainedPolls++
                }
                // Ack only after two consecutive drained sightings once TTS has stopped.
                if (ttsStopped && drainedPolls >= 2) {
                    val turnId = activeAudioTurnId
                    if (turnId != null) {
                        Log.d("VoiceSession", "Playback drained — acking turn_played (turn=${turnId.take(12)})")
                        ackTurnPlayed(turnId)
                    }
                    activeAudioTurnId = null
                }
                if (ttsStopped && emptyPolls > 30 && drainedPolls >= 2) break
                // This exit gives up without an ack but still releases the TTS capture hold, so
                // the mic is not held up to the 120 s watchdog.
                if (ttsStopped && emptyPolls > 160) {
                    Log.w(
                        "VoiceSession",
                        "Audio playback loop exiting after ${emptyPolls * 50}ms empty, sink never drained (no ack)",
                    )
                    updateTtsCaptureHold(false, "playback_no_drain_exit")
                    break
                }
                delay(50L)
            }
        }
    }

    // Runs every 10 s while the socket is connected. It checks inbound liveness first and sends
    // client.ack only if the socket passes, recording the send time for the clock_sync RTT.
    internal fun startKeepAlive() {
        keepAliveJob?.cancel()
        keepAliveJob = scope.launch {
            while (isActive && ws?.isConnected == true) {
                delay(10_000L)
                val lastInbound = lastInboundAtMs
                if (lastInbound > 0L && currentTimeMillis() - lastInbound > INBOUND_LIVENESS_TIMEOUT_MS) {
                    Log.w(
                        "VoiceSession",
                        "inbound liveness timeout (${INBOUND_LIVENESS_TIMEOUT_MS / 1000}s silent) — forcing reconnect",
                    )
                    try {
                        // Closing with 4008 and calling handleDisconnect directly forces the
                        // redial path. The ws is cleared first so handleDisconnect does not ignore
                        // the call as coming from a live socket.
                        ws?.close(4008, "liveness timeout")
                    } catch (e: Exception) {
                        // The socket is being dropped anyway.
                    }
                    ws = null
                    handleDisconnect(-1, "inbound liveness timeout")
                    return@launch
                }
                lastAckSentAtMs = currentTimeMillis()
                sendRaw("{\"type\":\"client.ack\",\"last_server_seq\":$lastServerSeq}")
            }
        }
    }

    // The single consumer of messageChannel, so frames are handled strictly one at a time and in
    // order. Any exception in one frame is logged and the loop continues with the next.
    private fun startMessageProcessor() {
        messageProcessorJob?.cancel()
        messageProcessorJob =
            scope.launch(Dispatchers.Default) {
                for (raw in messageChannel) {
                    try {
                        // Fast path: answer plain pings directly without full parsing.
                        if (raw.contains("\"type\":\"ping\"") &&
                            !raw.contains("\"type\":\"ping\",\"timestamp\"")
                        ) {
                            sendRaw("{\"type\":\"pong\"}")
                            continue
                        }

                        // Best-effort parse for type and seq.
                        val parsed =
                            try {
                                json.parseToJsonElement(raw) as? JsonObject
                            } catch (e: Exception) {
                                null
                            }
                        val typeField = parsed?.get("type") as? JsonPrimitive
                        val inboundType = typeField?.content
                        val seqField = parsed?.get("server_seq") as? JsonPrimitive
                        val inboundSeq = seqField?.intOrNull

                        // Filler audio is played before the seq check.
                        if (inboundType == "filler.audio") {
                            parsed?.let { playFillerAudio(it) }
                            continue
                        }

                        // Drop notices also bypass the seq check and release the pending submit
                        // through the same event as a local send failure.
                        if (inboundType == "student_input.dropped") {
                            val checkId = (parsed?.get("check_id") as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
                            val reason = (parsed?.get("reason") as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
                            Log.w(
                                TAG,
                                "student_input.dropped check=$checkId reason=$reason — releasing submit hold",
                            )
                            noteStudentInputDropped(checkId)
                            continue
                        }

                        // A timestamped ping is answered after parsing: its pong carries the time
                        // it is sent, and the ping's timestamp gives the heartbeat's round trip.
                        if (inboundType == "ping") {
                            val origMs = (parsed?.get("timestamp") as? JsonPrimitive)?.longOrNull
                            if (origMs != null) {
                                val (nowMs, rttMs) = wsPongTimestampAndRtt(origMs)
                                Log.d(TAG, "heartbeat rtt ${rttMs}ms (ping)")
                                sendRaw("{\"type\":\"pong\",\"timestamp\":$nowMs}")
                                continue
                            }
                        }

                        // Types exempt from the stale-seq drop.
                        val isTransient =
                            inboundType == "stt.partial" ||
                                inboundType == "pong" ||
                                inboundType == "clock_sync.server_send" ||
                                inboundType == "session.ready" ||
                                inboundType == "audio.marker"

                        // Example with lastServerSeq 40: seq 40 is dropped and seq 41 is applied
                        // and becomes the new baseline. An stt.partial with seq 38 passes but
                        // leaves the baseline at 40. A session.ready with seq 5 rebases the
                        // baseline to 5 and passes.
                        if (inboundSeq != null) {
                            if (inboundType == "session.ready" && inboundSeq < lastServerSeq) {
                                // A session.ready with a lower seq starts a fresh server series:
                                // reset the seq baselines and bump the rebase epoch.
                                Log.w(
                                    TAG,
                                    "seq rebase: fresh controller series (session.ready seq=" +
                                        "$inboundSeq < $lastServerSeq)",
                                )
                                lastServerSeq = inboundSeq
                                lastSnapshotSeq = 0L
                                mcSeqRebaseEpoch.value = mcSeqRebaseEpoch.value + 1
                            }
                            if (!isTransient && inboundSeq <= lastServerSeq) {
                                Log.d(
                                    TAG,
                                    "Dropping stale/duplicate frame type=$inboundType " +
                                        "seq=$inboundSeq (<= $lastServerSeq)",
                                )
                                continue
                            }
                            // Transient frames with higher seqs still advance the baseline.
                            if (inboundSeq > lastServerSeq) lastServerSeq = inboundSeq
                        }

                        // Retry lifecycle frames that break an invariant are dropped.
                        val retryFrame = if (inboundType == "segment_retry_requested" || inboundType == "retry_skipped") {
                            // inboundType is only set when parsed is non-null, so parsed cannot be
                            // null here. A null result from the sanitizer skips the frame
                            // entirely.
                            sanitizeRetryLifecycleFrame(parsed!!, inboundType) { code, reason ->
                                Log.w(TAG, "$inboundType dropped: $code $reason")
                            } ?: continue
                        } else {
                            null
                        }
                        // A stream[] array: stranded text rows are logged, the others become playback
                        // specs, which no player here takes.
                        (parsed?.get("stream") as? JsonArray)?.let { stream ->
                            val (rows, stranded) = splitAudioAndTextRows(stream) { Log.w(TAG, "stream row stranded: $it") }
                            Log.d(TAG, "stream: ${IterableChunksToPlaybackSpecJsonList(rows).size} playback specs, stranded=$stranded")
                        }
                        // An active_windows_update's ui block; an empty one is skipped, and no QA state
                        // here takes its chat queue.
                        if (inboundType == "active_windows_update") {
                            val ui = parsed?.get("ui") as? JsonObject
                            fun list(key: String) = (ui?.get(key) as? JsonArray).orEmpty()
                            val windows = ActiveWindowsUi(list("options"), list("code"), list("profile"), list("visual"), ui?.get("chat") ?: JsonNull)
                            if (!isActiveWindowsPayloadEmpty(windows)) {
                                Log.d(TAG, "active windows: QA queue of ${parseQaQueueJson(windows.chatBranch).size}")
                            }
                            continue
                        }

                        // Longer frame dumps for turn.start, session.snapshot and segment_advance;
                        // other frames are logged truncated.
                        if (inboundType == "turn.start" || inboundType == "session.snapshot" ||
                            inboundType == "segment_advance"
                        ) {
                            Log.d(TAG, "FRAME(${raw.length}ch): ${raw.take(900)}")
                        } else {
                            Log.d(TAG, "WS RAW ← ${raw.take(120)}")
                        }
                        // A sanitized retry frame is parsed from its rewritten JSON, an error
                        // frame without its turn and segment scope, and everything else from the
                        // raw text.
                        val msg = WsMessageParser.parse(retryFrame?.toString() ?: if (inboundType == "error") normalizeVoiceError(parsed!!).toString() else raw)
                        Log.d(TAG, "WS ← ${msg.type}")
                        withContext(Dispatchers.Default) { dispatchInbound(msg) }
                    } catch (e: Exception) {
                        Log.e(TAG, "Message dispatch error: ${e.message}")
                    }
                }
            }
    }

    /**
     * Watchdog that rebuilds the mic recorder when capture is on but no PCM
     * chunk has arrived for longer than [MIC_STALL_MS].
     *
     * Runs only while the socket is connected, and rebuilds only when
     * [MicCaptureGatePolicy.watchdogMayRebuild] allows it.
     */
    internal fun startMicWatchdog() {
        // Runs once a second while connected. It rebuilds only a mic that is capturing, that the
        // policy allows rebuilding given mute and hold, and that has been silent for more than 3
        // s.
        micWatchdogJob?.cancel()
        micWatchdogJob =
            scope.launch {
                while (isActive && ws?.isConnected == true) {
                    delay(MIC_WATCHDOG_INTERVAL_MS)
                    val mic = mic ?: continue
                    if (!mic.isCapturing()) continue

                    val quietEnoughToRebuild =
                        MicCaptureGatePolicy.watchdogMayRebuild(
                            micMuted = isMicMuted,
                            studentMuteStopsCapture = micMuteStopsCapture,
                            captureHeld = mic.isCapturePaused(),
                        )
                    if (!quietEnoughToRebuild) continue

                    val ageMs = currentTimeMillis() - lastMicChunkAtMs
                    if (ageMs > MIC_STALL_MS) {
                        Log.e(TAG, "Mic watchdog: capturing but no PCM for ${ageMs}ms — rebuilding recorder")
                        try {
                            mic.stop()
                        } catch (e: Exception) {
                            Log.w(TAG, "watchdog mic.stop() threw: ${e.message}")
                        }
                        // mic.stop() has just run, so enableMicSend finds capture down and queues
                        // a full gate pass. Resetting the stamp gives the new recorder another 3 s
                        // before the next check.
                        enableMicSend(reason = "mic_watchdog_restart")
                        lastMicChunkAtMs = currentTimeMillis()
                    }
                }
            }
    }

    /**
     * Ensure the TTS capture hold keepalive is running. Checks every
     * second whether the hold has lasted > TTS_HOLD_MAX_MS and if so
     * force-releases it.
     *
     * While mic capture is paused and the mic is not muted, it also sends
     * the keepalive marker every second.
     */
    private fun startTtsHoldKeepalive() {
        // Does nothing if a keepalive is already active, so repeated holds never start a second
        // loop. The loop ends by itself once the hold clears.
        ttsHoldKeepaliveJob?.takeIf { it.isActive }?.let { return }
        ttsHoldKeepaliveJob =
            scope.launch(Dispatchers.Default) {
                while (isActive && ttsCaptureHold) {
                    delay(1_000)
                    val held = currentTimeMillis() - ttsCaptureHoldSinceMs
                    if (held > TTS_HOLD_MAX_MS) {
                        Log.w(TAG, "TTS capture hold exceeded ${TTS_HOLD_MAX_MS}ms — force releasing (watchdog)")
                        updateTtsCaptureHold(false, reason = "tts_hold_watchdog")
                        break
                    }
                    val capture = mic
                    if (capture?.isCapturePaused() == true && !isMicMuted) {
                        ws?.sendBytes(micKeepaliveMarker)
                    }
                }
            }
    }

    /**
     * Polls every 250 ms while the socket is connected: freezes the playhead when chunks stop
     * mid-turn and resumes it once they arrive again.
     */
    internal fun startUnderrunWatchdog() {
        // Asks underrunAction every 250 ms. A freeze sets the underrun latch, and a release clears
        // it, resuming the clock only when not paused.
        underrunWatchJob?.cancel()
        underrunWatchJob = scope.launch {
            while (isActive && ws?.isConnected == true) {
                delay(250L)
                val action = underrunAction(
                    currentTimeMillis(),
                    lastAudioChunkReceivedAtMs,
                    stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING,
                    audioTransport == TurnAudioState.PLAYING,
                    _isPaused.value,
                    playheadClock.isFrozen,
                    underrunFrozen,
                    underrunFreezeMs,
                )
                when (action) {
                    UnderrunAction.FREEZE -> {
                        underrunFrozen = true
                        playheadClock.freeze(currentTimeMillis())
                        Log.w("VoiceSession", "TTS underrun (${underrunFreezeMs}ms without a chunk mid-turn) — reveal frozen")
                    }
                    UnderrunAction.RELEASE -> {
                        underrunFrozen = false
                        if (!_isPaused.value) playheadClock.resume(currentTimeMillis())
                        Log.d("VoiceSession", "TTS underrun over — reveal resumed from the clamp")
                    }
                    UnderrunAction.NONE -> Unit
                }
            }
        }
    }

    private fun stopAudioPlayback() {}

    // The unlocked check skips needless work, and applyTtsCaptureHoldLocked checks again under the
    // lock. The hold therefore changes later, off the caller's thread.
    internal fun updateTtsCaptureHold(audible: Boolean, reason: String) {
        if (ttsCaptureHold == audible) return
        scope.launch(Dispatchers.IO) {
            micGateMutex.withLock { applyTtsCaptureHoldLocked(audible, reason) }
        }
    }

    /** A send request (the one-argument form) starts the capture if there is none; the TTS hold only revives one. */
    internal fun applyMicCaptureGate(reason: String, forceRestart: Boolean = true) {
        // Mute comes first. Next, a running capture may be held for TTS. Only then is capture
        // ensured, and forceRestart=false stops a hold release from creating a mic that does not
        // exist.
        val policy = MicCaptureGatePolicy
        if (policy.shouldPauseCapture(isMicMuted, micMuteStopsCapture)) {
            pauseCaptureForMute()
            return
        }
        val m = mic
        if (m != null && m.isCapturing &&
            policy.shouldHoldCaptureForTts(ttsCaptureHold, alwaysListenEnabled, mic?.aecActive == true, micMuteStopsCapture)
        ) {
            pauseCaptureForTtsHold()
            return
        }
        ensureCaptureRunning(reason, forceRestart)
    }

    /** Caller holds [micGateMutex]. */
    internal fun applyTtsCaptureHoldLocked(ttsCaptureHold: Boolean, reason: String) {
        if (this.ttsCaptureHold == ttsCaptureHold) return
        this.ttsCaptureHold = ttsCaptureHold
        if (ttsCaptureHold) {
            ttsCaptureHoldSinceMs = currentTimeMillis()
            startTtsHoldKeepalive()
        } else {
            ttsHoldKeepaliveJob?.cancel()
            ttsHoldKeepaliveJob = null
        }
        if (mic != null) applyMicCaptureGate(reason, false)
    }

    fun clearDroppedUtteranceNotice() {
        _droppedUtteranceNotice.value = false
    }

    // Does nothing while a socket is connected. A resuming connect keeps clientSeq and
    // lastServerSeq so stale-frame dropping carries across the redial. The processor starts before
    // the socket so its listener's frames have a consumer.
    fun connect(wsUrl: String, token: String, sessionId: String, resuming: Boolean = false) {
        if (ws?.isConnected == true) return
        if (terminalClosed && sessionId != terminalClosedSid) {
            Log.d("VoiceSession", "terminal-close latch cleared — new session $sessionId replaces $terminalClosedSid")
            terminalClosed = false
            terminalClosedSid = ""
        }
        this.sessionId = sessionId
        lastWsUrl = wsUrl
        lastToken = token
        audioFrameCount = 0
        micFramesDuringTts = 0
        micFramesZeroedNoAec = 0
        lastAudioWriteAtMs = 0L
        if (!resuming) {
            clientSeq = 0
            lastServerSeq = 0
            sessionConnectAtMs = currentTimeMillis()
            ttfaReported = false
        }
        stateMachine.setWsConnecting()
        Log.d("VoiceSession", "Connecting (v2) to $wsUrl session=$sessionId")
        startMessageProcessor()
        val socket = wsFactory()
        ws = socket
        socket.setListener(VoiceSessionConnectListener(this, socket, token, sessionId))
        socket.connect(wsUrl, mapOf("Authorization" to "Bearer $token"))
        // The player is rebuilt on every connect, including redials, after the socket connect has
        // been started.
        audio?.release()
        val player = audioFactory()
        player.initialize(24000, 1)
        audio = player
    }

    fun continueInput() {
        sendStudentInput("continue")
    }

    // The manager cannot be used afterwards: its scope is cancelled, and with it every job, flow
    // collector and redial launched there.
    fun destroy() {
        disconnect()
        scope.cancel()
    }

    // Flushes telemetry and tells the server the student is stopping before the socket closes.
    // Then it cancels jobs, stops audio and mic, and resets state so the next connect starts
    // clean.
    fun disconnect() {
        uiTelemetry.flushNow()
        // Tell the server the student is leaving.
        if (ws?.isConnected == true && stateMachine.isQAMode.value) sendStudentInput("stop")
        reconnectJob?.cancel()
        reconnectJob = null
        shutdownMicCapture()
        clearPartialTranscript()
        keepAliveJob?.cancel()
        micWatchdogJob?.cancel()
        forceStopAudio()
        // Cancel the watchdog and clear the latch without unfreezing the playhead clock.
        underrunWatchJob?.cancel()
        underrunFrozen = false
        messageProcessorJob?.cancel()
        messageProcessorJob = null
        audio?.release()
        audio = null
        ws?.close()
        ws = null
        stateMachine.reset(); hasEmittedSegment = false; lastSegmentKey = ""; firstSegmentImageUrl = null
        cardId = ""; conceptName = ""; language = null
        resetPauseState()
        lastWsUrl = ""; lastToken = ""
        _latestSnapshot.value = null; _latestSnapshotFrameSeq.value = 0L; _sessionEndSummary.value = null
        lastSnapshotSeq = 0L
        _turnAudioAnchor.value = null
        lastPlayedTurnId.value = null
        _uiExperiment.value = null; sessionConnectAtMs = 0; ttfaReported = false
        lastInboundAtMs = 0L; lastAudioChunkReceivedAtMs = 0L
        authRetryUsed = false
        setAudioTransport(TurnAudioState.IDLE, null)
        _droppedUtteranceNotice.value = false
        lastMicVoiceAtMs = 0L
        _turnTiming.value = null; _turnTimingVersion.value ++
        _connectionState.value = "connected"; reconnectAttempts = 0; capacityWaitStartMs = 0L; capacityRetryCount = 0
        // Mic is live by default — reset always-listen for the next connect.
        alwaysListenEnabled = true
    }

    /**
     * True when a non-normal close arrives while the student holds the floor, is unmuted and
     * spoke recently — i.e. the socket likely died in the middle of an utterance.
     */
    internal fun droppedUtteranceOnDisconnect(code: Int, nowMs: Long): Boolean =
        code != 1000 && !isMicMuted && floorOpenForStudent() && lastMicVoiceAtMs > 0L &&
            nowMs - lastMicVoiceAtMs < DROPPED_UTTERANCE_RECENT_MS

    // Unmutes if needed, cuts playback and sends the ask request. It then switches the state
    // machine to QA with the response window open and listening. A second call while in QA does
    // nothing.
    fun enterQA(beatId: String = "") {
        if (stateMachine.isQAMode.value) {
            Log.d("VoiceSession", "enterQA blocked — already in QA mode")
            return
        }
        Log.d("VoiceSession", "Ask (v2 student.input ask)")
        if (isMicMuted) setMicMuted(false)
        forceStopAudio()
        stateMachine.setTtsIdle()
        sendStudentInput("ask")
        stateMachine.setControlledTeaching(false)
        stateMachine.setQAMode(true)
        stateMachine.setResponseWindowOpen(true)
        stateMachine.setSttListening()
        enableMicSend("ask")
    }

    /** Leave Q&A: ask the tutor to resume and clear the local Q&A state. */
    fun exitQA() {
        // Does nothing outside QA. Otherwise it sends resume before clearing local QA state.
        if (!stateMachine.isQAMode.value) return
        Log.d("VoiceSession", "Exit QA → v2 resume")
        sendStudentInput("resume")
        clearQAState()
    }

    /**
     * Called when the WS dies. Either schedules a redial (auth retry, capacity wait or the
     * generic backoff) or surfaces a terminal error.
     */
    internal fun handleDisconnect(code: Int, reason: String) {
        // Close callbacks from a socket that has already been replaced are ignored while the
        // current socket is live.
        val currentWs = ws
        if (currentWs != null && currentWs.isConnected) {
            Log.w("VoiceSession", "handleDisconnect($code) ignored — current socket is live")
            return
        }
        if (droppedUtteranceOnDisconnect(code, currentTimeMillis())) {
            Log.d("VoiceSession", "WS dropped mid-utterance — arming missed-utterance notice")
            _droppedUtteranceNotice.value = true
        }
        // Terminal server closes: latch so this session is not redialed.
        classifySessionTerminalClose(code)?.let { ended ->
            terminalClosed = true
            terminalClosedSid = sessionId
            Log.w("VoiceSession", "terminal close ($code, $ended) — latching no-redial for session $sessionId")
        }

        // 4401 (auth expired): if the registry holds a different, non-blank token, redial once with it.
        if (code == 4401 && !authRetryUsed && !lastWsUrl.isBlank()) {
            val registry = TokenRegistry
            if (!registry.getAccessToken().isBlank() && registry.getAccessToken() != lastToken) {
                authRetryUsed = true
                lastToken = registry.getAccessToken()
                Log.w("VoiceSession", "4401 with a refreshed token in the registry — one auth retry")
                _connectionState.value = "reconnecting"
                stateMachine.setWsConnecting()
                reconnectJob?.cancel()
                reconnectJob =
                    scope.launch {
                        delay(250)
                        if (lastWsUrl.isBlank()) return@launch
                        if (ws?.isConnected == true) return@launch
                        ws?.close()
                        ws = null
                        drainMessageChannel()
                        connect(lastWsUrl, lastToken, sessionId, true)
                    }
                return
            }
        }

        // 4013 (AT_CAPACITY): start a capacity wait with its own 840s budget and backoff.
        if (code == 4013 && capacityWaitStartMs == 0L) {
            capacityWaitStartMs = currentTimeMillis()
            capacityRetryCount = 0
            Log.w("VoiceSession", "AT_CAPACITY (4013) — entering patient capacity wait (budget 840s)")
        }
        val inCapacityWait = capacityWaitStartMs > 0L

        val budget = ReconnectBudget
        // The second argument tells ReconnectBudget whether this close is already part of a redial
        // episode or capacity wait.
        val noReconnect = budget.noReconnect(code, reconnectAttempts > 0 || inCapacityWait)
        val subscriptionRequired = code == 4403
        val episodeElapsedMs = if (reconnectAttempts == 0) 0L else currentTimeMillis() - reconnectEpisodeStartMs
        val capacityElapsedMs = if (inCapacityWait) currentTimeMillis() - capacityWaitStartMs else 0L
        // Capacity wait: 840s wall clock. Generic: attempt cap plus an 80s episode window.
        val shouldRedial =
            if (inCapacityWait) {
                capacityElapsedMs < 840000L && !noReconnect && !lastWsUrl.isBlank()
            } else {
                reconnectAttempts < maxReconnects &&
                    episodeElapsedMs < 80000L &&
                    !noReconnect &&
                    !lastWsUrl.isBlank()
            }

        // The mic is kept warm when a redial is coming and shut down when giving up.
        if (!shouldRedial) shutdownMicCapture()
        clearPartialTranscript()
        keepAliveJob?.cancel()
        micWatchdogJob?.cancel()
        forceStopAudio()
        underrunWatchJob?.cancel()
        underrunFrozen = false
        if (stateMachine.isQAMode.value) {
            Log.d("VoiceSession", "Clearing Q&A state on disconnect")
            clearQAState()
        }
        _isPaused.value = false
        // A pending redial freezes the playhead so a resumed turn can pick up where it was. Giving
        // up aborts the freeze.
        if (shouldRedial) playheadClock.freeze(currentTimeMillis()) else playheadClock.abortFreeze()
        publishTurnAudioState()

        if (shouldRedial) {
            // The episode clock starts with the first attempt and is not reset by later ones.
            if (reconnectAttempts == 0) reconnectEpisodeStartMs = currentTimeMillis()
            // The capacity wait uses its own retry count for backoff, while generic redials pass
            // the close code to ReconnectBudget.
            val waitMs =
                if (inCapacityWait) budget.capacityDelayForAttempt(capacityRetryCount)
                else budget.delayForAttempt(reconnectAttempts, code)
            if (inCapacityWait) {
                capacityRetryCount += 1
                Log.d("VoiceSession", "AT_CAPACITY redial $capacityRetryCount in ${waitMs}ms (waited ${capacityElapsedMs / 1000}s of 840s)")
            }
            reconnectAttempts += 1
            _connectionState.value = if (inCapacityWait) "waiting_capacity" else "reconnecting"
            stateMachine.setWsConnecting()
            reconnectJob?.cancel()
            reconnectJob = scope.launch { reconnectAfter(waitMs) }
            return
        }

        // A normal 1000 close ends as "connected" with no error. A 4403 shows the subscription
        // message, and an exhausted capacity wait shows the busy message.
        _connectionState.value = if (code == 1000) "connected" else "lost"
        stateMachine.setWsDisconnected()
        if (subscriptionRequired) {
            stateMachine.setError("Voice lessons need an active subscription. It's about your plan — not anything you did.")
        } else if (inCapacityWait && code == 4013) {
            Log.w("VoiceSession", "AT_CAPACITY wait budget exhausted after $capacityRetryCount redials (${capacityElapsedMs / 1000}s) — giving up")
            stateMachine.setError("It's very busy right now and we couldn't start your tutor in time. Please try again.")
        } else if (code != 1000) {
            stateMachine.setError("Connection lost: $reason")
        }
        // The capacity wait ends here, whether or not the close came from capacity.
        capacityWaitStartMs = 0L
        capacityRetryCount = 0
    }

    /** Stop the tutor's current turn: send `stop`, stop playback and close mic sending. */
    fun interrupt() {
        // The stop request goes out first, then local audio is cut and TTS set idle, so the server
        // and client stop together.
        Log.d("VoiceSession", "Interrupt (v2 stop)")
        sendStudentInput("stop")
        forceStopAudio()
        stateMachine.setTtsIdle()
        disableMicSend("interrupt")
    }

    fun isAlwaysListenEnabled(): Boolean = alwaysListenEnabled

    fun isConnected(): Boolean {
        val currentWs = ws
        if (currentWs != null) {
            return currentWs.isConnected
        }
        return false
    }

    fun isMicMutedValue(): Boolean = isMicMuted

    fun isTerminallyClosed(): Boolean = terminalClosed

    /** Decides what to do with a captured mic frame at [nowMs]. */
    internal fun micFrameGateAction(nowMs: Long): MicGateAction {
        // Precedence: mute, then floor, then TTS without always-listen all drop the frame.
        // Example: TTS idle, player drained and 600 ms since the last write gives SEND. If only
        // 300 ms have passed, the frame goes to the echo check, which gives SEND_ZEROS without
        // AEC.
        if (isMicMuted) {
            return MicGateAction.DROP
        }
        if (!floorOpenForStudent()) {
            return MicGateAction.DROP
        }
        val ttsPlaying = stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING
        if (ttsPlaying && !alwaysListenEnabled) {
            return MicGateAction.DROP
        }
        if (!ttsPlaying) {
            val audio = this.audio
            // A missing player counts as drained, but the 500 ms tail still applies.
            if ((audio == null || audio.isDrained) && nowMs - lastAudioWriteAtMs >= TTS_AUDIBLE_TAIL_MS) {
                return MicGateAction.SEND
            }
        }
        // Without echo cancellation, frames are replaced by silence while TTS may be audible.
        val mic = this.mic
        if (mic == null || !mic.aecActive) {
            return MicGateAction.SEND_ZEROS
        }
        return MicGateAction.SEND
    }

    // A null reason is emitted as an empty string.
    internal fun noteStudentInputDropped(reason: String?) {
        _studentInputDropped.tryEmit(reason.orEmpty())
    }

    // The anchor is saved before forceStopAudio clears it and restored afterwards. The tap time is
    // recorded after the pause is applied, so snapshots cannot flip it back for 2.5 s.
    fun pause() {
        Log.d("VoiceSession", "Pause (v2)")
        val heldTurnId = playbackAnchorTurnId
        forceStopAudio()
        // The held turn keeps its anchor: its audio goes on after resume from the frozen playhead.
        playbackAnchorTurnId = heldTurnId
        stateMachine.setTtsIdle()
        applyPausedState(true, "pause_tap")
        pauseToggleAtMs = currentTimeMillis()
        sendStudentInput("pause")
        disableMicSend("pause")
    }

    // Same as pause() but also stops mic capture, so the next capture after resuming is built
    // fresh.
    fun pauseForBackground() {
        Log.d("VoiceSession", "pauseForBackground: pausing + stopping mic capture")
        pause()
        shutdownMicCapture()
    }

    fun pauseForTransientFocusLoss() {
        Log.d("VoiceSession", "pauseForTransientFocusLoss: pause TTS, keep mic capture warm")
        pause()
    }

    // Reads TurnPlayheadClock at the caller's time, so any freeze from pause, cancel or underrun
    // shows up in the value.
    fun playheadMs(nowMs: Long): Long {
        return playheadClock.positionMs(nowMs)
    }

    fun readyForNext() {
        sendStudentInput("continue")
    }

    // Refuses terminally closed sessions and live sockets. Otherwise it resets every redial
    // budget, takes a fresh registry token when one is present, and redials at once in resume
    // mode.
    fun rejoin() {
        if (terminalClosed) {
            Log.w(
                "VoiceSession",
                "rejoin ignored \u2014 session $terminalClosedSid was terminally closed (4009/4010/4011)",
            )
            return
        }
        val ws = this.ws
        if (ws != null && ws.isConnected) {
            return
        }
        if (!lastWsUrl.isBlank() && !sessionId.isBlank()) {
            Log.d("VoiceSession", "rejoin: student-initiated redial (attempt budget reset)")
            reconnectAttempts = 0
            capacityWaitStartMs = 0L
            capacityRetryCount = 0
            authRetryUsed = false
            val accessToken = TokenRegistry.accessToken.takeUnless { it.isBlank() }
            if (accessToken != null) {
                lastToken = accessToken
            }
            _connectionState.value = "reconnecting"
            stateMachine.clearError()
            stateMachine.setWsConnecting()
            reconnectJob?.cancel()
            reconnectJob = this.scope.launch {
                if (!lastWsUrl.isBlank() && !sessionId.isBlank()) {
                    val socket = this@VoiceSessionManager.ws
                    if (socket != null && socket.isConnected) {
                        return@launch
                    }
                    this@VoiceSessionManager.ws?.close()
                    this@VoiceSessionManager.ws = null
                    drainMessageChannel()
                    connect(lastWsUrl, lastToken, sessionId, true)
                }
            }
            return
        }
        Log.w("VoiceSession", "rejoin ignored \u2014 nothing to redial")
    }

    // Clears segment, snapshot, playhead and timing state for a replay. Unlike disconnect(), it
    // leaves the socket, audio and mic alone.
    internal fun replayResetIngest() {
        lastSegmentKey = ""
        hasEmittedSegment = false
        _chatBullets.value = emptyList()
        clearPartialTranscript()
        lastSnapshotSeq = 0L
        _latestSnapshot.value = null
        _latestSnapshotFrameSeq.value = 0L
        playbackAnchorTurnId = null
        playheadClock.clear()
        _turnPlaybackAnchorMs.value = null
        _turnAudioAnchor.value = null
        lastPlayedTurnId.value = null
        _turnTiming.value = null
        _turnTimingVersion.value = _turnTimingVersion.value + 1
        setAudioTransport(TurnAudioState.IDLE, null)
    }

    internal fun replaySegmentSubscriptions(): StateFlow<Int> {
        return _segmentAdvance.subscriptionCount
    }

    // All trailing slashes go, so " /assets// " becomes "/assets".
    internal fun replaySetAssetBase(httpBase: String) {
        replayAssetBase = httpBase.trim().trimEnd('/')
    }

    internal fun replaySetAudioTransport(state: TurnAudioState, turnId: String?) {
        setAudioTransport(state, turnId)
    }

    // Unpauses locally before sending resume and records the tap for the snapshot grace. Sending
    // is re-requested only in always-listen while unmuted, and QA and the response window are
    // closed.
    fun resume() {
        Log.d("VoiceSession", "Resume (v2)")
        applyPausedState(false, "resume_tap")
        pauseToggleAtMs = currentTimeMillis()
        stateMachine.setTtsIdle()
        sendStudentInput("resume")
        if (alwaysListenEnabled && !isMicMuted) {
            enableMicSend("resume_always_on")
        } else {
            disableMicSend("resume")
        }
        stateMachine.setQAMode(false)
        stateMachine.setResponseWindowOpen(false)
    }

    // && binds tighter than ||, so this refuses while muted, or while TTS plays without
    // always-listen.
    fun retryMic() {
        if (isMicMuted ||
            stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING && !alwaysListenEnabled
        ) {
            return
        }
        enableMicSend("retry_mic")
        stateMachine.setSttListening()
    }

    // Turning it on starts sending at once only when TTS is not playing. Otherwise the per-frame
    // gate picks it up.
    fun setAlwaysListen(on: Boolean) {
        alwaysListenEnabled = on
        Log.d("VoiceSession", "setAlwaysListen on=$on")
        if (on && stateMachine.ttsState.value != VoiceStateMachine.TtsState.PLAYING) {
            enableMicSend("always_listen_on")
        }
    }

    fun setInMasteryLoop(inMasteryLoop: Boolean) {
        _isInMasteryLoop = inMasteryLoop
    }

    // A repeated value does nothing. Mute and unmute both go through the locked async gate, and
    // unmuting also sets STT listening unless TTS plays.
    fun setMicMuted(muted: Boolean) {
        if (isMicMuted != muted) {
            isMicMuted = muted
            _isMicMutedFlow.value = muted
            Log.d("VoiceSession", "Mic mute set: $muted")
            if (muted) {
                applyMicCaptureGateAsync("mute")
                return
            }
            applyMicCaptureGateAsync("unmute")
            if (stateMachine.ttsState.value != VoiceStateMachine.TtsState.PLAYING) {
                stateMachine.setSttListening()
            }
        }
    }

    // Clamped to 0.5 to 2.0, so 3.0 is sent as 2.0 and 0.2 as 0.5. It is sent even with no socket,
    // in which case sendRaw returns false.
    fun setSpeed(speed: Float) {
        val clamped = speed.coerceIn(0.5f, 2.0f)
        lastSetSpeed = clamped
        sendRaw("{\"type\":\"client.set_speed\",\"speed\":$clamped}")
        Log.d("VoiceSession", "client.set_speed $clamped connected=${ws != null}")
    }

    fun startTeaching() {
        sendStudentInput("continue")
    }

    // Sends stop only over a live socket and swallows send errors, so disconnect() always runs.
    fun stopAndDisconnect() {
        Log.d("VoiceSession", "stopAndDisconnect: clean background shutdown")
        val ws = this.ws
        if (ws != null && ws.isConnected) {
            try {
                sendStudentInput("stop")
            } catch (e: Exception) {
                Log.w("VoiceSession", "stopAndDisconnect: stop send failed: ${e.message}")
            }
        }
        disconnect()
    }

    // Sent as a choice input with the question id as check_id and the answer as choice_id.
    // responseTime and isMicroCheck are only logged.
    fun submitAnswer(
        questionId: String,
        answer: String,
        responseTime: Float,
        isMicroCheck: Boolean,
        confidence: String? = null,
    ) {
        Log.d(
            "VoiceSession",
            "Submit answer (v2): $questionId -> $answer (isMicroCheck=$isMicroCheck confidence=$confidence)",
        )
        sendStudentInput("choice", checkId = questionId, choiceId = answer, confidence = confidence)
    }

    fun toggleMicMute() {
        setMicMuted(!isMicMuted)
    }

    // Reapplies the remembered gain, so unmuting restores the gain from before the mute.
    fun toggleMute() {
        isMuted = !isMuted
        applyVolume(lastAppliedGain)
    }

    // With no snapshot yet, the mode counts as always_on and this toggles the mic mute. In other
    // modes it switches QA on or off.
    fun toggleStudentMic() {
        val voiceMode = _latestSnapshot.value?.voiceMode ?: "always_on"
        if (voiceMode == "always_on") {
            toggleMicMute()
            return
        }
        if (stateMachine.isQAMode.value) {
            exitQA()
            return
        }
        enterQA()
    }

    // Blank text is never sent.
    fun utterance(text: String, confidence: String? = null) {
        if (text.isBlank()) {
            return
        }
        Log.d("VoiceSession", "Utterance (v2): " + text.take(40))
        sendStudentInput("utterance", text, confidence = confidence)
    }

    private val _pelteTro = MutableStateFlow<PelteTroEvent?>(null)
    /** The visual script of the current turn, when its frame carries one. */
    val pelteTro: StateFlow<PelteTroEvent?> = _pelteTro.asStateFlow()

    fun setCardId(id: String) { cardId = id }
    fun setConceptName(name: String) { conceptName = name }
    fun setConceptId(id: String) { conceptId = id }
    fun setGoalId(id: Int) { goalId = id }
    fun setFirstSegmentImageUrl(url: String?) { firstSegmentImageUrl = url }
    // Also records the speed as the last set speed.
    fun setInitialSpeed(speed: Float) { initialSpeed = speed; lastSetSpeed = speed }
    fun setOnStudentLevel(callback: ((Float) -> Unit)?) { onStudentLevel = callback }
    fun setOnStudentProduction(callback: (() -> Unit)?) { onStudentProduction = callback }

    /**
     * Applies one parsed server frame to the manager's state machine, state and event flows,
     * which the session store collects. Frames of no interest here are dropped.
     */
    internal suspend fun dispatchInbound(msg: WsInbound) {
        // The SharedFlow emits suspend here, so a slow collector slows the message processor that
        // awaits this call.
        when (msg) {
            is WsInbound.AuthOk -> {
                stateMachine.setWsConnected()
                noteCapacityAdmitted()
                _connectionState.value = "connected"
                // A null experiment leaves the previous one in place.
                if (msg.uiExperiment != null) _uiExperiment.value = msg.uiExperiment
            }
            is WsInbound.Snapshot -> handleSnapshot(msg.view, msg.serverSeq.toLong())
            is WsInbound.SegmentAdvance -> {
                if (msg.conceptName.isNotBlank()) conceptName = msg.conceptName
                lastSegmentKey = msg.segmentId
                hasEmittedSegment = true
                _chatBullets.value = msg.chatBullets
                _rawSegmentJson.emit(msg.rawJson)
                // A script that fails to decode, or a frame without one, sets the flow to null and
                // clears the previous turn's script.
                _pelteTro.value = msg.pelteTroJson?.let { el ->
                    try { json.decodeFromJsonElement(PelteTroSerializer, el) } catch (e: Exception) { null }
                }
                // The turn's timing (its groups and rate, as its audio has them) paces the caption and reveals.
                msg.timing?.let { _turnTiming.value = TurnTimingMap(msg.segmentId, it, msg.drawOpCharSpans); _turnTimingVersion.value++ }
                _segmentAdvance.emit(
                    SegmentAdvancedMessage(
                        segmentId = msg.segmentId,
                        segmentIndex = msg.segmentIndex,
                        totalSegments = msg.totalSegments,
                        segmentType = msg.segmentType,
                        conceptName = msg.conceptName,
                        speechText = msg.speechText,
                        chatBullets = msg.chatBullets,
                        narrationMd = msg.narrationMd,
                        focalArtifact = msg.focalArtifact,
                        boardOps = msg.boardOps,
                        hasQuestion = msg.hasQuestion,
                        beats = msg.beats,
                        bulletGroups = msg.bulletGroups,
                        audioDurationMs = msg.audioDurationMs,
                        speechSpeed = msg.speechSpeed,
                        drawProgram = msg.drawProgram,
                        primaryMicroConceptId = msg.primaryMicroConceptId,
                        qaTab = msg.qaTab,
                        onDemandVisual = msg.onDemandVisual,
                        annotations = msg.annotations,
                    )
                )
            }
            is WsInbound.AudioMarker -> if (_turnTiming.value?.applyMarker(msg.turnId, msg.groupIdx, msg.actualMs) == true) _turnTimingVersion.value++
            is WsInbound.TeachingPlan -> teachingPlanStore.setPlan(msg)
            is WsInbound.MicroConceptStatus -> teachingPlanStore.patchStatus(msg)
            is WsInbound.MicroGoalAdvanced -> teachingPlanStore.advanceCursor(msg.segmentIndex)
            is WsInbound.QuestionPresent -> {
                // A question opens the response window and an answer's grade closes it, which
                // gates both the mic floor and the derived phase.
                stateMachine.setResponseWindowOpen(true)
                _questionPresent.emit(msg)
            }
            is WsInbound.GradeResultMsg -> {
                stateMachine.setResponseWindowOpen(false)
                _gradeResult.emit(msg.result)
            }
            is WsInbound.RemediationPlay -> _remediationPlay.emit(msg.content)
            is WsInbound.LoopEntered -> {
                // The mastery-loop flag follows these two frames and setInMasteryLoop.
                _isInMasteryLoop = true
                _loopEntered.emit(msg)
            }
            is WsInbound.LoopExited -> {
                _isInMasteryLoop = false
                _loopExited.emit(LoopExitedEvent(msg.reason, msg.finalStreak, msg.totalCorrect, msg.totalAttempted))
            }
            is WsInbound.SessionComplete -> _sessionComplete.emit(msg)
            is WsInbound.SessionEndFrame -> {
                // The summary is stored first, and then the end is announced on the same flow as a
                // plain completion.
                _sessionEndSummary.value = msg.summary
                _sessionComplete.emit(WsInbound.SessionComplete(msg.reason))
            }
            is WsInbound.TeachingStarted -> {
                // A teaching start switches to controlled teaching. With the response window
                // closed, the derived phase then stays IDLE instead of LISTENING.
                cardId = msg.cardId
                if (msg.conceptName.isNotBlank()) conceptName = msg.conceptName
                currentCardSegments = msg.totalSegments
                stateMachine.setControlledTeaching(true)
            }
            is WsInbound.TeachingComplete -> _teachingComplete.emit(TeachingCompleteEvent(msg.cardId, msg.segmentsCompleted, msg.nextCardAvailable))
            is WsInbound.CardTransitionRequest -> {
                // Only the next card id is kept locally; the transition itself goes to collectors.
                cardId = msg.nextCardId
                _cardTransition.emit(CardTransitionEvent(msg.fromCardId, msg.nextCardId, msg.reason))
            }
            is WsInbound.TeachingPaused -> applyPausedState(true, "teaching_paused")
            is WsInbound.TeachingResumed -> applyPausedState(false, "teaching_resumed")
            is WsInbound.ResumeTeaching -> applyPausedState(false, "resume_teaching")
            // The audio path (VoiceSessionConnectListener) signals ttsStarted once the first chunk plays.
            is WsInbound.TtsStart -> stateMachine.setTtsPlaying()
            is WsInbound.TtsEnd -> {
                // Setting TTS idle lets the playback loop finish draining and ack the turn.
                stateMachine.setTtsIdle()
                _ttsEnded.emit(msg)
            }
            is WsInbound.TtsInterrupt -> {
                // A server interrupt cuts local audio exactly as a local stop does.
                forceStopAudio()
                stateMachine.setTtsIdle()
            }
            is WsInbound.SttOut -> applyTranscript(msg.text, msg.isFinal)
            is WsInbound.SttPartial -> applyTranscript(msg.text, msg.isFinal)
            is WsInbound.CoachTurn -> {
                // The latest coach turn is kept for late readers as well as emitted.
                _latestCoachTurn.value = msg
                _coachTurn.emit(msg)
            }
            is WsInbound.KernelFiller -> _kernelFillerText.value = msg.text
            is WsInbound.KernelStateChanged -> stateMachine.setKernelThinking(msg.toState == "thinking")
            is WsInbound.FlowStateChanged -> msg.speechProgress?.let { stateMachine.setSpeechProgress(it) }
            is WsInbound.CountdownUpdate -> stateMachine.setCountdown(msg.remainingSec)
            is WsInbound.ErrorMsg -> stateMachine.setError(msg.error)
            is WsInbound.EntitlementDenied -> stateMachine.setError(msg.reason)
            is WsInbound.QAModeExit -> clearQAState()
            is WsInbound.QAAutoExit -> clearQAState()
            is WsInbound.SpeedChanged -> lastSetSpeed = msg.speed
            // The answer to the keepalive's client.ack: the heartbeat's round trip since that ack.
            is WsInbound.ClockSyncServerSend -> if (lastAckSentAtMs > 0L) {
                // The RTT runs from the last client.ack to now, so it is only accurate if this
                // answer belongs to that ack.
                Log.d(TAG, "heartbeat rtt ${wsPongTimestampAndRtt(lastAckSentAtMs).second}ms (clock_sync)")
            }
            is WsInbound.ChatMessage -> _chatBullets.value = _chatBullets.value + msg.content
            else -> Log.d(TAG, "WS ← ${msg.type} (not applied)")
        }
    }

    // Launches a separate coroutine, so messages dispatched this way are not ordered against the
    // message processor.
    internal fun dispatchMessage(msg: WsInbound) {
        scope.launch { dispatchInbound(msg) }
    }

    /** A final transcript replaces the text and clears the partial one; a partial shows as typed. */
    private fun applyTranscript(text: String, isFinal: Boolean) {
        // Example: partials "hel" then "hello" show as typed; a final "hello there" replaces the
        // transcription and clears the partial.
        if (isFinal) {
            _transcription.value = text
            clearPartialTranscript()
        } else {
            _partialTranscript.value = text
        }
    }
}
