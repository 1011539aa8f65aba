// Stands in for l2.e2_2, R8's name for what Compose UI Android's window recomposer keeps: i is its motion duration
// scale, which the system's animator-duration-scale flow sets (l). Compose desktop has no such recomposer.
@file:Suppress("ClassName")

package l2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.MotionDurationScale

class e2_2(@JvmField val i: MotionScale)

class MotionScale : MotionDurationScale {
    override var scaleFactor by mutableFloatStateOf(1f)
        private set

    fun l(value: Float) {
        scaleFactor = value
    }
}
