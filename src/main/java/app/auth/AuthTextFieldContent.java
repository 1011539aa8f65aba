/*
 * Keeps the eleven arguments of an AuthScreensKt.SignInScreen call and replays it each time the
 * composition invokes this object with a Composer, returning Unit. The flags always come from a
 * fixed constant passed through updateChangedFlags.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import runtime.Composables;
import androidx.compose.runtime.Composer;

public final class AuthTextFieldContent implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Function0 onDone;
    public final Function0 onError;
    public final Function0 onFocus;
    public final Function0 onValueChange;
    public final String placeholder;
    public final boolean singleLine;
    public final String supportingText;
    public final Function1 trailingIcon;
    public final Function1 value;

    /**
     * The four Function0 parameters are stored as onDone, onFocus, onError and onValueChange in
     * that order, and invoke passes them on in the same order. So position, not field name,
     * decides which SignInScreen parameter each one fills.
     */
    public AuthTextFieldContent(String str, String str2, boolean z, boolean z2, String str3, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.label = str;
        this.placeholder = str2;
        this.enabled = z;
        this.singleLine = z2;
        this.supportingText = str3;
        this.value = function1;
        this.trailingIcon = function12;
        this.onDone = function0;
        this.onFocus = function02;
        this.onError = function03;
        this.onValueChange = function04;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        AuthScreensKt.SignInScreen(this.label, this.placeholder, this.enabled, this.singleLine, this.supportingText, this.value, this.trailingIcon, this.onDone, this.onFocus, this.onError, this.onValueChange, (Composer) composer, Composables.updateChangedFlags(819658753));
        return Unit.INSTANCE;
    }
}
