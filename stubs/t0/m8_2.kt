// Stands in for t0.m8_2, R8's name for androidx.compose.material3.SliderDefaults: a is the object itself and b its
// TrackStopIndicatorSize in dp, the radius source of the slider track's stop indicator.
@file:Suppress("ClassName")

package t0

import androidx.compose.material3.SliderDefaults

object m8_2 {
    @JvmField val a: m8_2 = this
    @JvmField val b: Float = SliderDefaults.TrackStopIndicatorSize.value
}
