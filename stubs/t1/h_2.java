// Stands in for t1.h_2, R8's name for androidx.compose.ui.graphics.drawscope.Fill: its instance.
package t1;

import androidx.compose.ui.graphics.drawscope.Fill;

public final class h_2 {
    private h_2() {}

    public static final Fill a = Fill.INSTANCE;
}
