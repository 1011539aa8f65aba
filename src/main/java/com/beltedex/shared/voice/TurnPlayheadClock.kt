package com.beltedex.shared.voice

import com.beltedex.shared.util.AtomicLongKmp

/**
 * Monotonic playhead clock for the current turn's streamed playback.
 *
 * Pure logic, no platform deps — driven only by the millisecond timestamps
 * passed in by the caller. Models the paused transport state (freeze/resume)
 * so [positionMs] never advances while playback is held, and anchors on the
 * timestamp passed to [start].
 *
 * Concurrency: writers set/clear [anchorMs]/[isFrozen]; the reader is
 * lock-free. Per-turn monotonicity is a single CAS: a 24-bit epoch (bumped on
 * every [start] and [clear]) + a 40-bit guard-maxed position share ONE
 * AtomicLongKmp word, so one turn's max never carries over into the next turn.
 */
class TurnPlayheadClock {

    private companion object {
        /** Low bits of the atomic word: the position max for the current turn. */
        const val POS_BITS = 40
        const val POS_MASK = (1L shl POS_BITS) - 1
    }

    @Volatile private var anchor: Long? = null
    @Volatile private var frozenAt: Long? = null
    /** Upper 24 bits = monotonic turn epoch; lower 40 bits = guard-maxed position. */
    private val epochAndMax = AtomicLongKmp(0L)

    private fun bumpEpoch() {
        var current = epochAndMax.get()
        while (true) {
            // Next epoch with the position bits zeroed.
            val next = ((current ushr POS_BITS) + 1) shl POS_BITS
            if (epochAndMax.compareAndSet(current, next)) return
            current = epochAndMax.get()
        }
    }

    val isFrozen: Boolean
        get() = frozenAt != null
    val anchorMs: Long?
        get() = anchor

    /** Start of a new turn — reset the anchor and zero the playhead. */
    fun start(nowMs: Long) {
        anchor = nowMs
        // A start while frozen restarts the freeze at the new anchor, so the position stays 0
        // until resume.
        if (frozenAt != null) frozenAt = nowMs
        bumpEpoch()
    }

    fun clear() {
        anchor = null
        bumpEpoch()
    }

    fun freeze(nowMs: Long) {
        if (frozenAt == null) frozenAt = nowMs
    }

    fun resume(nowMs: Long) {
        val frozen = frozenAt ?: return
        frozenAt = null
        val a = anchor ?: return
        val frozenFor = (nowMs - frozen).coerceAtLeast(0)
        // Shifting the anchor by the paused time resumes from the frozen position: anchor 1000,
        // frozen 3000, resume 5000 gives anchor 3000.
        anchor = a + frozenFor
    }

    fun abortFreeze() {
        frozenAt = null
    }

    /**
     * The playhead position at [nowMs], guaranteed per-turn monotonic across
     * concurrent readers — including readers racing [start].
     *
     * The epoch word is read before the anchor; if a new turn starts in
     * between, either the floor re-check or the CAS sees the changed word and
     * the loop retries. The CAS maxes within one turn (per-turn floor).
     * Positions are clamped to 40 bits (~34 years of milliseconds).
     */
    fun positionMs(nowMs: Long): Long {
        while (true) {
            val stamp = epochAndMax.get()
            val a = anchor ?: return 0
            // While frozen, time stops at the freeze timestamp; a freeze stamped at or after nowMs
            // is ignored.
            val effectiveNow = frozenAt?.takeIf { it < nowMs } ?: nowMs
            val elapsed = (effectiveNow - a).coerceAtLeast(0).coerceAtMost(POS_MASK)
            val floor = stamp and POS_MASK
            if (elapsed <= floor) {
                // Return the floor only if no start, clear or larger position landed since the
                // read; otherwise retry.
                if (epochAndMax.get() == stamp) return floor
                continue
            }
            // Keeps the epoch bits and replaces the position; fails if the epoch or max changed,
            // then retries.
            if (epochAndMax.compareAndSet(stamp, stamp and POS_MASK.inv() or elapsed)) {
                return elapsed
            }
        }
    }
}
