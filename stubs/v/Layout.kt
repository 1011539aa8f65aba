// Stand-in for R8's short names of androidx.compose.foundation.layout (SizeKt a2_2, merged padding/spacer
// statics c_2, Arrangement i_2, ColumnKt t_2, RowKt v1_2, BoxKt m_2, the weight element e1_2 and the
// measure policies u_2/w1_2); Dp is passed as a number (Float, or Int from Kotlin callers). Each member hands on to the real library.
@file:Suppress("ClassName", "FunctionName", "unused")

package v

import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A `$default` argument: the library's default where bit [i] of [mask] is set. */
private fun arg(value: Number, mask: Int, i: Int, default: Dp): Dp = if (mask and (1 shl i) != 0) default else value.toFloat().dp

/** SizeKt; the fill* fractions and the sizes in dp. */
object a2_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun e(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxWidth(fraction.toFloat())
    @JvmStatic fun b(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxHeight(fraction.toFloat())
    @JvmStatic fun g(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
    @JvmStatic fun g(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
    @JvmStatic fun s(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
    @JvmStatic fun o(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    @JvmStatic fun a(modifier: Modifier, minWidth: Number, minHeight: Number): Modifier =
        modifier.defaultMinSize(minWidth.toFloat().dp, minHeight.toFloat().dp)
    @JvmStatic fun p(modifier: Modifier, width: Number, height: Number): Modifier = modifier.size(width.toFloat().dp, height.toFloat().dp)
    @JvmStatic fun i(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier =
        modifier.heightIn(arg(min, mask, 0, Dp.Unspecified), arg(max, mask, 1, Dp.Unspecified))
    @JvmStatic fun u(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier =
        modifier.widthIn(arg(min, mask, 0, Dp.Unspecified), arg(max, mask, 1, Dp.Unspecified))
    @JvmStatic fun r(modifier: Modifier, minWidth: Number, minHeight: Number, maxWidth: Number, mask: Int): Modifier =
        modifier.sizeIn(arg(minWidth, mask, 0, Dp.Unspecified), arg(minHeight, mask, 1, Dp.Unspecified),
            arg(maxWidth, mask, 2, Dp.Unspecified), Dp.Unspecified)
    @JvmStatic fun m(modifier: Modifier, minWidth: Number, minHeight: Number, maxWidth: Number, maxHeight: Number, mask: Int): Modifier =
        modifier.sizeIn(arg(minWidth, mask, 0, Dp.Unspecified), arg(minHeight, mask, 1, Dp.Unspecified),
            arg(maxWidth, mask, 2, Dp.Unspecified), arg(maxHeight, mask, 3, Dp.Unspecified))
}

/** PaddingKt, SpacerKt, OffsetKt, BoxKt.Box, FlowRow and the window-inset paddings, merged by R8. */
object c_2 {
    @JvmStatic fun z(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)
    @JvmStatic fun A(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)
    @JvmStatic fun B(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(arg(horizontal, mask, 0, 0.dp), arg(vertical, mask, 1, 0.dp))
    @JvmStatic fun C(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        modifier.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)
    @JvmStatic fun D(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(arg(start, mask, 0, 0.dp), arg(top, mask, 1, 0.dp), arg(end, mask, 2, 0.dp), arg(bottom, mask, 3, 0.dp))
    @JvmStatic fun y(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    @JvmStatic fun e(horizontal: Number, vertical: Number, mask: Int): PaddingValues =
        PaddingValues(arg(horizontal, mask, 0, 0.dp), arg(vertical, mask, 1, 0.dp))
    @JvmStatic fun w(modifier: Modifier, x: Number, y: Number): Modifier = modifier.offset(x.toFloat().dp, y.toFloat().dp)
    @JvmStatic fun E(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    @JvmStatic fun r(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    @JvmStatic fun u(modifier: Modifier): Modifier = modifier.systemBarsPadding()
    @JvmStatic fun J(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** Spacer(modifier), from composable code. */
    @Composable @JvmStatic fun h(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)

    /** Spacer(modifier), called with an explicit composer. */
    @JvmStatic fun h(modifier: Modifier, composer: Composer) = Compiled.spacer(modifier, composer)

    /** Box(modifier, contentAlignment, propagateMinConstraints, content) in compiled form. */
    @JvmStatic fun a(modifier: Modifier?, alignment: Alignment?, propagate: Boolean, content: Any, composer: Composer, changed: Int, default: Int) =
        Compiled.box(modifier, alignment, propagate, content, composer, changed, default)

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content) in compiled form. */
    @JvmStatic fun b(modifier: Modifier?, horizontal: Arrangement.Horizontal?, vertical: Arrangement.Vertical?, itemAlignment: Alignment.Vertical?,
                     maxItems: Int, maxLines: Int, content: Any, composer: Composer, changed: Int, default: Int) =
        Compiled.flowRow(modifier, horizontal, vertical, itemAlignment, maxItems, maxLines, content, composer, changed, default)
}

/** Arrangement. */
object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    /**
     * This is a new object that hands its arrangement on to Arrangement.Top, not the library's
     * constant itself, and it does not override equals, so comparing it with Arrangement.Top gives
     * false.
     */
    @JvmField val c: d_2 = object : d_2, Arrangement.Vertical by Arrangement.Top {}
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmStatic fun h(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)
}

/** The measure policy a Column uses (ColumnMeasurePolicy). */
class u_2(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    /**
     * This wrapper equals only another u_2 around an equal policy, so it never equals the bare
     * policy object that the library's columnMeasurePolicy returns.
     */
    override fun equals(other: Any?) = other is u_2 && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** The measure policy a Row uses (RowMeasurePolicy). */
class w1_2(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is w1_2 && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** ColumnKt.columnMeasurePolicy. */
object t_2 {
    @JvmStatic fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        u_2(Compiled.columnPolicy(vertical, horizontal, composer, changed))
}

/** RowKt.rowMeasurePolicy. */
object v1_2 {
    @JvmStatic fun a(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int) =
        w1_2(Compiled.rowPolicy(horizontal, vertical, composer, changed))
}

/** BoxKt. */
object m_2 {
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean) =
        i2.u0_2(Compiled.boxPolicy(alignment, propagateMinConstraints))
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = Compiled.box(modifier, composer, changed)
    /** BoxKt.placeInBox: places [placeable] within the box's [width] x [height] at [alignment]. */
    @JvmStatic fun b(
        scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable,
        @Suppress("UNUSED_PARAMETER") measurable: androidx.compose.ui.layout.Measurable,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection, width: Int, height: Int, alignment: Alignment,
    ) = with(scope) {
        // The measurable is ignored, so a child's own BoxScope.align is not honoured: the
        // library's placeInBox takes the alignment from the child's parent data first, but here
        // every child goes to the box's alignment.
        placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection))
    }
}

/** BoxMeasurePolicy (internal to foundation): only its alignment is read. */
class o_2(@JvmField val a: Alignment)

/** RowScope/ColumnScope weight: a LayoutWeightElement. */
class e1_2(weight: Number, fill: Boolean) : Modifier by Compiled.weight(weight.toFloat(), fill) {
    private val element = Compiled.weight(weight.toFloat(), fill)
    override fun equals(other: Any?) = other is e1_2 && other.element == element
    override fun hashCode() = element.hashCode()
}

typealias p1_2 = PaddingValues
typealias x1_2 = androidx.compose.foundation.layout.RowScope
typealias p_2 = androidx.compose.foundation.layout.BoxScope
typealias v_2 = androidx.compose.foundation.layout.ColumnScope

/** PaddingValues(start, top, end, bottom) in dp (PaddingValuesImpl). */
class r1_2(start: Number, top: Number, end: Number, bottom: Number) : PaddingValues by PaddingValues(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp) {
    private val values = PaddingValues(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)
    override fun equals(other: Any?) = other is r1_2 && other.values == values
    override fun hashCode() = values.hashCode()
}
