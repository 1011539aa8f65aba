// Stand-in for R8's k2.d_2: the lambda class of ComposeUiNode.ApplyOnDeactivatedNodeAssertion; hands on to it.
package k2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1<ComposeUiNode, Unit> {
    private final Function1<ComposeUiNode, Unit> block;

    d_2(Function1<ComposeUiNode, Unit> block) {
        this.block = block;
    }

    @Override
    public Unit invoke(ComposeUiNode node) {
        return block.invoke(node);
    }
}
