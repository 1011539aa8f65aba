/*
 * Turns each emission into a timing calibration for the sync engine. It takes the time since the
 * turn started and the characters emitted so far, derives a characters-per-millisecond rate, and
 * uses it to convert every unfired beat and cue from character offsets to milliseconds. It depends
 * on TurnStartCollector having recorded the turn's start time first.
 */
package com.beltedex.shared.store

import com.beltedex.shared.util.Log
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.round

// ── First byte collector (calibration) ─────────────────────────────────────────

internal class CalibrationCollector(
    private val store: SessionStore,
) : FlowCollector<Unit> {
    override suspend fun emit(unit: Unit) {
        val syncEngine = store.syncEngine
        // Returns early when the engine is inactive or no start time has been recorded (zero or
        // less).
        if (!syncEngine.isActive || syncEngine.turnStartWallMs <= 0L) return
        val durationMs = (currentTimeMillis() - syncEngine.turnStartWallMs).toFloat()
        // Guards the divisions below, because a clock reading at or before the start gives no
        // usable rate.
        if (durationMs <= 0f) return

        // Calibrate: the TTS speed tells us how fast the text unfolds.
        // chars_emitted / duration_ms = newCharsPerMs
        val newCharsPerMs = syncEngine.totalCharsEmitted / durationMs

        // Recalibrate all unfired beats and cues based on actual audio pace
        var recalibrated = 0
        for (beat in syncEngine.beats) {
            if (!beat.fired) {
                // Example: 300 chars in 1000 ms gives 0.3 chars/ms, so a beat spanning chars 60–90
                // becomes 200–300 ms. Beats that already fired keep their times.
                beat.startMs = beat.startChar / newCharsPerMs
                beat.endMs = beat.endChar / newCharsPerMs
                recalibrated++
            }
        }
        for (cue in syncEngine.cues) {
            if (!cue.fired) {
                // Cues use the same conversion, so a cue at char 150 fires at 500 ms with a rate
                // of 0.3 chars/ms.
                cue.fireMs = cue.charOffset / newCharsPerMs
            }
        }

        syncEngine.charsPerMs = newCharsPerMs

        // Rounds only for the log, to four decimals, so 0.123456 prints as 0.1235. The stored rate
        // stays unrounded.
        val roundedCharsPerMs = round(newCharsPerMs * 10000f) / 10000f
        Log.d(
            "SyncEngine",
            "Calibrated: duration=${durationMs.toLong()}ms, " +
                "newCharsPerMs=$roundedCharsPerMs, recalibrated=$recalibrated beats"
        )
    }
}
