package app.math

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.RichText
import com.beltedex.shared.util.MathDisplay

/** Text with math in it: the math shown in its display form, the rest with its inline marks. */
@Composable
fun MathText(text: String, fontSize: Float, color: Color, lineHeight: Float) =
    RichText(MathDisplay.toDisplay(text), fontSize, color, lineHeight = lineHeight)
