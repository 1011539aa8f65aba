/*
 * Measures one child for horizontal scrolling. The child keeps the incoming constraints when
 * measurable.A reports a size below the h bound, and gets looser constraints otherwise. The
 * reported width is capped at that bound, and placement goes to d0.s0_2.
 */
package app.ui2

import kotlin.math.min

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: d0.d2_2,
    val cursorOffset: Int,
    val transformedText: b3.g0_2,
    val textLayoutResultProvider: () -> Any?,
) : i2.e0_2 {
    override fun measure_3p2s80s(scope: i2.w0_2, measurable: i2.t0_2, constraints: Long): i2.v0_2 {
        // Lift the width bound only when the content does not already fit.
        val childConstraints =
            if (measurable.A(i3.a_2.g(constraints)) < i3.a_2.h(constraints)) {
                constraints
            } else {
                i3.a_2.a(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
            }
        val placeable: i2.j1_2 = measurable.F(childConstraints)

        // A child measured at 500 against a bound of 300 reports width 300, so this layout never
        // exceeds the bound even when its child does.
        val width = min(placeable.i, i3.a_2.h(constraints))
        val height = placeable.j
        return scope.u(width, height, s9.v_2.i, d0.s0_2(this, scope, placeable, width, 0))
    }
}
