package com.beltedex.shared.voice

import kotlinx.coroutines.delay

/**
 * Four 20 ms steps; the last one sets targetGain exactly, so 0 to 1 gives 0.25, 0.5, 0.75, 1.
 */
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
