package com.beltedex.shared.voice

import com.beltedex.shared.util.Log
import com.beltedex.shared.util.PlatformMicCapture
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

class VoiceSessionManager(
    private val json: Json,
    private val micMuteStopsCapture: Boolean,
) {
    /**
     * SupervisorJob keeps one failing child from cancelling the other jobs in this scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val messageChannel: Channel<String> = Channel(Channel.BUFFERED)

    @Volatile
    var ws: PlatformWebSocket? = null

    // Bumped whenever the server starts a fresh seq series.
    val mcSeqRebaseEpoch: MutableStateFlow<Int> = MutableStateFlow(0)

    private var messageProcessorJob: Job? = null
    private var micWatchdogJob: Job? = null
    private var lastServerSeq = 0

    // Highest applied snapshot seq; reset on a seq rebase.
    @Volatile
    private var lastSnapshotSeq = 0L

    // Time of the last mic chunk; read by the mic watchdog.
    @Volatile
    private var lastMicChunkAtMs = 0L

    // Time at which the current TTS capture hold started.
    @Volatile
    private var ttsCaptureHoldSinceMs = 0L
    private var ttsHoldKeepaliveJob: Job? = null

    // Mic watchdog poll interval and stall threshold.
    private val MIC_WATCHDOG_INTERVAL_MS = 2_000L
    private val MIC_STALL_MS = 5_000L

    // Upper bound on how long the TTS capture hold may last before it is force-released.
    private val TTS_HOLD_MAX_MS = 60_000L

    // Marker sent as mic keepalive while capture is held.
    private val micKeepaliveMarker = byteArrayOf(0)

    private fun startMessageProcessor() {
        // The old processor is cancelled so two consumers never split frames from the same
        // channel.
        messageProcessorJob?.cancel()
        messageProcessorJob =
            scope.launch(Dispatchers.Default) {
                // Frames are handled one at a time in arrival order, so seq checks and updates for
                // consecutive frames never interleave. The loop ends when the channel is closed.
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
                        // A seq that is not an integer or falls outside Int range reads as null,
                        // so that frame skips the seq check.
                        val inboundSeq = seqField?.intOrNull

                        // Filler audio is played before the seq check.
                        if (inboundType == "filler.audio") {
                            // Filler audio is never dropped as stale and never advances
                            // lastServerSeq.
                            parsed?.let { playFillerAudio(it) }
                            continue
                        }

                        if (inboundType == "student_input.dropped") {
                            // A JSON null is itself a JsonPrimitive whose content is the text
                            // "null", so it is filtered out to give a Kotlin null.
                            val checkId = (parsed?.get("check_id") as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
                            val reason = (parsed?.get("reason") as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
                            Log.w(
                                TAG,
                                "student_input.dropped check=$checkId reason=$reason — releasing submit hold",
                            )
                            noteStudentInputDropped(checkId)
                            continue
                        }

                        // Types exempt from the stale-seq drop.
                        val isTransient =
                            inboundType == "stt.partial" ||
                                inboundType == "pong" ||
                                inboundType == "clock_sync.server_send" ||
                                inboundType == "session.ready" ||
                                inboundType == "audio.marker"

                        if (inboundSeq != null) {
                            // A session.ready whose seq is below the last seen one starts a new
                            // series. Resetting here, before the stale check, keeps that frame and
                            // every later frame from being dropped against the old baseline.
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
                            // session.ready is listed as transient, so it passes this check even
                            // after the rebase set lastServerSeq equal to its own seq. Frames
                            // without a numeric server_seq skip all seq handling.
                            if (!isTransient && inboundSeq <= lastServerSeq) {
                                Log.d(
                                    TAG,
                                    "Dropping stale/duplicate frame type=$inboundType " +
                                        "seq=$inboundSeq (<= $lastServerSeq)",
                                )
                                continue
                            }
                            // Transient frames that carry a higher seq still move the baseline
                            // forward.
                            if (inboundSeq > lastServerSeq) lastServerSeq = inboundSeq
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
                        val msg = WsMessageParser.parse(raw)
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
    private fun startMicWatchdog() {
        micWatchdogJob?.cancel()
        micWatchdogJob =
            scope.launch {
                // The loop is checked after each delay and stops once the socket disconnects.
                while (isActive && ws?.isConnected() == true) {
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

                    // If no chunk has ever arrived, lastMicChunkAtMs is still 0, so the age is the
                    // whole clock value and the first eligible tick rebuilds.
                    val ageMs = currentTimeMillis() - lastMicChunkAtMs
                    if (ageMs > MIC_STALL_MS) {
                        Log.e(TAG, "Mic watchdog: capturing but no PCM for ${ageMs}ms — rebuilding recorder")
                        // A failing stop is only logged, so the rebuild still goes ahead.
                        try {
                            mic.stop()
                        } catch (e: Exception) {
                            Log.w(TAG, "watchdog mic.stop() threw: ${e.message}")
                        }
                        enableMicSend(reason = "mic_watchdog_restart")
                        // This gives the rebuilt recorder a fresh 5 s grace period. With the 2 s
                        // poll, a stall is acted on after roughly 5 to 7 s.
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
        // The call is idempotent while a keepalive job is active, so repeated hold requests do not
        // start extra loops.
        ttsHoldKeepaliveJob?.takeIf { it.isActive }?.let { return }
        ttsHoldKeepaliveJob =
            scope.launch(Dispatchers.Default) {
                while (isActive && ttsCaptureHold) {
                    delay(1_000)
                    val held = currentTimeMillis() - ttsCaptureHoldSinceMs
                    // The check runs once a second, so a hold is released between 60 and about 61
                    // s after ttsCaptureHoldSinceMs.
                    if (held > TTS_HOLD_MAX_MS) {
                        Log.w(TAG, "TTS capture hold exceeded ${TTS_HOLD_MAX_MS}ms — force releasing (watchdog)")
                        updateTtsCaptureHold(false, reason = "tts_hold_watchdog")
                        // break ends this loop whether or not the release has cleared
                        // ttsCaptureHold.
                        break
                    }
                    val capture = mic
                    if (capture?.isCapturePaused() == true && !isMicMuted) {
                        ws?.sendBytes(micKeepaliveMarker)
                    }
                }
            }
    }

    companion object {
        private const val TAG = "VoiceSession"
    }
}
