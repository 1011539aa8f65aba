// Stands in for o0.i0_2, R8's name for androidx.compose.foundation.text.selection.SelectionRegistrarKt:
// a is LocalSelectionRegistrar, read from the real file.
package o0;

import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class i0_2 {
    public static final ProvidableCompositionLocal a = SelectionRegistrarKt.getLocalSelectionRegistrar();

    private i0_2() {
    }
}
