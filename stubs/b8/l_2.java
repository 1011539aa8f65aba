// Stands in for b8.l_2, an R8-merged lambda class of the Compose libraries, for the kind that the tab row's indicator
// builds (27): the composed factory of Modifier.tabIndicatorOffset(tab), handed on to the real TabRowDefaults.
package b8;

import androidx.compose.material3.TabPosition;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class l_2 implements Function3<Object, Object, Object, Object> {
    private final Object captured;
    private final int kind;

    public l_2(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    /** Kind 27: the modifier moved and sized to the captured tab's place, as tabIndicatorOffset animates it. */
    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return TabRowDefaults.INSTANCE.tabIndicatorOffset((Modifier) modifier, (TabPosition) captured);
    }
}
