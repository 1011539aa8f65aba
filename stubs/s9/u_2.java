// Stands in for s9.u_2, kotlin.collections' empty list (EmptyList): i is its one instance.
package s9;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class u_2 {
    private u_2() {
    }

    /** the empty list */
    public static final List i = CollectionsKt.emptyList();
}
