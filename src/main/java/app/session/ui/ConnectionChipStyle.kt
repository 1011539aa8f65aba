package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * How the connection chip shows a status: the first commit's PulsingLabelStyle (its words, fill, text and dot colour,
 * and whether the dot pulses), whose colours are packed longs.
 */
fun ConnectionChipStyle(label: String, background: Color, color: Color, pulse: Boolean) =
    PulsingLabelStyle(label, background.value.toLong(), color.value.toLong(), pulse)

/** The chip's text and dot colour. */
val PulsingLabelStyle.color: Color get() = Color(foreground.toULong())

/** A fill given as a packed colour, as the chip reads its style's background. */
internal fun Modifier.background(color: Long, shape: Shape) = background(Color(color.toULong()), shape)
