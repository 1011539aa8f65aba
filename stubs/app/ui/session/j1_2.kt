// Stands in for app.ui.session.j1_2, R8's copy of foundation's DraggableAnchorsConfig (its fields are
// internal to the library): the anchors in the order they were added (a) and their positions in
// pixels, index for index (b, which may carry spare capacity).
@file:Suppress("ClassName")

package app.ui.session

class j1_2 {
    @JvmField val a: MutableList<Any?> = ArrayList()
    @JvmField var b: FloatArray = FloatArray(5)
}
