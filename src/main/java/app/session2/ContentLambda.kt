/*
 * Emits one layout node and runs the wrapped content inside it, as a two-argument function that
 * takes the composer and the changed-flags integer. Every branch follows the same steps: decide
 * whether to skip, build the node's modifier and measure policy, then open or reuse the node. It
 * then sets the policy, composition locals, composite key hash and modifier on the node, and calls
 * content with the matching scope. Kinds 1 and 2 give a column, 3 a row, and other nonzero values
 * a sized box; kind 0 gives a column whose modifier first passes through v.c_2.z.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session2

/** Wraps [content] in a column, row or box layout, selected by [kind]. */
class ContentLambda(val content: e1.h_2, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * p1 must be the composer and p2 a Number holding the changed flags, or the casts throw
     * ClassCastException; every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val columnScope = androidx.compose.foundation.layout.ColumnScopeInstance
        // Base modifier for every branch: kinds 1 and 2 set it on the node as is, while kind 0,
        // kind 3 and the box branch derive a new modifier from it.
        val modifier = k1.o_2.a
        if (kind != 0) {
            if (kind == 1 || kind == 2) {
                val composer = p1 as w0.m_2
                val changed = (p2 as Number).toInt()
                // Only the low two bits matter: changed = 6 gives 6 and 3 = 2, so changedFlag is
                // false, while changed = 7 gives 3, so it is true.
                val changedFlag = (changed and 3) != 2
                // Bit 0 of changed is passed on as forced, 0 for 6 and 1 for 7.
                val forced = changed and 1
                val composerImpl = composer as w0.q_2
                // When shouldExecute returns false no node is emitted and skipToGroupEnd moves the
                // composer past this group.
                if (composerImpl.shouldExecute(changedFlag, forced)) {
                    val columnMeasurePolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composerImpl, 0)
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                    // The node gets the modifier returned by k1.a_2.c with the composer, not the
                    // raw one.
                    val materializedModifier = k1.a_2.c(modifier, composerImpl)
                    val nodeFactory = k2.g_2.b
                    // The node must be open before its properties are set and is closed by endNode
                    // only after content has run, so content's children land inside it.
                    composerImpl.startReusableNode()
                    // While inserting a new node is built from nodeFactory; on recomposition the
                    // existing node is reused.
                    if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                    w0.r_2.I(k2.g_2.f, columnMeasurePolicy, composerImpl)
                    w0.r_2.I(k2.g_2.e, currentCompositionLocalMap, composerImpl)
                    val setCompositeKeyHash = k2.g_2.g
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so an unchanged hash is not rewritten on each recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        q0.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    w0.r_2.I(k2.g_2.d, materializedModifier, composerImpl)
                    // Content receives ColumnScopeInstance as its scope here; the row branch
                    // passes v.y1_2.a in its place.
                    content.invoke(columnScope, composerImpl, 6)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            } else if (kind == 3) {
                val composer = p1 as w0.m_2
                val changed = (p2 as Number).toInt()
                val changedFlag = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as w0.q_2
                if (composerImpl.shouldExecute(changedFlag, forced)) {
                    // The row's modifier is built from the base modifier in two steps, through
                    // v.a2_2.r and then v.c_2.B, both given values from t0.h4_2.
                    val rowModifier = v.c_2.B(v.a2_2.r(modifier, t0.h4_2.d, 0f, 0f, 14), t0.h4_2.c, 0f, 2)
                    // Unlike the column branches, the measure policy call here passes 54 as its
                    // last argument instead of 0.
                    val rowMeasurePolicy = v.v1_2.a(v.i_2.e, k1.c_2.s, composerImpl, 54)
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = k1.a_2.c(rowModifier, composerImpl)
                    val nodeFactory = k2.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                    w0.r_2.I(k2.g_2.f, rowMeasurePolicy, composerImpl)
                    w0.r_2.I(k2.g_2.e, currentCompositionLocalMap, composerImpl)
                    val setCompositeKeyHash = k2.g_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        q0.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    w0.r_2.I(k2.g_2.d, materializedModifier, composerImpl)
                    content.invoke(v.y1_2.a, composerImpl, 6)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            } else {
                val composer = p1 as w0.m_2
                val changed = (p2 as Number).toInt()
                val changedFlag = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as w0.q_2
                if (composerImpl.shouldExecute(changedFlag, forced)) {
                    // Both size arguments of the box come from the single value t0.n3_2.c returns,
                    // read through i3.h_2.b and i3.h_2.a.
                    val size = t0.n3_2.c()
                    v.a2_2.a
                    val sizedModifier = v.a2_2.p(modifier, i3.h_2.b(size), i3.h_2.a(size))
                    val boxMeasurePolicy = v.m_2.d(k1.c_2.m, false)
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = k1.a_2.c(sizedModifier, composerImpl)
                    val nodeFactory = k2.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                    w0.r_2.I(k2.g_2.f, boxMeasurePolicy, composerImpl)
                    w0.r_2.I(k2.g_2.e, currentCompositionLocalMap, composerImpl)
                    val setCompositeKeyHash = k2.g_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        q0.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    w0.r_2.I(k2.g_2.d, materializedModifier, composerImpl)
                    // Content goes to v.h0_2.h instead of being invoked directly as in the other
                    // branches.
                    v.h0_2.h(0, content, composerImpl, true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        } else {
            val composer = p1 as w0.m_2
            // Kind 0 returns early only when the low two bits are 2 and the composer reports
            // skipping; no forced bit is involved, and otherwise the node is always emitted.
            if (((p2 as Number).toInt() and 3) == 2) {
                val skippingComposer = composer as w0.q_2
                if (skippingComposer.skipping) {
                    skippingComposer.skipToGroupEnd()
                    return Unit
                }
            }
            // Kind 0's modifier passes through v.c_2.z with 14 before it is set on the node.
            val paddedModifier = v.c_2.z(modifier, 14)
            val columnMeasurePolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
            val composerImpl = composer as w0.q_2
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = k1.a_2.c(paddedModifier, composer)
            val nodeFactory = k2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
            w0.r_2.I(k2.g_2.f, columnMeasurePolicy, composer)
            w0.r_2.I(k2.g_2.e, currentCompositionLocalMap, composer)
            // The key hash and k2.g_2.h are applied through w0.r_2.y and w0.r_2.E here, instead of
            // the remembered-value check the other branches use.
            w0.r_2.y(composer, compositeKeyHash, k2.g_2.g)
            w0.r_2.E(composer, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, materializedModifier, composer)
            content.invoke(columnScope, composer, 6)
            composerImpl.endNode()
        }
        return Unit
    }
}
