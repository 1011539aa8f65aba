/*
 * Works out how many characters of a caption to reveal after a given elapsed time. It uses
 * per-character timings when present and a fixed rate otherwise.
 */
package com.beltedex.shared.util;

import com.beltedex.shared.voice.TurnTimingMap;

import math.MathUtils;

public final class CaptionTiming {

    public static final CaptionTiming INSTANCE = new CaptionTiming();

    private CaptionTiming() {
    }

    public final int charBoundaryAt(TurnTimingMap timing, long elapsedMs, float durationS, int textLen) {
        // An empty or negative length reveals nothing, whatever the timing.
        if (textLen <= 0) {
            return 0;
        }
        // Negative elapsed time counts as zero.
        double elapsed = elapsedMs < 0L ? 0L : elapsedMs;
        if (timing != null && timing.getGroupCount() > 0) {
            if (timing.charToMs(0) > elapsed) {
                return 0;
            }
            // Binary search for the last character whose start time has been reached.
            int lo = 0;
            int hi = textLen;
            int mid = 0;
            // The search assumes charToMs never decreases with index, and mid can reach textLen,
            // so that index must be answerable too. Because mid rounds up, lo always advances and
            // the loop ends. Example: times 0, 100, 200 with elapsed 150 give 1.
            while (lo < hi) {
                mid = (lo + hi) + 1 >>> 1;
                if (timing.charToMs(mid) <= elapsed) {
                    lo = mid;
                } else {
                    hi = mid - 1;
                }
            }
            return lo;
        }
        // Without timing data, assume 75 ms per character scaled by the duration factor.
        Double f = Double.valueOf((double) durationS);
        // Infinite, NaN, zero or negative durations fall back to a factor of 1.
        if (f.isInfinite() || f.isNaN() || !(f.doubleValue() > 0.0d)) {
            f = null;
        }
        // Example: 300 ms with factor 2 gives 300 / 150 = 2 characters. The result is clamped to
        // 0..textLen.
        return MathUtils.clamp((int) (elapsed / ((f != null ? f.doubleValue() : 1.0d) * 75.0d)), 0, textLen);
    }
}
