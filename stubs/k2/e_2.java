// Stand-in for R8's k2.e_2: the lambda class of the ComposeUiNode.Set* setters; hands on to the real setter.
package k2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e_2 implements Function2<ComposeUiNode, Object, Unit> {
    private final Function2<ComposeUiNode, Object, Unit> setter;

    @SuppressWarnings({"rawtypes", "unchecked"})
    e_2(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(ComposeUiNode node, Object value) {
        return setter.invoke(node, value);
    }
}
