// Stands in for node.NodeSetters, a readable name of androidx.compose.ui.node.ComposeUiNode.Companion (k2.g_2): the
// node constructor and the setters that an inlined Layout applies; the objects are k2.g_2's, which hand on to the real ones.
package node

object NodeSetters {
    @JvmField val CONSTRUCTOR = k2.g_2.b
    @JvmField val SET_MODIFIER = k2.g_2.d
    @JvmField val SET_LOCALS = k2.g_2.e
    @JvmField val SET_MEASURE_POLICY = k2.g_2.f
    @JvmField val SET_KEY_HASH = k2.g_2.g
    @JvmField val CHECK_NODE = k2.g_2.h
    @JvmField val nodeFactory = k2.g_2.b
    @JvmField val setModifier = k2.g_2.d
    @JvmField val setResolvedLocals = k2.g_2.e
    @JvmField val setMeasurePolicy = k2.g_2.f
    @JvmField val setCompositeKeyHash = k2.g_2.g
}
