// Stands in for node.NodeSetter, a readable name of a ComposeUiNode.Set* setter (k2.e_2) as the ui3 cards' inlined
// layouts type it; hands on to it.
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeSetter implements Function2<ComposeUiNode, Object, Unit> {
    private final k2.e_2 setter;

    NodeSetter(k2.e_2 setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(ComposeUiNode node, Object value) {
        return setter.invoke(node, value);
    }
}
