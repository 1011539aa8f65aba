package com.beltedex.shared.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Self-healing WebSocket client.
 *
 * Design: a wrapper around PlatformWebSocket that
 *   - owns IDLE / CONNECTING / CONNECTED / CLOSED / FAILED state
 *   - on transport failure or a close with a code other than 1000,
 *     schedules a backoff retry (by default 250 ms -> 500 ms -> 1 s
 *     -> 2 s -> 4 s, one attempt per delay) that redials the most
 *     recent connect(url, headers)
 *
 * Outbound `send` while disconnected buffers nothing.
 */
class WsConnection(
    private val factory: () -> PlatformWebSocket = { createPlatformWebSocket() },
    private val reconnectDelaysMs: LongArray = longArrayOf(250L, 500L, 1_000L, 2_000L, 4_000L),
) {

    enum class State { IDLE, CONNECTING, CONNECTED, CLOSED, FAILED }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // With no replay, frames emitted while nobody collects are dropped; up to 64 can queue for
    // slow collectors.
    private val _frames = MutableSharedFlow<String>(extraBufferCapacity = 64)
    val frames: SharedFlow<String> = _frames.asSharedFlow()
    // Incoming text is queued here and forwarded by one coroutine so arrival order is kept.
    private val inbound = Channel<String>(Channel.UNLIMITED)

    init {
        scope.launch { for (text in inbound) _frames.emit(text) }
    }

    private val _state = MutableStateFlow(State.IDLE)
    val state: StateFlow<State> = _state.asStateFlow()

    private var ws: PlatformWebSocket? = null
    private var lastUrl: String = ""
    private var lastHeaders: Map<String, String> = emptyMap()
    private var reconnectAttempts: Int = 0
    @Volatile private var closedByCaller: Boolean = false
    private var reconnectJob: Job? = null

    val isConnected: Boolean get() = ws?.isConnected == true

    fun connect(url: String, headers: Map<String, String> = emptyMap()) {
        // Repeat calls while dialing or open are ignored, so the saved url, headers and retry
        // budget are kept.
        if (_state.value == State.CONNECTING || _state.value == State.CONNECTED) return
        closedByCaller = false
        reconnectAttempts = 0
        lastUrl = url
        lastHeaders = headers
        dial()
    }

    fun send(text: String) {
        ws?.send(text)
    }

    fun close(code: Int = 1000, reason: String = "client_close") {
        closedByCaller = true
        reconnectJob?.cancel()
        reconnectJob = null
        try { ws?.close(code, reason) } catch (_: Exception) {}
        ws = null
        _state.value = State.CLOSED
    }

    private fun dial() {
        _state.value = State.CONNECTING
        val socket = factory()
        ws = socket
        socket.setListener(object : WebSocketListener {
            override fun onOpen() {
                // A successful open restores the full backoff sequence for the next drop.
                reconnectAttempts = 0
                _state.value = State.CONNECTED
            }
            override fun onMessage(text: String) {
                // Emitting can suspend and this callback cannot, so it is queued for the forwarder.
                inbound.trySend(text)
            }
            override fun onBinaryMessage(data: ByteArray) {}
            override fun onClosing(code: Int, reason: String) {
                _state.value = State.CLOSED
                // Only a normal closure (1000) ends retries; any other code redials.
                if (code != 1000) maybeReconnect()
            }
            override fun onFailure(error: Throwable) {
                _state.value = State.FAILED
                Log.e("WsConnection", "ws failure: ${error.message}")
                maybeReconnect()
            }
        })
        socket.connect(lastUrl, lastHeaders)
    }

    private fun maybeReconnect() {
        if (closedByCaller) return
        if (lastUrl.isBlank()) return
        // After every delay is used without an open, no more retries are scheduled.
        if (reconnectAttempts >= reconnectDelaysMs.size) {
            Log.w("WsConnection", "reconnect budget exhausted — staying FAILED")
            return
        }
        // With the defaults, the first retry waits 250 ms and the fifth 4 s.
        val delayMs = reconnectDelaysMs[reconnectAttempts]
        reconnectAttempts += 1
        // Only one pending retry is kept, even if several failures arrive.
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            delay(delayMs)
            // close() may have run during the delay.
            if (closedByCaller) return@launch
            Log.d("WsConnection", "reconnect attempt $reconnectAttempts")
            try { ws?.close() } catch (_: Exception) {}
            ws = null
            dial()
        }
    }
}
