// Stands in for node.UiNode and node.UiNodeSetters, readable names of androidx.compose.ui.node.ComposeUiNode (whose
// Companion, internal to Compose, stands here as its facade k2.g_2) and its Companion's node constructor and setters,
// as an inlined Layout reads them; the setters are k2.g_2's, which hand on to the real ones.
package node

object UiNode {
    @JvmField val companion: Any = k2.g_2::class.java
}

object UiNodeSetters {
    @JvmField val nodeFactory = k2.g_2.b
    @JvmField val setModifier = k2.g_2.d
    @JvmField val setLocalMap = k2.g_2.e
    @JvmField val setMeasurePolicy = k2.g_2.f
    @JvmField val setKeyHash = k2.g_2.g
    @JvmField val deferredUpdate = k2.g_2.h
}
