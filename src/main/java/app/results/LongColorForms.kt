package app.results

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.BelteDexColors

/*
 * Text, Surface and BorderStroke in the forms this package calls them: BelteDexColors' colours are
 * packed Longs (Color.value), handed on as Colors.
 */

private fun color(packed: Long) = Color(packed.toULong())

@Composable
internal fun Text(text: String, color: Long, fontSize: TextUnit, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null) =
    androidx.compose.material3.Text(text, color = color(color), fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)

internal fun BorderStroke(width: Dp, color: Long) = BorderStroke(width, color(color))

@Composable
internal fun Surface(
    modifier: Modifier, shape: Shape, color: Long, contentColor: Long, shadowElevation: Dp, border: BorderStroke?,
    content: @Composable () -> Unit,
) = Surface(modifier, shape, color(color), color(contentColor), 0.dp, shadowElevation, border, content)

/** ReadinessItemContent in the argument order the schedule's readiness link passes. */
internal fun ReadinessItemContent(onClick: () -> Unit, state: BelteDexColors, index: Int) =
    ReadinessItemContent(index, onClick, state)
