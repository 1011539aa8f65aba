package com.beltedex.shared.voice

import com.beltedex.shared.util.Log
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.WebSocketListener
import com.beltedex.shared.util.currentTimeMillis
import com.beltedex.shared.util.getPlatformName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One-shot [WebSocketListener] attached to a single socket attempt (connect / reconnect).
 * Binds the [socket] handle so callbacks are ignored (and a late onOpen closes the socket)
 * when [VoiceSessionManager.ws] has already moved to a newer generation.
 */
internal class VoiceSessionConnectListener(
    private val manager: VoiceSessionManager,
    private val socket: PlatformWebSocket,
    private val token: String,
    private val sessionId: String,
) : WebSocketListener {

    /**
     * The gate runs inside the coroutine, so it compares against whatever socket is current when
     * the block executes, not when the callback fired.
     */
    override fun onOpen() {
        manager.scope.launch {
            // Generation gate: a newer connect/reconnect attempt has superseded this
            // socket — close it and let the newer one win.
            if (manager.ws != socket) {
                Log.w("VoiceSession", "onOpen from a superseded socket — closing it")
                try { socket.close() } catch (_: Exception) {}
                return@launch
            }
            Log.d("VoiceSession", "WebSocket connected! Sending session.connect (v2)...")
            // Must be read before the reset below; it later picks the reason passed to
            // enableMicSend.
            val isReconnect = manager.reconnectAttempts > 0
            manager.reconnectAttempts = 0
            // A non-zero capacity-wait start means the session reports waiting_capacity rather
            // than connected.
            val state = if (manager.capacityWaitStartMs > 0L) "waiting_capacity" else "connected"
            manager._connectionState.value = state
            manager.stateMachine.setWsConnected()
            // Unfreeze the playhead on (re)connect, but not while the user is paused.
            if (manager.playheadClock.isFrozen && !manager._isPaused.value) {
                manager.cancelFrozen = false
                manager.playheadClock.resume(currentTimeMillis())
            }

            // Send session.connect with client capabilities
            // Always request 24kHz PCM
            val caps = mutableListOf("\"audio_pcm_24k\":true")
            caps.add("\"platform\":\"${getPlatformName()}\"")
            // Ask the server to replay past-turn notes on attach.
            caps.add("\"wants_notes_replay\":true")
            // Null or blank versions are omitted; others are cut to 32 characters.
            manager.clientAppVersion?.takeIf { it.isNotBlank() }?.let { version -> caps.add("\"app_version\":\"${version.take(32)}\"") }
            // Send language preference to server
            manager.language?.takeIf { it.isNotBlank() }?.let { lang -> caps.add("\"language\":\"$lang\"") }
            // Forward the concept id when one is set.
            if (manager.conceptId.isNotBlank()) {
                caps.add("\"concept_id\":\"${manager.conceptId}\"")
            }
            // Forward the active goal id when one is set.
            if (manager.goalId > 0) {
                // Sent as a bare JSON number, unlike the quoted fields; zero or negative ids are
                // left out.
                caps.add("\"goal_id\":${manager.goalId}")
            }
            // With only the fixed entries this yields
            // "audio_pcm_24k":true,"platform":…,"wants_notes_replay":true, wrapped in braces
            // below.
            val capsJson = caps.joinToString(",")

            Log.d("VoiceSession", "session.connect caps: conceptId='${manager.conceptId}' goalId=${manager.goalId}")
            // session.connect goes out before set_speed, so the speed change follows the connect
            // on the wire.
            manager.sendRaw("""{"type":"session.connect","token":"$token","session_id":"$sessionId","client_capabilities":{$capsJson}}""")

            // Reapply last app-state speed
            manager.lastSetSpeed?.let { speed ->
                manager.sendRaw("""{"type":"client.set_speed","speed":${speed.toFloat()}}""")
            }

            // Start client-side heartbeat
            manager.startKeepAlive()
            // Start mic and playback-underrun watchdogs.
            manager.startMicWatchdog()
            manager.startUnderrunWatchdog()

            // Eager mic: if always-on mode was enabled before connect, start streaming now.
            if (manager.alwaysListenEnabled && !manager.isMicMuted) {
                // Mic enabling and the STT state change run on the Main dispatcher.
                manager.scope.launch(Dispatchers.Main) {
                    manager.enableMicSend(if (isReconnect) "reconnect_always_on" else "connect_eager_always_on")
                    manager.stateMachine.setSttListening()
                }
            }
        }
    }

    override fun onMessage(text: String) {
        // Checked synchronously; trySend never suspends the socket thread, and a rejected message
        // is not retried.
        if (manager.ws != socket) return
        manager.lastInboundAtMs = currentTimeMillis()
        manager.messageChannel.trySend(text)
    }

    override fun onBinaryMessage(data: ByteArray) {
        if (manager.ws == socket) {
            manager.lastInboundAtMs = currentTimeMillis()
            manager.lastAudioChunkReceivedAtMs = manager.lastInboundAtMs

            // Parse the v2 audio frame (turn id + PCM data).
            // If parsing fails or fields are absent, fall back to raw bytes.
            val parsed = try { manager.parseV2AudioChunkWithId(data) } catch (_: Throwable) { null }
            val audioData = parsed?.second ?: data
            val audioTurnId = parsed?.first

            // Drop frames belonging to a turn the server reported as cancelled.
            if (audioTurnId != null &&
                manager._latestSnapshot.value?.delivery?.cancelledTurnIds?.contains(audioTurnId) == true
            ) {
                // Dropped before logging, TTS state changes and queueing, so audio from a
                // cancelled turn cannot flip the state to PLAYING.
                return
            }

            // Only the first three frames are logged; the preview is the first 8 bytes as
            // two-digit hex, e.g. byte 10 becomes "0a".
            if (manager.audioFrameCount < 3) {
                manager.audioFrameCount++
                val preview = audioData.take(8).joinToString(" ") { (it.toInt() and 0xff).toString(16).padStart(2, '0') }
                Log.d("VoiceSession", "WS BIN #${manager.audioFrameCount} wireSize=${data.size} pcmSize=${audioData.size} turnId=${audioTurnId?.take(8)} firstBytes=[$preview]")
            }
            // Signal TTS_PLAYING on first audio chunk (TTS_FINISHED→TTS_PLAYING transition).
            if (manager.stateMachine.ttsState.value != VoiceStateMachine.TtsState.PLAYING) {
                // Without always-listen, mute the mic while the assistant is speaking.
                if (!manager.alwaysListenEnabled) {
                    // The mic is disabled before the state switches to PLAYING.
                    manager.disableMicSend("v2_turn_audio_start")
                }
                manager.stateMachine.setTtsPlaying()
                // Signal once per TTS playback session (TTS_FINISHED→TTS_PLAYING transition).
                manager._ttsStarted.tryEmit(WsInbound.TtsStart(audioTurnId))
                // Assistant audio begins here — hold TTS capture.
                manager.updateTtsCaptureHold(audible = true, reason = "tts_audio_start")
            }
            // v2: anchor playhead on FIRST frame of a NEW audio turn (not every frame).
            if (audioTurnId != null) {
                // Track the turn whose audio is currently playing.
                manager.activeAudioTurnId = audioTurnId
                // Only a change of turn id re-anchors; later frames of the same turn leave the
                // clock alone.
                if (audioTurnId != manager.playbackAnchorTurnId) {
                    manager.playbackAnchorTurnId = audioTurnId
                    val now = currentTimeMillis()
                    // The cancel freeze is released before the clock restarts at now.
                    manager.releaseCancelFreeze()
                    manager.playheadClock.start(now)
                    manager._turnPlaybackAnchorMs.value = now
                    manager._turnAudioAnchor.value = audioTurnId to now
                    // Recorded once: connect at 10000 ms and first anchor at 10850 ms gives
                    // ttfa_ms 850.
                    if (!manager.ttfaReported && manager.sessionConnectAtMs > 0L) {
                        manager.ttfaReported = true
                        manager.uiTelemetry.record("ttfa_ms", mapOf("ttfa_ms" to (now - manager.sessionConnectAtMs)))
                    }
                }
                if (manager.audioTransport != TurnAudioState.PLAYING) {
                    manager.setAudioTransport(TurnAudioState.PLAYING, audioTurnId)
                }
            }
            // Log if the queue is full — the chunk is dropped
            if (manager.audioQueue.trySend(audioData).isFailure) {
                Log.w("VoiceSession", "Audio queue overflow — chunk dropped (size=${audioData.size})")
            }
            manager.startAudioPlayback()
        }
    }

    override fun onClosing(code: Int, reason: String) {
        manager.scope.launch {
            if (manager.ws != socket) {
                Log.d("VoiceSession", "onClosing($code) from a stale socket — ignored")
                return@launch
            }
            // Cleared before close so callbacks raised by this close fail the generation gate.
            manager.ws = null
            try { socket.close() } catch (_: Exception) {}
            manager.handleDisconnect(code, reason)
        }
    }

    override fun onFailure(error: Throwable) {
        // Logged even for stale sockets, since it precedes the gate.
        Log.e("VoiceSession", "WebSocket failure: ${error::class.simpleName}: ${error.message}")
        manager.scope.launch {
            if (manager.ws != socket) {
                Log.d("VoiceSession", "onFailure from a stale socket — ignored")
                return@launch
            }
            manager.ws = null
            try { socket.close() } catch (_: Exception) {}
            // -1 marks a transport failure rather than a close code; a null message gets a
            // fallback text.
            manager.handleDisconnect(-1, error.message ?: "Connection failed")
        }
    }
}
