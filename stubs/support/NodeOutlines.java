// Stands in for support.NodeOutlines, a readable name of the R8 outline q0.b_2.t: the end of an inlined Layout's
// update block (the composite key hash, then the node check); hands on to it.
package support;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class NodeOutlines {
    private NodeOutlines() {}

    public static void setKeyHashAndBlock(int compositeKeyHash, Composer composer, Function2 setter, Composer composer2, Function1 block) {
        q0.b_2.t(compositeKeyHash, composer, setter, composer2, block);
    }
}
