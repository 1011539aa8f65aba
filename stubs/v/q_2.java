// Stand-in for R8's v.q_2 = androidx.compose.foundation.layout.BoxScopeInstance (its instance, as `a`).
package v;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

public final class q_2 {
    private q_2() {}

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
