package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.beltedex.shared.util.MathDisplay

/** Question and answer text at the given size, colour and line height (in sp), its math in display form (MathDisplay). */
@Composable
fun FormattedText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Float,
    color: Color,
    lineHeight: Float,
) {
    Text(text = MathDisplay.toDisplay(text), modifier = modifier, fontSize = fontSize.sp, color = color, lineHeight = lineHeight.sp)
}
