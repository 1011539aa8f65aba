/*
 * Lays out a text child with unlimited height and reports a height no taller than the incoming
 * maximum. Placement is deferred to a scroll lambda that keeps the cursor in view, and equality
 * and hashing cover all four properties.
 */
package app.ui2

class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollPosition,

    val cursorOffset: Int,

    val transformedText: editing.MappedText,

    val textLayoutResultProvider: () -> Any?,
) : layout.MeasureModifier {
    override fun measure_3p2s80s(

        scope: layout.MeasureScope,
        measurable: layout.Measurable,
        constraints: Long,
    ): layout.MeasureResult {
        // Measure with unbounded height so the content can scroll vertically
        val placeable = measurable.measure(units.ConstraintsOps.copy(constraints, 0, 0, 0, Int.MAX_VALUE, 7))
        // The reported height is the smaller of the content height and the allowed height. Content
        // of 900 under a maximum of 400 reports 400, and the lambda scrolls over the rest.
        val intrinsicHeight = Math.min(placeable.height, units.ConstraintsOps.maxHeight(constraints))

        // Passes no alignment lines; placement happens later, when the lambda runs with the place
        // scope.
        return scope.layout(placeable.width, intrinsicHeight, emptyMap(), ScrollLayoutLambda(this, placeable, intrinsicHeight))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollLayoutModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false

        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false

        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal modifiers hash alike.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()


        result = 31 * result + cursorOffset

        result = 31 * result + transformedText.hashCode()

        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(" +
            "scrollerPosition=$scrollerPosition, " +
            "cursorOffset=$cursorOffset, " +
            "transformedText=$transformedText, " +

            "textLayoutResultProvider=$textLayoutResultProvider" +
            ")"
    }
}
