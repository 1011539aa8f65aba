// Stand-in for R8's k2.f_2: the lambda class of ComposeUiNode.Constructor; hands on to the real constructor.
package k2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0<ComposeUiNode> {
    private final Function0<ComposeUiNode> constructor;

    f_2(Function0<ComposeUiNode> constructor) {
        this.constructor = constructor;
    }

    @Override
    public ComposeUiNode invoke() {
        return constructor.invoke();
    }
}
