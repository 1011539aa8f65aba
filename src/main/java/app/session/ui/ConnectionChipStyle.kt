package app.session.ui

import androidx.compose.ui.graphics.Color

/** How the connection chip shows a status: its words, fill, text and dot colour, and whether the dot pulses. */
data class ConnectionChipStyle(val label: String, val background: Color, val color: Color, val pulse: Boolean)
