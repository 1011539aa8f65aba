// Stands in for math.MathUtils, a readable name of kotlin.ranges' RangesKt (coerceIn); hands on to it.
package math

object MathUtils {
    @JvmStatic fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
    @JvmStatic fun clamp(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)
}
