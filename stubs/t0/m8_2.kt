// Stands in for t0.m8_2, R8's name for androidx.compose.material3.SliderDefaults: a is the object itself and b its
// TrackStopIndicatorSize in dp, the radius source of the slider track's stop indicator; b(...) is its Track in
// compiled form (a null argument takes the library's default).
@file:Suppress("ClassName")

package t0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object m8_2 {
    @JvmField val a: m8_2 = this
    @JvmField val b: Float = SliderDefaults.TrackStopIndicatorSize.value

    /** SliderDefaults.Track(sliderState, modifier, enabled, colors) with the library's stop indicator, ticks and gaps. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun b(state: androidx.compose.foundation.gestures.DraggableState, modifier: Modifier?, enabled: Boolean, colors: SliderColors?, drawStopIndicator: Any?, drawTick: Any?,
          thumbTrackGapSize: Float, trackInsideCornerSize: Float, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            SliderDefaults.Track(state as SliderState, modifier ?: Modifier, enabled, colors ?: SliderDefaults.colors())
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
