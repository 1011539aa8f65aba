// Stands in for app.compose.node.NodeFactories and NodeFactory, readable copies of
// androidx.compose.ui.node.ComposeUiNode.Companion (k2.g_2) in the plan schedule's decompiled code: the node
// constructor and the setters that an inlined Layout applies; each hands on to k2.g_2's.
package app.compose.node

/** ComposeUiNode.Constructor */
class NodeFactory internal constructor(private val constructor: k2.f_2) : Function0<Any?> by constructor

object NodeFactories {
    @JvmField val CONSTRUCTOR = NodeFactory(k2.g_2.b)
    @JvmField val SET_MODIFIER = k2.g_2.d
    @JvmField val SET_LOCAL_MAP = k2.g_2.e
    @JvmField val SET_MEASURE_POLICY = k2.g_2.f
    @JvmField val SET_COMPOSITE_KEY_HASH = k2.g_2.g
    @JvmField val SET_DEFAULTS = k2.g_2.h
}
