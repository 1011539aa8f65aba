/*
 * Stores a screen's arguments when it is built and later renders that screen through the
 * two-argument invoke, which casts its first argument to Composer, ignores the second and returns
 * r9.z_2.a. switching_field chooses the screen. The first constructor takes it from its last
 * argument: 0 goes to AssessmentScreens.TintedSurface and 1 goes to SessionScreens.InfoBanner. The
 * second constructor fixes it at 2, which reaches the default branch and
 * SessionScreenKt.showSentenceExcerpt.
 */
package app.plan.ui;

import java.util.List;

import app.assessment.ui.AssessmentScreens;
import app.review.SessionScreens;
import app.session.ui.SessionScreenKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

public final class DelegatingComposable implements ea.e_2 {
    /**
     * Fixes the branch that invoke takes. It comes from the caller's last argument in the first
     * constructor and is always 2 in the second.
     */
    public final int switching_field;
    public final long val$actionCaptureOptions;
    /**
     * Holds a String for branches 0 and 1 and a List for the default branch, so the cast in invoke
     * must match the constructor that filled it.
     */
    public final Object val$preflightAccess;
    /**
     * Holds a Modifier for branches 0 and 1 and a State for the default branch.
     */
    public final Object val$profileReference;
    public final String val$profileSignatureAlgorithm;

    public DelegatingComposable(String str, String str2, long j, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.switching_field = i2;
        this.val$profileSignatureAlgorithm = str;
        this.val$preflightAccess = str2;
        this.val$actionCaptureOptions = j;
        this.val$profileReference = modifier;
    }

    public DelegatingComposable(String str, List list, State composeState, long j, int i) {
        this.switching_field = 2;
        this.val$profileSignatureAlgorithm = str;
        this.val$preflightAccess = list;
        this.val$profileReference = composeState;
        this.val$actionCaptureOptions = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch passes the stored fields in the order its target expects, and the default
        // branch gets w0.r_2.L(1) rather than L(7).
        switch (this.switching_field) {
            case 0:
                int i = w0.r_2.L(7);
                Composer composer = (Composer) obj;
                AssessmentScreens.TintedSurface(this.val$profileSignatureAlgorithm, (String) this.val$preflightAccess, this.val$actionCaptureOptions, (androidx.compose.ui.Modifier) this.val$profileReference, composer, i);
                return r9.z_2.a;
            case 1:
                int i2 = w0.r_2.L(7);
                Composer composer2 = (Composer) obj;
                SessionScreens.InfoBanner(this.val$profileSignatureAlgorithm, (String) this.val$preflightAccess, this.val$actionCaptureOptions, (androidx.compose.ui.Modifier) this.val$profileReference, composer2, i2);
                return r9.z_2.a;
            default:
                int i3 = w0.r_2.L(1);
                Composer composer3 = (Composer) obj;
                SessionScreenKt.showSentenceExcerpt(this.val$profileSignatureAlgorithm, (List) this.val$preflightAccess, (State) this.val$profileReference, this.val$actionCaptureOptions, composer3, i3);
                return r9.z_2.a;
        }
    }
}
