// Stands in for f1.b_2, R8's name for androidx.compose.runtime.retain's LocalRetainedValuesStoreKt: a is the
// LocalRetainedValuesStore composition local.
package f1;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;

public final class b_2 {
    public static final ProvidableCompositionLocal a = LocalRetainedValuesStoreKt.getLocalRetainedValuesStore();

    private b_2() {
    }
}
