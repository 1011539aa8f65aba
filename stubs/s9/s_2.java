// Stands in for s9.s_2, R8-merged statics of kotlin.collections (MutableCollections): S = addAll, U = removeAll.
package s9;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class s_2 {
    private s_2() {
    }

    /** addAll(destination, elements) */
    public static boolean S(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }

    /** removeAll(list, predicate) */
    public static boolean U(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
