// Stands in for s9.w_2, kotlin.collections.EmptyList as R8 left it: i is the empty list (emptyList()).
package s9;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class w_2 {
    private w_2() {
    }

    public static final List i = CollectionsKt.emptyList();
}
