/*
 * Computes a scale and two offsets from animated and base states, then applies them to p on every
 * invoke.
 */
package app.chart.overlay

import app.ui.a_2
import r1.p0
import w0.c1_2
import w0.t2_2
import w0.v0_2

class ScaleRotateLayerBlock(
	val width: Float,
	val height: Float,
	val fractionState: t2_2<Number>,
	val fractionScale: v0_2,
	val offsetXState: t2_2<Number>,
	val offsetXBase: v0_2,
	val offsetYState: t2_2<Number>,
	val offsetYBase: v0_2
) : (p0) -> Unit {
	override operator fun invoke(p: p0) {
		val scale = fractionState.value.toFloat() * (fractionScale as c1_2).floatValue
		val offsetX = offsetXState.value.toFloat() + (offsetXBase as c1_2).floatValue
		val offsetY = offsetYState.value.toFloat() + (offsetYBase as c1_2).floatValue
		// Example: width 100, scale 0.5 and offsetX 10 give pivotX 35. Then a_2.w0(35, 50, 100)
		// feeds E.
		val pivotX = width / 2.0f * (1.0f - scale) + offsetX
		val pivotY = height / 2.0f * (1.0f - scale) + offsetY
		p.q(scale)
		p.v(scale)
		p.E(a_2.w0(pivotX, width * scale, width) - pivotX + offsetX)
		p.F(a_2.w0(pivotY, scale * height, height) - pivotY + offsetY)
	}
}
