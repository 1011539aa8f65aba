// Stands in for app.ui2.w_2, an R8-relocated holder of a foundation text composition local whose default is null:
// a is foundation's LocalSelectionRegistrar (internal there, public in its class file).
package app.ui2;

import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class w_2 {
    public static final ProvidableCompositionLocal a = SelectionRegistrarKt.getLocalSelectionRegistrar();

    private w_2() {
    }
}
