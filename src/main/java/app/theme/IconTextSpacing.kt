package app.theme

import androidx.compose.ui.unit.dp

/** Gap between a button's leading icon and its label. */
val IconTextSpacing = 8.dp
