// Stands in for s9.o_2, R8-merged statics of kotlin.collections: P = collectionSizeOrDefault.
package s9;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static int P(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
