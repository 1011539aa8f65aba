/*
 * Captures the full argument list of the settings screen so that it can be rendered later as a
 * two-argument callback. The constructor stores each value in a field, and invoke hands all of
 * them, in the same order, to ComposeHelpers.SettingsContent together with the received Composer.
 * Nothing is computed or changed along the way. The object is a fixed snapshot of the values it
 * was built with.
 */
package app.settings;

import app.practice.ui.ComposeHelpers;

import androidx.compose.ui.Modifier;

import r9.z_2;

import androidx.compose.runtime.Composer;

public final class PrivacyScreenContent implements ea.e_2 {
    public final ea.a_2 titleText;
    public final ea.a_2 subtitleText;
    public final ea.a_2 firstIcon;
    public final ea.a_2 secondIcon;
    public final ea.a_2 thirdIcon;
    public final ea.a_2 fourthIcon;
    public final ea.a_2 fifthIcon;
    public final ea.c_2 firstAction;
    public final ea.a_2 sixthIcon;
    public final ea.a_2 seventhIcon;
    public final ea.a_2 eighthIcon;
    public final ea.a_2 ninthIcon;
    public final ea.a_2 tenthIcon;
    public final ea.a_2 eleventhIcon;
    public final float cornerRadius;
    public final String headline;
    public final ea.c_2 secondAction;
    public final ea.c_2 thirdAction;
    public final boolean firstEnabled;
    public final ea.c_2 fourthAction;
    public final boolean secondEnabled;
    public final ea.c_2 fifthAction;
    public final Modifier screenState;

    /**
     * changedFlags is not stored; each of the other twenty-three parameters goes to the field of
     * the same name.
     */
    public PrivacyScreenContent(ea.a_2 titleText, ea.a_2 subtitleText, ea.a_2 firstIcon, ea.a_2 secondIcon, ea.a_2 thirdIcon, ea.a_2 fourthIcon, ea.a_2 fifthIcon, ea.c_2 firstAction, ea.a_2 sixthIcon, ea.a_2 seventhIcon, ea.a_2 eighthIcon, ea.a_2 ninthIcon, ea.a_2 tenthIcon, ea.a_2 eleventhIcon, float cornerRadius, String headline, ea.c_2 secondAction, ea.c_2 thirdAction, boolean firstEnabled, ea.c_2 fourthAction, boolean secondEnabled, ea.c_2 fifthAction, Modifier screenState, int changedFlags) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstAction = firstAction;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.ninthIcon = ninthIcon;
        this.tenthIcon = tenthIcon;
        this.eleventhIcon = eleventhIcon;
        this.cornerRadius = cornerRadius;
        this.headline = headline;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.firstEnabled = firstEnabled;
        this.fourthAction = fourthAction;
        this.secondEnabled = secondEnabled;
        this.fifthAction = fifthAction;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer or the second is not
        // an Integer. The Integer's value is ignored, and the value built by w0.r_2.L(1) is sent
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments are positional, and many neighbours share a type: thirteen ea.a_2, five ea.c_2
        // and two booleans. Reordering here still compiles but silently swaps callbacks, so keep
        // this order matched to SettingsContent's parameters.
        ComposeHelpers.SettingsContent(this.titleText, this.subtitleText, this.firstIcon, this.secondIcon, this.thirdIcon, this.fourthIcon, this.fifthIcon, this.firstAction, this.sixthIcon, this.seventhIcon, this.eighthIcon, this.ninthIcon, this.tenthIcon, this.eleventhIcon, this.cornerRadius, this.headline, this.secondAction, this.thirdAction, this.firstEnabled, this.fourthAction, this.secondEnabled, this.fifthAction, this.screenState, composer, w0.r_2.L(1));
        return z_2.a;
    }
}
