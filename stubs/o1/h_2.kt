// Stand-in for R8's o1.h_2: androidx.compose.ui.draw statics merged by R8 (ClipKt, RotateKt, AlphaKt, DrawModifierKt).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package o1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Degrees and alpha accept any Number and are narrowed to Float before the real call.
 */
object h_2 {
    @JvmStatic fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmStatic fun i(modifier: Modifier, degrees: Number): Modifier = modifier.rotate(degrees.toFloat())
    @JvmStatic fun a(modifier: Modifier, alpha: Number): Modifier = modifier.alpha(alpha.toFloat())
    @JvmStatic fun g(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
}
