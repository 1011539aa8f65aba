package app.ui.session

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Transform-gesture detection in the form its Java callers use: each gesture event (centroid, pan, zoom, rotation)
 * goes to onGesture. Hands on to foundation's detectTransformGestures.
 */
object TransformGestures {
    @JvmStatic
    suspend fun detectTransformGestures(scope: PointerInputScope, onGesture: (Offset, Offset, Float, Float) -> Any?) =
        scope.detectTransformGestures { centroid, pan, zoom, rotation -> onGesture(centroid, pan, zoom, rotation) }
}
