// Stands in for n.z1_2, an R8-merged frame callback of androidx.compose.animation.core (kind picks the
// lambda): the one the callers use, kind 21, is the empty onFrame that withFrameNanos is given to wait
// for the next frame; it returns Unit.
@file:Suppress("ClassName")

package n

class z1_2(private val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}
