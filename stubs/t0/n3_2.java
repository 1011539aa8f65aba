// Stands in for t0.n3_2, R8's name for androidx.compose.material3.DefaultTwoRowsTopAppBarOverride (in AppBar.kt), the default of
// LocalTwoRowsTopAppBarOverride: a is its INSTANCE, read from the real library. b is TabRowDefaults as the tab row's
// indicator reaches it (TabIndicatorForms). c() is IconButtonDefaults.smallContainerSize() at its default width option, the
// DpSize (packed in a long) that an icon button's Surface gives the Box around its content.
package t0;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;

public final class n3_2 {
    public static final DefaultTwoRowsTopAppBarOverride a = DefaultTwoRowsTopAppBarOverride.INSTANCE;
    public static final TabIndicatorForms b = new TabIndicatorForms();

    private static final java.lang.invoke.MethodHandle SMALL_CONTAINER_SIZE =
            Compiled.find(androidx.compose.material3.IconButtonDefaults.class, "smallContainerSize-N-wlBFI$default", 4);

    private n3_2() {
    }

    public static long c() {
        return (Long) Compiled.call(SMALL_CONTAINER_SIZE, androidx.compose.material3.IconButtonDefaults.INSTANCE, 0, 1, null);
    }
}
