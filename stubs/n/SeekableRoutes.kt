// Stands in for R8's n.y0_2 = androidx.compose.animation.core.SeekableTransitionState (the real type) and
// n.w1_2, the statics of its TransitionKt (a: the total-duration callback, b: the lazy snapshot observer), under
// the short member names that a merged callback reads (f_3 total duration, n_3 current seeking animation, g the
// duration recalculation, q endAllAnimations, t seekToFraction); SeekableAccess hands each on to the real state.
@file:Suppress("ClassName")

package n

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.snapshots.SnapshotStateObserver

typealias y0_2 = SeekableTransitionState<*>

val y0_2.f_3: Long get() = SeekableAccess.totalDuration(this)
val y0_2.n_3: SeekingAnimation? get() = SeekableAccess.currentAnimation(this)?.let(::SeekingAnimation)
val y0_2.g: () -> Unit
    get() {
        val block = SeekableAccess.recalculateTotalDuration(this)
        return { block.invoke() }
    }

fun y0_2.q() = SeekableAccess.call(this, "endAllAnimations")
fun y0_2.t() = SeekableAccess.call(this, "seekToFraction")

/** SeekingAnimationState: a progress, g duration, b animation spec, h spec duration, e start vector. */
class SeekingAnimation(private val state: Any) {
    val a: Long get() = SeekableAccess.progress(state)
    var g: Long
        get() = SeekableAccess.duration(state)
        set(value) = SeekableAccess.setDuration(state, value)
    val b: Any? get() = SeekableAccess.spec(state)
    var h: Long
        get() = SeekableAccess.specDuration(state)
        set(value) = SeekableAccess.setSpecDuration(state, value)
    val e: StartVector get() = StartVector(SeekableAccess.start(state))
}

/** The one-dimensional start vector: a(0) is its value. */
class StartVector(private val value: Float) {
    fun a(index: Int): Float = if (index == 0) value else throw IndexOutOfBoundsException("$index")
}

object w1_2 {
    @JvmField val a: (SeekableTransitionState<*>) -> Unit = SeekableAccess.totalDurationChanged()
    @JvmField val b: Lazy<SnapshotStateObserver> = lazy { SeekableAccess.observer() }
}
