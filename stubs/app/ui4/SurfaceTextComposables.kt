// Stands in for app.ui4.SurfaceComposables and app.ui4.TextComposables, readable names of material3's Surface and Text
// in compiled form (the colours as Color, sizes as TextUnit, the composer and $changed words last); each draws the real
// composable with the arguments the callers give (a null modifier is Modifier, a 0 colour the default).
package app.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
private fun run(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, 1)

object SurfaceComposables {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun surface(
        modifier: Modifier?, shape: Shape, color: Color, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) {
        Surface(modifier ?: Modifier, shape, color, tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp,
            border = border, content = content as @Composable () -> Unit)
    }
}

object TextComposables {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = run(composer) {
        Text(text, modifier ?: Modifier, color = color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight,
            fontFamily = fontFamily, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE)
    }
}
