package app.calsalia.ui;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.store.CalsaLiaStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The rank-flip screens (CalsaLiaScreens.kt) in the compiled form that their explicit-composer
 * callers use.
 */
public final class CalsaLiaScreens {
    private CalsaLiaScreens() {
    }

    public static void CalsaLiaScreen(int goalId, CalsaLiaStore store, Function0 onBack, Function1 onDoMore, Composer composer, int changed) {
        CalsaLiaScreensKt.CalsaLiaScreen(goalId, store, onBack, onDoMore, composer, changed);
    }
}
