// Stand-in for R8's k2.g_2 = androidx.compose.ui.node.ComposeUiNode.Companion (the node constructor and the
// setters that inline Layout applies); hands on to the real ones.
package k2;

import androidx.compose.ui.node.ComposeUiNode;

public final class g_2 {
    private g_2() {}

    public static final f_2 b = new f_2(ComposeUiNode.Companion.getConstructor());
    public static final e_2 d = new e_2(ComposeUiNode.Companion.getSetModifier());
    public static final e_2 e = new e_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final e_2 f = new e_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final e_2 g = new e_2(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final d_2 h = new d_2(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
}
