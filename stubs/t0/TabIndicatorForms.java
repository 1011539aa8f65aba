// Stands in for TabRowDefaults (androidx.compose.material3) as R8 left it for the tab row's indicator (t0.n3_2.b): a is
// SecondaryIndicator in compiled form (modifier, height, color, composer, $changed, $default), handed on to the real one.
package t0;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

public final class TabIndicatorForms {
    private static final MethodHandle SECONDARY_INDICATOR = Compiled.find(TabRowDefaults.class, "SecondaryIndicator-9IZ8Weo", 6);

    /** SecondaryIndicator(modifier, height, color): the line under the selected tab. */
    public void a(Modifier modifier, float height, long color, Composer composer, int changed, int defaults) {
        Compiled.call(SECONDARY_INDICATOR, TabRowDefaults.INSTANCE, modifier, height, color, composer, changed, defaults);
    }
}
