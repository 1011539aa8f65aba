package i8;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * R8's outline of a layout node's composite-key-hash update (set the hash, then reconcile), as the
 * decompiled Java composables call it: v(hash, composer, setKeyHash, composer, reconcile).
 */
public final class y_2 {
    private y_2() {
    }

    public static void v(int hash, Composer composer, Function2 setKeyHash, Composer sameComposer, Function1 reconcile) {
        w0.r_2.y(composer, hash, setKeyHash);
        w0.r_2.E(sameComposer, reconcile);
    }
}
