// Stands in for s9.m_2, R8-merged statics of kotlin.collections.CollectionsKt (argument order as R8 left it).
package s9;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class m_2 {
    private m_2() {
    }

    /** distinct */
    public static List a0(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    /** drop(items, 1) */
    public static List b0(Iterable items) {
        return CollectionsKt.drop(items, 1);
    }

    /** first */
    public static Object d0(List items) {
        return CollectionsKt.first(items);
    }

    /** firstOrNull */
    public static Object f0(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** getOrNull(items, index) */
    public static Object g0(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** joinToString(items, separator, prefix, postfix, transform) with the $default mask */
    public static String k0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        // Here limit is always -1 and truncated always "...", so mask bits 8 and 16 are never
        // read. The library's joinToString$default takes both as arguments and uses them when
        // those bits are clear.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** last */
    public static Object l0(List items) {
        return CollectionsKt.last(items);
    }

    /** lastOrNull */
    public static Object m0(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** plus(items, elements) */
    public static List o0(Collection items, Iterable elements) {
        return CollectionsKt.plus(items, elements);
    }

    /** plus(items, element) */
    public static List p0(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    /** take(items, n) */
    public static List s0(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** toList */
    public static List x0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toSet */
    public static Set B0(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
