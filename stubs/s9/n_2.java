// Stands in for s9.n_2, R8-merged statics of kotlin.collections: K = listOf(vararg), G = arrayListOf(vararg).
package s9;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static List K(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static java.util.ArrayList G(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
