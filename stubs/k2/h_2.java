// Stand-in for R8's k2.h_2 = androidx.compose.ui.node.ComposeUiNode; e is its Companion.
package k2;

import androidx.compose.ui.node.ComposeUiNode;

public final class h_2 {
    private h_2() {}

    public static final ComposeUiNode.Companion e = ComposeUiNode.Companion;
}
