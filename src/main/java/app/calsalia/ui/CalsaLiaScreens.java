package app.calsalia.ui;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.store.CalsaLiaStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The rank-flip screen (CalsaLiaScreenContent.kt) in the compiled form that their explicit-composer
 * callers use.
 */
public final class CalsaLiaScreens {
    private CalsaLiaScreens() {
    }

    public static void CalsaLiaScreen(int goalId, CalsaLiaStore store, Function0 onBack, Function1 onDoMore, Composer composer, int changed) {
        CalsaLiaScreenContentKt.CalsaLiaScreen(goalId, store, onBack, onDoMore, composer, changed);
    }

    /**
     * The rank-flip screen with its back action alone (SampleRunner 2): the current goal's, on the
     * app's store; with no navigator to open practice, "do more" goes back.
     */
    public static void CalsaLiaScreen(Function0 onBack, Composer composer, int changed) {
        app.navigation.routes.AppScreens screens = app.navigation.routes.AppScreens.INSTANCE;
        CalsaLiaScreenContentKt.CalsaLiaScreen(app.navigation.routes.AppScreens.launchGeneration,
                app.navigation.routes.AppScreenStoresKt.getCalsaLiaStore(screens).getValue(), onBack,
                conceptId -> {
                    onBack.invoke();
                    return kotlin.Unit.INSTANCE;
                }, composer, changed);
    }
}
