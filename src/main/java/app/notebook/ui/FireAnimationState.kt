/*
 * Holds the animation state for one fire effect on a region. Scale starts at 0, alpha at 1 and the
 * fired flag at false. Regions with underlineD get 900 ms instead of 1200 ms.
 */
package app.notebook.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf
import com.beltedex.shared.store.TimedRoi

class FireAnimationState(
    val roi: TimedRoi,
    val fireKey: String,
    val repeating: Boolean
) {
    val scaleAnimatable = Animatable(0f)
    val alphaAnimatable = Animatable(1f)
    val firedState = mutableStateOf(false)
    val durationMillis = if (roi.underlineD != null) 900 else 1200
    /**
     * Computed only on first access, when it runs SwitchThunk case 9 with this state.
     */
    val lazyPulse = lazy { app.ui3.SwitchThunk(this, 9).invoke() }
}
