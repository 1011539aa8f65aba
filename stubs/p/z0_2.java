// Stands in for p.z0_2, R8's name for androidx.compose.foundation.IndicationKt: a is LocalIndication, read from the
// real file.
package p;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class z0_2 {
    public static final ProvidableCompositionLocal a = IndicationKt.getLocalIndication();

    private z0_2() {
    }
}
