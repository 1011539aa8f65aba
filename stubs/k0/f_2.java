// Stands in for k0.f_2, R8's holder of foundation's LocalTextContextMenuDropdownProvider (text/contextmenu/provider):
// its default, { null }, is app.quiz.StoreFactory's case 24, and app.ui2.ReferenceInvoker reads it to open the text
// context menu at a pointer's offset. Hands on to the real local.
package k0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;

public final class f_2 {
    private f_2() {}

    public static final ProvidableCompositionLocal a = TextContextMenuProviderKt.getLocalTextContextMenuDropdownProvider();
}
