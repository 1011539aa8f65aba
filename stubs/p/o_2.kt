// Stand-in for R8's p.o_2: androidx.compose.foundation statics merged by R8 (BackgroundKt, BorderKt,
// ClickableKt, ScrollKt, CanvasKt); Color as Long, Dp as Float. Each hands on to the real function.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package p

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Foundation statics take Color packed as a Long and Dp as a plain Float, and mask bits select the
 * library's defaults.
 */
typealias w_2 = BorderStroke
typealias w1_2 = ScrollState

private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

object o_2 {
    @JvmStatic fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    /**
     * There is no alpha argument, so the brush background always draws at the library's default
     * alpha of one.
     */
    @JvmStatic fun e(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (bit(mask, 1) || shape == null) RectangleShape else shape)
    @JvmStatic fun a(color: Long, width: Number): BorderStroke = BorderStroke(width.toFloat().dp, Color(color.toULong()))
    @JvmStatic fun h(modifier: Modifier, width: Number, color: Long, shape: Shape): Modifier =
        modifier.border(width.toFloat().dp, Color(color.toULong()), shape)
    @JvmStatic fun m(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = bit(mask, 0) || enabled, onClickLabel = label, role = role as Role?, onClick = onClick as () -> Unit)
    /**
     * The role is always passed as null here.
     */
    @JvmStatic fun l(modifier: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, label: String?,
                     onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(source, indication, bit(mask, 2) || enabled, label, null, onClick as () -> Unit)
    /** ScrollKt's scroll: vertical (columns) or horizontal (rows) */
    @JvmStatic fun s(modifier: Modifier, state: ScrollState, vertical: Boolean): Modifier =
        if (vertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)
    @JvmStatic fun r(composer: Composer): ScrollState = Compiled.rememberScrollState(composer)
    @JvmStatic fun b(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) = Compiled.canvas(modifier, onDraw, composer, changed)
}
