package app.ui.showcase

import androidx.compose.ui.text.font.FontWeight

/** An SVG or CSS font-weight: "bold", "normal", "lighter"/"bolder" or a number 1..1000; null when absent or unknown. */
fun parseFontWeight(value: String?): FontWeight? {
    val s = value?.trim()?.lowercase() ?: return null
    return when (s) {
        "normal" -> FontWeight.Normal
        "bold" -> FontWeight.Bold
        "lighter" -> FontWeight.Light
        "bolder" -> FontWeight.ExtraBold
        else -> s.toIntOrNull()?.takeIf { it in 1..1000 }?.let { FontWeight(it) }
    }
}
