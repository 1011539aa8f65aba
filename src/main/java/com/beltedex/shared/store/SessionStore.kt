package com.beltedex.shared.store

import com.beltedex.shared.voice.TurnAudioState

import app.serial.asIntOrNull

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private val WALLET_ERROR_WORDS: Regex = "wallet|credit".toRegex(RegexOption.IGNORE_CASE)
private val SUBSCRIPTION_ERROR_WORDS: Regex = "subscription|entitlement".toRegex(RegexOption.IGNORE_CASE)

public fun deriveSessionErrorCode(message: String?): String? {
    // Null, empty and whitespace-only messages map to no code, as do unmatched ones.
    if (message == null) return null
    if (message.isBlank()) return null
    // Wallet words are checked first, so a message naming both credit and subscription yields
    // CREDITS_EXHAUSTED.
    if (WALLET_ERROR_WORDS.containsMatchIn(message)) return "CREDITS_EXHAUSTED"
    if (SUBSCRIPTION_ERROR_WORDS.containsMatchIn(message)) return "ENTITLEMENT_DENIED"
    return null
}

// Accepts either {"start_char": .., "end_char": ..} or [start, end]; missing values become 0.
internal fun parseSpeechSpanChars(element: JsonElement): Pair<Int, Int> = when (element) {
    is JsonObject -> {
        val start = (element["start_char"] as? JsonPrimitive)?.asIntOrNull() ?: 0
        val end = (element["end_char"] as? JsonPrimitive)?.asIntOrNull() ?: 0
        Pair(start, end)
    }
    is JsonArray -> {
        val start = (element.getOrNull(0) as? JsonPrimitive)?.asIntOrNull() ?: 0
        val end = (element.getOrNull(1) as? JsonPrimitive)?.asIntOrNull() ?: 0
        Pair(start, end)
    }
    else -> Pair(0, 0)
}

/**
 * Any state other than PLAYING or IDLE freezes the reveal.
 */
public fun revealGateFor(state: TurnAudioState): NotebookStore.RevealGate = when (state) {
    TurnAudioState.PLAYING -> NotebookStore.RevealGate.PLAYING
    TurnAudioState.IDLE -> NotebookStore.RevealGate.IDLE
    else -> NotebookStore.RevealGate.FROZEN
}
