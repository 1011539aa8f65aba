/*
 * Wraps a raw monotonic reading in nanoseconds and measures durations between marks, treating
 * saturated readings as infinite distances instead of subtracting them.
 */
package time

import util.infinityOfSign
import util.saturatingFiniteDiff

inline class ValueTimeMark(val reading: Long) : Comparable<ValueTimeMark> {
    fun elapsedNow(): Duration {
        val now = MonotonicTimeSource.read()
        val unit = DurationUnit.NANOSECONDS
        // a saturated reading stands for an infinitely distant mark
        if (((reading - 1L) or 1L) == Long.MAX_VALUE) return -infinityOfSign(reading)
        return saturatingFiniteDiff(now, reading, unit)
    }

    operator fun minus(other: ValueTimeMark): Duration = minus(this.reading, other.reading)
    override operator fun compareTo(other: ValueTimeMark): Int = minus(other).compareTo(Duration.ZERO)
    override fun toString(): String = "ValueTimeMark(reading=$reading)"
    companion object {
        fun minus(reading1: Long, reading2: Long): Duration {
            val unit = DurationUnit.NANOSECONDS
            // The test ((r - 1) or 1) == Long.MAX_VALUE holds for both Long.MAX_VALUE and
            // Long.MIN_VALUE, since MIN_VALUE - 1 wraps to MAX_VALUE. Two equal saturated readings
            // differ by zero, and a saturated reading2 is checked before reading1.
            return if (((reading2 - 1L) or 1L) == Long.MAX_VALUE) {
                if (reading1 == reading2) Duration.ZERO
                else -infinityOfSign(reading2)
            } else if (((reading1 - 1L) or 1L) == Long.MAX_VALUE) {
                infinityOfSign(reading1)
            } else {
                saturatingFiniteDiff(reading1, reading2, unit)
            }
        }
    }
}
