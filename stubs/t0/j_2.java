// Stands in for t0.j_2, R8's name for androidx.compose.material3.AlertDialogKt: a and b are the dialog's minimum and
// maximum width (DialogMinWidth, DialogMaxWidth; a Dp as its float), read from the real file.
package t0;

import androidx.compose.material3.AlertDialogKt;

public final class j_2 {
    public static final float a = AlertDialogKt.getDialogMinWidth();
    public static final float b = AlertDialogKt.getDialogMaxWidth();

    private j_2() {
    }
}
