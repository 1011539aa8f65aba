/*
 * Holds an SVG viewBox as four floats, parsed from a list or a whitespace-separated string and
 * printed back as text; both parsers return null instead of throwing on a wrong count or a
 * non-number.
 */
package com.beltedex.shared.whiteboard

/**
 * Represents the SVG viewBox: minX minY width height
 */
data class ViewBox(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
) {
    fun toSvgString(): String = "$x $y $width $height"

    companion object {
        fun fromList(values: List<Float>): ViewBox? {
            if (values.size != 4) return null
            return ViewBox(values[0], values[1], values[2], values[3])
        }
        
        fun fromString(value: String): ViewBox? {
            // Trimming first keeps spaces at either end from adding empty parts that would break
            // the count of four.
            val parts = value.trim().split(Regex("\\s+"))
            if (parts.size != 4) return null
            return try {
                ViewBox(
                    parts[0].toFloat(),
                    parts[1].toFloat(),
                    parts[2].toFloat(),
                    parts[3].toFloat()
                )
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}
