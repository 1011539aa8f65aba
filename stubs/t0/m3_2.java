// Stands in for t0.m3_2, R8's name for androidx.compose.material3.DefaultSingleRowTopAppBarOverride (in AppBar.kt), the default of
// LocalSingleRowTopAppBarOverride: a is its INSTANCE, read from the real library.
package t0;

import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;

public final class m3_2 {
    public static final DefaultSingleRowTopAppBarOverride a = DefaultSingleRowTopAppBarOverride.INSTANCE;

    private m3_2() {
    }
}
