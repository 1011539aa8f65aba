package com.beltedex.shared.voice

import com.beltedex.shared.util.currentTimeMillis

/**
 * Stateful tracker that emits a single `stall_chip_shown` analytics event per stall.
 *
 * A "stall" is a contiguous period where the level is not NONE. A new stall begins
 * when a non-NONE level arrives while no stall is active.
 *
 * Rules:
 * - A non-NONE level during an active stall does NOT create a new stall; LOUD upgrades its kind.
 * - A NONE level after an active stall closes it and emits the event (if duration >= minShownMs).
 * - A NONE level when no stall is active is a no-op.
 *
 * @param nowMs clock source in milliseconds.
 * @param minShownMs minimum chip visible duration before emitting. Default 1000 ms.
 * @param emit called with ("stall_chip_shown", props) when a qualifying stall concludes.
 */
class StallChipTracker(
    private val nowMs: () -> Long = { currentTimeMillis() },
    private val minShownMs: Long = 1000L,
    private val emit: (String, Map<String, Any>) -> Unit,
) {
    // Null means no stall is active; set only at stall start, so later levels never move the start
    // time.
    private var shownAtMs: Long? = null
    private var kind: String = ""

    /**
     * Called with the chip's current [level]; "NONE" ends the active stall.
     */
    fun onLevel(level: String) {
        if (level != "NONE") {
            if (shownAtMs == null) {
                shownAtMs = nowMs()
                kind = level
            } else if (level == "LOUD") {
                kind = "LOUD"
            }
            // DELAYED after LOUD: kind stays LOUD
        } else {
            val start = shownAtMs ?: return // no-op: NONE with no stall
            // Example: shown at 5000, NONE at 5800 gives 800 ms, under the 1000 ms default, so
            // nothing is emitted.
            val duration = nowMs() - start
            // State is reset before emit runs, so a throwing emit still leaves no stall open.
            shownAtMs = null
            // Kind is reported lowercase, e.g. "LOUD" becomes "loud".
            val k = kind.lowercase()
            kind = ""
            if (duration >= minShownMs) {
                emit("stall_chip_shown", mapOf("kind" to k, "duration_ms" to duration))
            }
        }
    }

    /** A turn's audio played: the tutor is answering again, so the stall is over. */
    fun onTurnPlayed(turnId: String?) {
        if (turnId != null) onLevel("NONE")
    }

    /** A connection that is no longer up ends the stall; the connection banner takes its place. */
    fun onConnectionState(state: String) {
        if (state != "connected") onLevel("NONE")
    }

    /** Input the server dropped while the chip shows is reported with the stall's kind. */
    fun onInputDropped(reason: String) {
        if (shownAtMs == null) return
        emit("stall_input_dropped", mapOf("kind" to kind.lowercase(), "reason" to reason))
    }
}
