// Stands in for node.ComposeSetterKey, a readable name of a ComposeUiNode.Set* setter (k2.e_2); hands on to it.
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSetterKey implements Function2<ComposeUiNode, Object, Unit> {
    private final k2.e_2 setter;

    ComposeSetterKey(k2.e_2 setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(ComposeUiNode node, Object value) {
        return setter.invoke(node, value);
    }
}
