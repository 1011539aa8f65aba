// Stands in for the setters of r1.p0 (androidx.compose.ui.graphics.GraphicsLayerScope) under R8's short names, as
// the chart overlay's layer blocks call them; each hands on to the real property. They stand in the callers' package
// so that the calls resolve without an import.
package app.chart.overlay

import androidx.compose.ui.graphics.GraphicsLayerScope

internal fun GraphicsLayerScope.q(value: Float) { scaleX = value }
internal fun GraphicsLayerScope.v(value: Float) { scaleY = value }
internal fun GraphicsLayerScope.E(value: Float) { translationX = value }
internal fun GraphicsLayerScope.F(value: Float) { translationY = value }
