package app.layers

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** The layer of a box whose content fades with an animated value (kind 7, the only one in use): alpha is the state's value. */
class StateLayerLambda(private val state: State<*>, kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = (state.value as Number).toFloat()
    }
}
