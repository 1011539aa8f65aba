// Stands in for t0.h3_2, R8's name for androidx.compose.material3.DefaultBasicAlertDialogOverride (in AlertDialog.kt), the default of
// LocalBasicAlertDialogOverride: a is its INSTANCE, read from the real library.
package t0;

import androidx.compose.material3.DefaultBasicAlertDialogOverride;

public final class h3_2 {
    public static final DefaultBasicAlertDialogOverride a = DefaultBasicAlertDialogOverride.INSTANCE;

    private h3_2() {
    }
}
