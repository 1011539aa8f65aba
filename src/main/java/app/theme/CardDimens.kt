package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A card's inner padding and its title and body text sizes. */
class CardDimens(val padding: Dp, val titleSize: TextUnit, val bodySize: TextUnit)
