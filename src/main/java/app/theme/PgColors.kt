package app.theme

import androidx.compose.ui.graphics.Color

// The live session's fixed palette (SessionScreen.kt): the app's light theme colours.
val PgPrimary = Color(0xFFD96941)
val PgSurface = Color(0xFFFFFFFF)
val PgOnSurface = Color(0xFF1B1F3B)
val PgOnSurfaceVariant = Color(0xFF4A4538)
val PgBorder = Color(0xFFE8E1D1)
val PgDisabled = Color(0xFF6E695C)
