package app.graphics

import androidx.compose.ui.graphics.Color

/** The SVG colour parser under the name that the svg text reads (util.parseColor). */
fun parseColor(value: String): Color? = util.parseColor(value)
