/*
 * Captures the seventeen arguments of an AuthScreensKt.SignUpScreen call and replays that call
 * with them whenever the composition invokes this object with a Composer, returning Unit. The
 * second invoke argument is not read, and the flags come from a fixed constant passed through
 * updateChangedFlags.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import runtime.Composables;
import androidx.compose.runtime.Composer;

public final class AuthFooterContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 titleColor;
    public final Function1 subtitleColor;
    public final String linkText;
    public final Function1 linkColor;
    public final String actionText;
    public final Function1 actionColor;
    public final String helperText;
    public final Function1 helperColor;
    public final boolean visible;
    public final Function0 onLink;
    public final Function0 onAction;
    public final Function0 onHelp;
    public final boolean enabled;
    public final boolean loading;
    public final String icon;

    /**
     * The parameters arrive grouped by type and are stored by position: five strings and two
     * booleans, then icon and loading, then five Function1 colours, then three Function0
     * callbacks. The final int is not kept.
     */
    public AuthFooterContent(String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, String str6, boolean z3, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.title = str;
        this.subtitle = str2;
        this.linkText = str3;
        this.actionText = str4;
        this.helperText = str5;
        this.visible = z;
        this.enabled = z2;
        this.icon = str6;
        this.loading = z3;
        this.titleColor = function1;
        this.subtitleColor = function12;
        this.linkColor = function13;
        this.actionColor = function14;
        this.helperColor = function15;
        this.onLink = function0;
        this.onAction = function02;
        this.onHelp = function03;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        // Arguments are forwarded in exactly the constructor order, so adding or moving a
        // parameter needs matching changes in both places.
        AuthScreensKt.SignUpScreen(this.title, this.subtitle, this.linkText, this.actionText, this.helperText, this.visible, this.enabled, this.icon, this.loading, this.titleColor, this.subtitleColor, this.linkColor, this.actionColor, this.helperColor, this.onLink, this.onAction, this.onHelp, (Composer) composer, Composables.updateChangedFlags(805306369));
        return Unit.INSTANCE;
    }
}
