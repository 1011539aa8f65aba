package com.beltedex.shared.voice

import kotlin.random.Random as RandomSourceCatalog

/**
 * The voice WebSocket's reconnect policy as a pure timing table: the caller feeds
 * it the close code and attempt index and sleeps the returned delay itself.
 *
 * Codes in [ALWAYS_TERMINAL] never reconnect; codes in [FIRST_CONNECT_TERMINAL]
 * never reconnect before the session was created.
 *
 * Timing, over one attempt counter:
 *
 *   Fast opener (attempts 0..4): 250ms, 500ms, 1s, 2s, 4s. A 4012 close on
 *   attempt 0 waits [RESTART_FIRST_DELAY_MS] instead.
 *
 *   Steady retry (attempt >= 5): 8s base with +-25% jitter.
 *
 *   Capacity drops use a separate schedule: 15s / 30s / 30s, then ~60s +- 15s.
 */
object ReconnectBudget {
    /** Capacity-full close code. */
    const val AT_CAPACITY_CODE = 4013

    /** Opener (non-capacity) delays: attempts 0..4. */
    val OPENER_MS = longArrayOf(250L, 500L, 1_000L, 2_000L, 4_000L)

    const val TOTAL_BUDGET_MS = 80_000L

    /** Steady-state (attempt >= 5) base delay; each gets +-[STEADY_JITTER_FRACTION]. */
    const val STEADY_DELAY_MS = 8_000L
    /**
     * 8,000 × 0.25 = 2,000, and the upper bound passed on is exclusive plus one, so steady delays
     * fall in 6,000..10,000 ms inclusive.
     */
    const val STEADY_JITTER_FRACTION = 0.25
    /**
     * Attempts 0..4 use the opener (7.75s in total) and 5..13 give nine ~8s retries, about 80s
     * nominal in all.
     */
    const val MAX_ATTEMPTS = 14

    /** Replaces the first opener delay after a 4012 close. */
    const val RESTART_FIRST_DELAY_MS = 3_000L

    /** Capacity-drop opener: 15s / 30s / 30s, then settle to ~60s. */
    val CAPACITY_OPENER_MS = longArrayOf(15_000L, 30_000L, 30_000L)
    const val CAPACITY_STEADY_DELAY_MS = 60_000L

    /** ~14-minute capacity budget. */
    const val CAPACITY_BUDGET_MS = 14 * 60_000L

    /**
     * Checked whatever the value of created, so a code listed here ends retries at every attempt.
     * 4012 and the capacity code 4013 are absent, so both reconnect.
     */
    private val ALWAYS_TERMINAL = intArrayOf(
        1_000,
        4_004,
        4_005,
        4_009,
        4_010,
        4_011,
        4_401,
        4_403,
    )
    /**
     * Terminal only before the session exists; once created is true these codes are retried like
     * any other.
     */
    private val FIRST_CONNECT_TERMINAL = intArrayOf(
        4_001,
        4_002,
        4_003,
    )

    /**
     * True when this close must NOT be retried. [created] tells whether the session
     * was already created; before that, [FIRST_CONNECT_TERMINAL] codes are terminal too.
     */
    fun noReconnect(code: Int, created: Boolean): Boolean =
        code in ALWAYS_TERMINAL ||
            (!created && code in FIRST_CONNECT_TERMINAL)

    /**
     * The delay (ms) before the non-capacity reconnect attempt numbered [attempt]
     * (0-based), given [code]. Applies the 4012 attempt-0 reset and the steady jitter.
     */
    fun delayForAttempt(
        attempt: Int,
        code: Int,
        random: RandomSourceCatalog = RandomSourceCatalog.Default,
    ): Long = when {
        // A 4012 close on the first attempt waits ~3s instead of 250ms.
        code == 4012 && attempt == 0 -> RESTART_FIRST_DELAY_MS
        // Fast opener (exactly 5 attempts).
        attempt in OPENER_MS.indices -> OPENER_MS[attempt]
        // Steady 8s +-25% jitter.
        else -> random.nextLong(
            from = -(STEADY_DELAY_MS * STEADY_JITTER_FRACTION).toLong(),
            until = (STEADY_DELAY_MS * STEADY_JITTER_FRACTION).toLong() + 1L,
        ) + STEADY_DELAY_MS
    }

    /**
     * The delay (ms) before the [capacity]-th consecutive capacity drop (0-based).
     */
    fun capacityDelayForAttempt(
        capacity: Int,
        random: RandomSourceCatalog = RandomSourceCatalog.Default,
    ): Long = if (capacity in CAPACITY_OPENER_MS.indices) {
        // Only 0..2 index the table; a negative count falls through to the jittered branch.
        CAPACITY_OPENER_MS[capacity]
    } else {
        // Jitter is a fixed ±15s, giving 45,000..75,000 ms inclusive.
        CAPACITY_STEADY_DELAY_MS + random.nextLong(
            from = -15_000L,
            until = 15_000L + 1L,
        )
    }
}
