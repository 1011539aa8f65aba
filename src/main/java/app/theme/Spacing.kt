package app.theme

import androidx.compose.ui.unit.dp

/** The gaps between a card's rows. */
object Spacing {
    val extraSmall = 4.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val extraLarge = 24.dp
}
