/*
 * Sets a row's layer alpha each frame. A static row stays at a flat 0.7. Otherwise alpha follows a
 * sine of the shared phase, shifted 0.17 per row so that rows peak one after another. The
 * transform origin is pinned to the bottom centre.
 */
package app.notebook.ui

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.PI
import kotlin.math.sin

internal class PulseGraphicsLayer(
    private val isStatic: Boolean,
    private val phaseState: androidx.compose.runtime.State<Float>,
    private val rowIndex: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = if (isStatic) {
            0.7f
        } else {
            val shifted = phaseState.value - rowIndex * 0.17f
            val wave = 0.5f + 0.5f * sin(2f * PI.toFloat() * shifted)
            // The wave runs from 0 to 1, so alpha ranges over 0.35 to 1.0. At phase 0.25, row 0
            // has sin(π/2) = 1, giving alpha 1.0. Row 1 is shifted to 0.08, giving wave ≈ 0.74 and
            // alpha ≈ 0.83.
            0.35f + 0.65f * wave
        }
        layer.transformOrigin = TransformOrigin(0.5f, 1f)
    }
}
