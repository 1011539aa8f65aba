/*
 * Gives a no-argument callable that pops the back stack of the held NavController; every branch of
 * invoke does the same thing, so kind does not change the outcome.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class DismissAction implements ea.a_2 {
    public final NavController navigator;
    public final int kind;

    public DismissAction(NavController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        // The default label sits before case 4, but Java still matches 4 to its own label, so the
        // order of labels has no effect.
        switch (this.kind) {
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
