// Stands in for s9.l_2, R8-merged statics of kotlin.collections (ArraysKt): X = asList.
package s9;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class l_2 {
    private l_2() {
    }

    public static List X(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
