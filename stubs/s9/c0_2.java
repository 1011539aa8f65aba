// Stands in for s9.c0_2, R8-merged statics of kotlin.collections.SetsKt: G = minus, I = plus, J = setOf.
package s9;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class c0_2 {
    private c0_2() {
    }

    public static Set G(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    public static Set I(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set J(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
