package theme

import androidx.compose.ui.text.font.FontFamily

/** The face of the notebook's formulas and definitions: the machine's serif. */
val MathFontFamily: FontFamily = FontFamily.Serif
