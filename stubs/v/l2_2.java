// Stand-in for R8's v.l2_2, the statics of foundation-layout's Android WindowInsetsHolder: w is its viewMap, the
// holder kept for each view.
package v;

import java.util.WeakHashMap;

public final class l2_2 {
    private l2_2() {}

    @SuppressWarnings("rawtypes")
    public static final WeakHashMap w = new WeakHashMap();
}
