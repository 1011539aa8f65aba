// Stands in for node.NodeFactory, a readable name of ComposeUiNode.Constructor (k2.f_2); hands on to it.
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class NodeFactory implements Function0<ComposeUiNode> {
    private final k2.f_2 create;

    NodeFactory(k2.f_2 create) {
        this.create = create;
    }

    @Override
    public ComposeUiNode invoke() {
        return create.invoke();
    }
}
