package util

/**
 * Range helpers that the Java code calls as MathUtils.x(...): a position check before a scan
 * (util.functional.SplitterIterator) and float clamps (animation progress, drag scale).
 */
object MathUtils {
    /** Checks that [index] is a position in a sequence of [size] elements (0..size); returns it. */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int): Int {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index ($index) must be in 0..$size")
        }
        return index
    }

    /** [value] held within [min]..[max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** [value] held within [min]..[max]. */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
