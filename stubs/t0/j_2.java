// Stands in for t0.j_2, R8's name for androidx.compose.material3.AlertDialogKt: a and b are the dialog's minimum and
// maximum width (DialogMinWidth, DialogMaxWidth; a Dp as its float), read from the real file; the method b is the dialog's button
// row (AlertDialogFlowRow(mainAxisSpacing, crossAxisSpacing, content)) in compiled form; g the padding under its title.
package t0;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;

public final class j_2 {
    public static final float a = AlertDialogKt.getDialogMinWidth();
    public static final float b = AlertDialogKt.getDialogMaxWidth();
    /** The padding under the dialog's title (TitlePadding: 16 dp below). */
    public static final androidx.compose.foundation.layout.PaddingValues g = DialogTitlePadding.INSTANCE.getValue();

    private static final MethodHandle FLOW_ROW = Compiled.find(AlertDialogKt.class, "AlertDialogFlowRow-ixp7dh8", 5);

    public static void b(float mainAxisSpacing, float crossAxisSpacing, Object content, Composer composer, int changed) {
        Compiled.call(FLOW_ROW, mainAxisSpacing, crossAxisSpacing, content, composer, changed);
    }

    private j_2() {
    }
}
