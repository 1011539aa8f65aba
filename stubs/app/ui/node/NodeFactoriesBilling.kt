// Stands in for app.ui.node, a readable copy of androidx.compose.ui.node.ComposeUiNode.Companion (k2.g_2) in the
// subscription cancel section's decompiled code: the node constructor and the setters that an inlined Layout applies;
// each hands on to k2.g_2's.
package app.ui.node

/** ComposeUiNode.Constructor */
class NodeFactory internal constructor(private val constructor: k2.f_2) : Function0<Any?> by constructor

/** One of the ComposeUiNode.Set* setters. */
class NodeSetter internal constructor(private val setter: k2.e_2) : Function2<Any?, Any?, Unit> by (setter as Function2<Any?, Any?, Unit>)

/** ComposeUiNode.ApplyOnDeactivatedNodeAssertion */
class NodeBlock internal constructor(private val block: k2.d_2) : Function1<Any?, Unit> by (block as Function1<Any?, Unit>)

object NodeFactories {
    @JvmField val constructor = NodeFactory(k2.g_2.b)
    @JvmField val setModifier = NodeSetter(k2.g_2.d)
    @JvmField val setLocals = NodeSetter(k2.g_2.e)
    @JvmField val setMeasurePolicy = NodeSetter(k2.g_2.f)
    @JvmField val setKeyHash = NodeSetter(k2.g_2.g)
    @JvmField val nodeCheck = NodeBlock(k2.g_2.h)
}
