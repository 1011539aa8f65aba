/*
 * Serves as a two-argument composable callback that calls AppScreens.SessionScreen again with the
 * arguments captured at construction. invoke receives the Composer and an Integer; the Integer is
 * unboxed and its value ignored. Every kind branch makes the same call, so kind has no effect on
 * the outcome.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import app.compose.runtime.Composables;

import kotlin.Unit;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * invoke ORs 1 into this mask and passes it through Composables.updateChangedFlags before
     * handing it to SessionScreen.
     */
    public final int $$changed;
    /**
     * Passed unchanged as SessionScreen's first argument.
     */
    public final int $$default;
    public final String arg0;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final NavController navigator;
    public final int kind;

    /**
     * Note the parameter order: the first int becomes $$default, i2 becomes $$changed, and the
     * last int, i3, becomes kind.
     */
    public ScreenContentLambda2(int i, String str, String str2, String str3, String str4, NavController navController, int i2, int i3) {
        this.kind = i3;
        this.$$default = i;
        this.arg0 = str;
        this.arg1 = str2;
        this.arg2 = str3;
        this.arg3 = str4;
        this.navigator = navController;
        this.$$changed = i2;
    }

    @Override // app.audio.callback.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreens.SessionScreen(this.$$default, this.arg0, this.arg1, this.arg2, this.arg3, this.navigator, composer, Composables.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreens.SessionScreen(this.$$default, this.arg0, this.arg1, this.arg2, this.arg3, this.navigator, composer2, Composables.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreens.SessionScreen(this.$$default, this.arg0, this.arg1, this.arg2, this.arg3, this.navigator, composer3, Composables.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreens.SessionScreen(this.$$default, this.arg0, this.arg1, this.arg2, this.arg3, this.navigator, composer4, Composables.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreens.SessionScreen(this.$$default, this.arg0, this.arg1, this.arg2, this.arg3, this.navigator, composer5, Composables.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreens.SessionScreen(this.$$default, this.arg0, this.arg1, this.arg2, this.arg3, this.navigator, composer6, Composables.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
