/*
 * Keeps the arguments of an AuthScreensKt.AuthTextField call and replays it whenever the
 * composition invokes this object with a Composer, returning Unit. Two ints travel alongside the
 * screen arguments: flags, which is OR-ed with 1 before it goes through updateChangedFlags, and
 * changed, which is handed on unchanged as the last argument.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import runtime.Composables;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class AuthButtonContent implements Function2 {
    public final int changed;
    public final int flags;
    public final String title;
    public final Function1 textStyle;
    public final String label;
    public final ImageVector modifier;
    public final int leadingIconRes;
    public final int trailingIconRes;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean active;

    public AuthButtonContent(String str, Function1 function1, String str2, ImageVector imageVector, int i, int i2, boolean z, boolean z2, Function0 function0, Function0 function02, boolean z3, int i3, int i4) {
        this.title = str;
        this.textStyle = function1;
        this.label = str2;
        this.modifier = imageVector;
        this.leadingIconRes = i;
        this.trailingIconRes = i2;
        this.enabled = z;
        this.loading = z2;
        this.onClick = function0;
        this.onLongClick = function02;
        this.active = z3;
        this.flags = i3;
        this.changed = i4;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        // Because of the OR, the lowest bit reaches AuthTextField set even when flags was built
        // with it clear. For flags 4, the value given to updateChangedFlags is 5.
        AuthScreensKt.AuthTextField(this.title, this.textStyle, this.label, this.modifier, this.leadingIconRes, this.trailingIconRes, this.enabled, this.loading, this.onClick, this.onLongClick, this.active, (Composer) composer, Composables.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
