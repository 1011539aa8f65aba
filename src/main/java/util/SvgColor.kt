/*
 * Turns a colour string into a Compose Color, or null. The input is trimmed and lowercased, then
 * tried as a colour name, then as hex, then as an rgb/rgba form.
 */
package util

import androidx.compose.ui.graphics.Color

private val namedColors = mapOf(
    "black" to Color.Black, "white" to Color.White, "red" to Color(0xFFFF0000), "green" to Color(0xFF008000),
    "blue" to Color(0xFF0000FF), "yellow" to Color(0xFFFFFF00), "orange" to Color(0xFFFFA500),
    "purple" to Color(0xFF800080), "gray" to Color(0xFF808080), "grey" to Color(0xFF808080),
    "transparent" to Color.Transparent,
)

/**
 * An SVG colour: #rgb, #rrggbb, #aarrggbb, rgb(r, g, b), rgba(r, g, b, a) or a basic colour name;
 * null when it does not parse.
 */
fun parseColor(value: String): Color? {
    val s = value.trim().lowercase()
    namedColors[s]?.let { return it }
    if (s.startsWith("#")) {
        val hex = s.substring(1)
        val full = when (hex.length) {
            // Each digit is doubled and an opaque alpha is put in front, so "#abc" becomes
            // "ffaabbcc".
            3 -> "ff" + hex.map { "$it$it" }.joinToString("")
            6 -> "ff$hex"
            8 -> hex
            else -> return null
        }
        // The digits are parsed as a Long so that alpha values above 7f stay in range. toInt keeps
        // the low 32 bits as ARGB.
        return full.toLongOrNull(16)?.let { Color(it.toInt()) }
    }
    if (s.startsWith("rgb")) {
        val parts = s.substringAfter('(').substringBefore(')').split(',').map { it.trim() }
        if (parts.size < 3) return null
        // Any channel that is not a number makes the whole call return null. Channels out of range
        // are clamped, so 300 becomes 255.
        val rgb = parts.take(3).map { it.toIntOrNull()?.coerceIn(0, 255) ?: return null }
        // A missing or unreadable alpha means opaque. An alpha of 0.5 gives (0.5 * 255).toInt() =
        // 127.
        val alpha = parts.getOrNull(3)?.toFloatOrNull()?.coerceIn(0f, 1f) ?: 1f
        return Color(rgb[0], rgb[1], rgb[2], (alpha * 255).toInt())
    }
    return null
}
