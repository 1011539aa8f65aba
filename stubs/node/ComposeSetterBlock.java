// Stands in for node.ComposeSetterBlock, a readable name of ComposeUiNode.ApplyOnDeactivatedNodeAssertion (k2.d_2);
// hands on to it.
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeSetterBlock implements Function1<ComposeUiNode, Unit> {
    private final k2.d_2 block;

    ComposeSetterBlock(k2.d_2 block) {
        this.block = block;
    }

    @Override
    public Unit invoke(ComposeUiNode node) {
        return block.invoke(node);
    }
}
