package app.dispatch

/** An animated scroll's step: scrolls [scope] by the distance since the [previous] value and keeps the new one. */
class AnimationBlock(val previous: kotlin.jvm.internal.t_2, val logic: r.k3_2, val scope: r.i3_2, val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.a(value - previous.a)
        previous.a = value
    }
}
