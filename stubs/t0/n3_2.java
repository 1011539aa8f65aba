// Stands in for t0.n3_2, R8's name for androidx.compose.material3.DefaultTwoRowsTopAppBarOverride (in AppBar.kt), the default of
// LocalTwoRowsTopAppBarOverride: a is its INSTANCE, read from the real library. b is TabRowDefaults as the tab row's
// indicator reaches it (TabIndicatorForms).
package t0;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;

public final class n3_2 {
    public static final DefaultTwoRowsTopAppBarOverride a = DefaultTwoRowsTopAppBarOverride.INSTANCE;
    public static final TabIndicatorForms b = new TabIndicatorForms();

    private n3_2() {
    }
}
