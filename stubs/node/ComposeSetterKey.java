// Stands in for node.ComposeSetterKey, a readable name of a ComposeUiNode.Set* setter (k2.e_2); hands on to it. Its
// constants are ComposeUiNode.Companion's constructor, setters and block (k2.g_2's) under the ui3 cards' names.
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSetterKey implements Function2<ComposeUiNode, Object, Unit> {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory(k2.g_2.b);
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(k2.g_2.f);
    public static final NodeSetter SET_LOCALS = new NodeSetter(k2.g_2.e);
    public static final NodeSetter SET_KEY = new NodeSetter(k2.g_2.g);
    public static final ComposeSetterBlock SET_BLOCK = new ComposeSetterBlock(k2.g_2.h);
    public static final NodeSetter SET_MODIFIER = new NodeSetter(k2.g_2.d);

    private final k2.e_2 setter;

    ComposeSetterKey(k2.e_2 setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(ComposeUiNode node, Object value) {
        return setter.invoke(node, value);
    }
}
