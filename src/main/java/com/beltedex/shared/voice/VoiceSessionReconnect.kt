package com.beltedex.shared.voice

import com.beltedex.shared.util.Log
import kotlinx.coroutines.delay

/**
 * The delay is cancellable; cancelling the calling coroutine abandons the reconnect.
 */
internal suspend fun VoiceSessionManager.reconnectAfter(delayMs: Long) {
    delay(delayMs)
    // A teardown during the backoff window blanks lastWsUrl — don't reconnect then.
    if (lastWsUrl.isBlank()) {
        Log.d("VoiceSession", "Reconnect cancelled — session was torn down during backoff")
        return
    }
    // Generation gate: if a live socket already exists, connecting now would
    // supersede and close it. Stand down.
    val live = ws
    // A socket that exists but is not connected is still replaced.
    if (live != null && live.isConnected) {
        Log.d("VoiceSession", "Reconnect skipped — a live socket exists")
        return
    }
    Log.d("VoiceSession", "Reconnecting attempt $reconnectAttempts...")
    // Closed before clearing so its late callbacks see a different ws and are ignored.
    ws?.close()
    ws = null
    // Discard leftover queued messages before the new connect.
    drainMessageChannel()
    connect(lastWsUrl, lastToken, sessionId, resuming = true)
}
