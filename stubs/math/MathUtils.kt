// Stands in for math.MathUtils, a readable name of kotlin.ranges' RangesKt (coerceIn); hands on to it.
package math

object MathUtils {
    @JvmStatic fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
    @JvmStatic fun clamp(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    /**
     * An app composable that R8 merged into this holder: a choice chip showing [text], selected while [selected];
     * a tap hands the text to [onClick].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun Choice(text: String, selected: Boolean, onClick: (String) -> Any?) {
        androidx.compose.material3.FilterChip(selected, { onClick(text) }, { androidx.compose.material3.Text(text) })
    }
}
