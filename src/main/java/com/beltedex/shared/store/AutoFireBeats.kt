package com.beltedex.shared.store

/**
 * Fires the beats one after another on a timer.
 * Uses explicit `timeMs` from beats when available; falls back to even 2-second spacing.
 * Consecutive beats are at least 300 ms apart.
 */
internal suspend fun autoFireBeats(beats: List<Beat>, store: SessionStore) {
    beats.forEachIndexed { i, beat ->
        val fireMs = beat.timeMs ?: (2000L * (i + 1))
        val prevMs = if (i == 0) 0L else (beats[i - 1].timeMs ?: 2000L * i)
        // Each wait counts from the previous fire, so a beat at 500 ms after one at 1000 ms still
        // waits 300 ms.
        val delta = (fireMs - prevMs).coerceAtLeast(300L)
        kotlinx.coroutines.delay(delta)
        store.conductorStore.fireBeatByIndex(i)
    }
}
