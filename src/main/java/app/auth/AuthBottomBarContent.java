/*
 * Holds the arguments of one AuthScreensKt.LoginScreen call and replays that call with the same
 * eight values each time it is invoked with a Composer, returning Unit, so the composition can run
 * that screen again on its own. The integer second argument is ignored; the flags handed to the
 * screen always come from updateChangedFlags(1).
 */
package app.auth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import runtime.Composables;
import androidx.compose.runtime.Composer;

public final class AuthBottomBarContent implements Function2 {
    public final boolean elevated;
    public final Function2 backButtonContent;
    public final Function4 barStyle;
    public final Function1 colors;
    public final boolean visible;
    public final String text;
    public final boolean enabled;
    public final Function3 onAction;

    /**
     * The trailing int parameter is not stored; only the eight screen arguments are kept.
     */
    public AuthBottomBarContent(Function2 function2, Function4 function4, Function1 function1, boolean z, String str, boolean z2, boolean z3, Function3 function3, int i) {
        this.backButtonContent = function2;
        this.barStyle = function4;
        this.colors = function1;
        this.visible = z;
        this.text = str;
        this.enabled = z2;
        this.elevated = z3;
        this.onAction = function3;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        AuthScreensKt.LoginScreen(this.backButtonContent, this.barStyle, this.colors, this.visible, this.text, this.enabled, this.elevated, this.onAction, (Composer) composer, Composables.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
