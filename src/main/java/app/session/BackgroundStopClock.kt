package app.session

import android.util.Log

import app.learn.LessonPhase
import app.review.activeSessionStore

import kotlinx.coroutines.delay

// Drives the background "session-stop clock". It ticks every 5s while the
// session is active and ends it via endBackgroundedSession("hidden_grace")
// once either budget runs out. Two budgets:
//  - hiddenBlockedMillis: accrues only while the session is not paused and the
//    voice engine is neither speaking nor thinking. Resets on any other tick.
//    Limit 75s.
//  - totalMillis: accrues on every tick. Limit 1h.
// The clock stops without ending anything once the store is gone or the
// session is no longer active.
internal class BackgroundStopClock {
    suspend fun run() {
        var hiddenBlockedMillis = 0L
        var totalMillis = 0L
        // Either budget ends the loop: 75s is 15 consecutive quiet 5s ticks, and 1h is 720 ticks
        // in all.
        while (hiddenBlockedMillis < 75_000L && totalMillis < 3_600_000L) {
            delay(5_000L)
            // The total counts the tick before the store check, so every tick spends budget even
            // if it then returns.
            totalMillis += 5_000L
            val store = activeSessionStore
            // A missing store or an inactive session stops the clock quietly;
            // endBackgroundedSession is never called from here.
            if (store == null || !store.isSessionActive()) return
            // One paused, speaking or thinking tick zeroes the blocked budget, so the 75s must
            // pass without a break.
            if (!store.isPaused.value &&
                store.voiceState.value.let { it != LessonPhase.SPEAKING && it != LessonPhase.THINKING }
            ) {
                hiddenBlockedMillis += 5_000L
            } else {
                hiddenBlockedMillis = 0L
            }
        }
        Log.d(
            "SessionLifecycle",
            "background stop clock expired (blocked=${hiddenBlockedMillis / 1000}s total=${totalMillis / 1000}s)",
        )
        // Reached only when a budget runs out, never through the early return.
        endBackgroundedSession("hidden_grace")
    }
}
