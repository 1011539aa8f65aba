// Stands in for backhandling.BackHandling, a renamed copy of androidx.activity.compose's BackHandler in its compiled
// form (enabled, onBack, composer, changed, default): hands on to the BackHandler stand-in.
package backhandling;

import androidx.activity.compose.ActivityComposeKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class BackHandling {
    private BackHandling() {
    }

    public static void handleBack(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        ActivityComposeKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
