// Stands in for s9.c0_2, R8-merged statics of kotlin.collections.SetsKt: G = minus, I = plus, J = setOf.
package s9;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class c0_2 {
    private c0_2() {
    }

    // minus and plus build their result as a LinkedHashSet, the type R8's callers keep.
    public static LinkedHashSet G(Set set, Object element) {
        return (LinkedHashSet) SetsKt.minus(set, element);
    }

    public static LinkedHashSet I(Set set, Object element) {
        return (LinkedHashSet) SetsKt.plus(set, element);
    }

    public static Set J(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
