// Stands in for s9.z_2, R8-merged statics of kotlin.collections.MapsKt: a0 = mapOf(pair), b0 = mapOf(pairs), d0 = map + pair.
package s9;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class z_2 {
    private z_2() {
    }

    public static Map a0(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map b0(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map d0(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }
}
