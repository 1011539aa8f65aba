package com.beltedex.shared.voice

import kotlin.concurrent.Volatile

/**
 * Maps spoken-text character offsets to playback milliseconds for one turn's
 * transcript. It is built from the server's [TurnTimingPayload] and refined by
 * boundary markers applied while the turn plays.
 *
 *  1. Per-group timing. Each group's (start, end) char span, the seam gaps between
 *     groups and a per-group pace factor build a monotonic piecewise map.
 *  2. Marker overlay. A marker records the measured playback ms for one group, which
 *     then replaces that group's estimate. The median per-char rate over all measured
 *     groups replaces the seed rate for every group that has no marker yet.
 *
 * Until a marker lands, the seed rate from the payload (or [DEFAULT_RATE_MS_PER_CHAR])
 * is used for every group.
 */
class TurnTimingMap(
    val turnId: String,
    payload: TurnTimingPayload? = null,
    /** Per-op character spans for this turn. */
    val opCharSpans: Map<String, Pair<Int, Int>> = emptyMap(),
) {
    /** Incremented each time a marker is accepted by [applyMarker]. */
    @Volatile
    var version: Int = 0
        private set

    /**
     * Wire groups, validated once: only groups with a non-negative start and a
     * non-empty span are kept, sorted by start offset.
     */
    private val groups: List<Pair<Int, Int>> =
        (payload?.groups ?: emptyList()).filter { it.first >= 0 && it.second > it.first }
            .sortedBy { it.first }

    /** Gap between groups; 0 when missing, non-finite or not positive. */
    private val gapMs: Double = (payload?.gapMs ?: 0.0).takeIf(Double::isFinite)?.coerceAtLeast(0.0) ?: 0.0

    /** Per-char rate used until markers arrive; falls back to [DEFAULT_RATE_MS_PER_CHAR] when invalid. */
    private val seedRate: Double = (payload?.rateMsPerChar ?: DEFAULT_RATE_MS_PER_CHAR)
        .takeIf(Double::isFinite)?.takeIf { it > 0.0 } ?: DEFAULT_RATE_MS_PER_CHAR

    /**
     * Per-seam gaps; null when the payload has none. Entries that are not finite
     * or negative fall back to the scalar [gapMs].
     */
    private val seamGaps: List<Double>? =
        payload?.seamGapsMs?.takeIf { it.isNotEmpty() }
            ?.map { g -> g.takeIf { it.isFinite() && it >= 0.0 } ?: gapMs }

    /**
     * Per-group pace factors aligned to [groups]; null when the payload has none.
     * Entries that are not finite or outside (0, 2] become 1.0.
     */
    private val groupPace: List<Double>? =
        payload?.groupPace?.takeIf { it.isNotEmpty() }
            ?.map { p -> p.takeIf { it.isFinite() && it > 0.0 && it <= 2.0 } ?: 1.0 }

    /** Measured playback ms per group index, filled by [applyMarker]. */
    @Volatile
    private var actuals: Map<Int, Double> = emptyMap()

    /**
     * Median per-char rate over the measured groups (each normalized by its pace
     * factor), or the seed rate when nothing usable has been measured.
     */
    private fun currentRate(map: Map<Int, Double>): Double {
        if (map.isEmpty()) return seedRate
        val rates = ArrayList<Double>(map.size)
        for ((i, ms) in map) {
            val group = groups.getOrNull(i) ?: continue
            val chars = (group.second - group.first).toDouble()
            if (chars > 0.0 && ms > 0.0) rates.add(ms * paceOf(i) / chars)
        }
        if (rates.isEmpty()) return seedRate
        rates.sort()
        val half = rates.size / 2
        // For an even count this takes the mean of the two middle rates, so [60, 70, 90, 100]
        // gives 80.
        return if (rates.size % 2 == 1) rates[half] else (rates[half] + rates[half - 1]) / 2.0
    }

    /** Pace factor for group `i`, defaulting to 1.0. */
    private fun paceOf(i: Int): Double = groupPace?.getOrNull(i) ?: 1.0

    /** Seam gap after group `i`, defaulting to the scalar [gapMs]. */
    private fun seamGapMs(i: Int): Double = seamGaps?.getOrNull(i) ?: gapMs

    /**
     * Applies one boundary marker: [atPlaybackMs] becomes the measured playback ms
     * for group [markerIndex]. Markers for another turn, indices out of range and
     * non-finite or negative times are ignored.
     * Returns true when the map changed.
     */
    fun applyMarker(turnId: String?, markerIndex: Int?, atPlaybackMs: Double?): Boolean {
        if (markerIndex == null || atPlaybackMs == null) return false
        // A null or empty turn id is treated as matching this turn.
        if (turnId != null && turnId.isNotEmpty() && turnId != this.turnId) return false
        if (groups.isEmpty()) return false
        if (markerIndex !in groups.indices) return false
        if (!atPlaybackMs.isFinite() || atPlaybackMs < 0.0) return false
        // A later marker for the same index replaces the earlier value and still bumps version.
        actuals = actuals + (markerIndex to atPlaybackMs)
        version += 1
        return true
    }

    /** Playback millis where the speaker reaches spoken offset [charOffset]. */
    fun charToMs(charOffset: Int): Double {
        // Without groups, the seed rate maps offsets linearly from zero, and negative offsets
        // clamp to 0.
        if (groups.isEmpty()) {
            return charOffset.coerceAtLeast(0).toDouble() * seedRate
        }
        // Read the map once so this call stays consistent even if applyMarker replaces it partway
        // through.
        val map = this.actuals
        val currentRate = currentRate(map)
        var segmentStartMs = 0.0
        for (index in groups.indices) {
            val (start, end) = groups[index]
            // An offset before this group's start, whether in a seam or before the first group,
            // returns the time reached so far. So seam offsets map to the start of the next group
            // and negative offsets map to 0.
            if (charOffset < start) break
            // A marker's ms serves as this group's whole audible duration. Otherwise pace scales
            // the estimate: 40 chars at 75 ms/char and pace 1.5 gives 2000 ms.
            val audible = map[index] ?: ((end - start) * currentRate / paceOf(index))
            // Including `end` makes a group's last offset land exactly at its audible end.
            if (charOffset <= end) {
                return segmentStartMs + ((charOffset - start).toDouble() / (end - start).toDouble()) * audible
            }
            segmentStartMs += audible
            // No seam is added after the last group, so msAtEnd() is the end of the last group's
            // audio.
            if (index < groups.lastIndex) segmentStartMs += seamGapMs(index)
        }
        // Offsets past the last group clamp to the end.
        return segmentStartMs
    }

    /** Number of valid groups. */
    val groupCount: Int get() = groups.size

    /** Number of markers accepted so far. */
    val markerCount: Int get() = actuals.size

    /** True when at least one marker has been accepted. */
    fun hasMarkers(): Boolean = actuals.isNotEmpty()

    /** Playback millis at the end of the last group. */
    fun msAtEnd(): Double = if (groups.isEmpty()) 0.0 else charToMs(groups.last().second)

    companion object {
        /** Seed ms-per-char rate used when wire timing is absent or malformed. */
        const val DEFAULT_RATE_MS_PER_CHAR: Double = 75.0
    }
}
