/*
 * Writes an incoming value into a float state, and kind chooses how that value is read: kinds 0
 * and 1 cast it straight to Float, while any other kind reads it as LayoutCoordinates.
 */
package app.session.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class FloatSliderCallback(val state: MutableFloatState, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.floatValue = value as Float
            }
            1 -> {
                state.floatValue = value as Float
            }
            else -> {
                // Any value that is not LayoutCoordinates fails this cast.
                val coordinates = value as LayoutCoordinates
                // Vertical offset of the node inside its parent; 0 when it has no parent.
                state.floatValue =
                    coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero)?.y ?: 0f
            }
        }
    }
}
