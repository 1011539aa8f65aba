// Stands in for node.NodeUpdaters, a readable name of androidx.compose.ui.node.ComposeUiNode.Companion (k2.g_2): the
// node constructor and the setters that an inlined Layout applies; the objects are k2.g_2's.
package node

object NodeUpdaters {
    @JvmField val `constructor` = k2.g_2.b
    @JvmField val setModifier = k2.g_2.d
    @JvmField val setResolvedCompositionLocals = k2.g_2.e
    @JvmField val setMeasurePolicy = k2.g_2.f
    @JvmField val setCompositeKeyHash = k2.g_2.g
    @JvmField val applyOnDeactivatedNodeAssertion = k2.g_2.h
}
