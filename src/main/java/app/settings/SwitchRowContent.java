/*
 * Wraps one of two auth screens as a two-argument composable callback. The constructor used fixes
 * caseIndex, and invoke passes the two callbacks, the modifier and the Composer to SignUpScreen
 * when the index is 0 or to SignInScreen when it is 1.
 */
package app.settings;

import app.auth.ui.AuthScreens;

import androidx.compose.ui.Modifier;

import r9.z_2;

import androidx.compose.runtime.Composer;

public final class SwitchRowContent implements ea.e_2 {
    public final int caseIndex;
    public final ea.a_2 onTap;
    public final ea.a_2 onLongTap;
    public final Modifier rowState;

    /**
     * The callback, callback, modifier order selects index 0; changedFlags is not kept.
     */
    public SwitchRowContent(ea.a_2 onTap, ea.a_2 onLongTap, Modifier rowState, int changedFlags) {
        this.caseIndex = 0;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.rowState = rowState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // caseIndex is final and only the constructors set it, to 0 or 1, so the default branch is
        // reached only through the second constructor.
        switch (index) {
            case 0:
                AuthScreens.SignUpScreen(w0.r_2.L(1), this.onTap, this.onLongTap, this.rowState, composer);
                return z_2.a;
            default:
                AuthScreens.SignInScreen(w0.r_2.L(1), this.onTap, this.onLongTap, this.rowState, composer);
                return z_2.a;
        }
    }

    // The modifier-before-callback argument order selects the second variant.
    public SwitchRowContent(ea.a_2 onTap, Modifier rowState, ea.a_2 onLongTap, int changedFlags) {
        this.caseIndex = 1;
        this.onTap = onTap;
        this.rowState = rowState;
        this.onLongTap = onLongTap;
    }
}
