// Stand-in for R8's v.y1_2 = androidx.compose.foundation.layout.RowScopeInstance (its instance, as `a`).
package v;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class y1_2 {
    private y1_2() {}

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
