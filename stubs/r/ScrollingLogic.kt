// Stands in for foundation's internal ScrollingLogic (R8's r.k3_2) and its NestedScrollScope (r.i3_2), which have no
// public form; only the library creates them, so nothing in the app reaches these members: g is the distance of a
// fling at a velocity, a scrolls the scope by a delta.
@file:Suppress("ClassName")

package r

class k3_2 {
    fun g(velocity: Long): Float = velocity.toFloat()
}

class i3_2 {
    fun a(delta: Float): Float = delta
}
