/*
 * Serves two composables through one class. The first constructor sets classId 0 and keeps a
 * second action as payload for SessionScreenKt.drawChoicePanel, and the second sets classId 1 and
 * keeps a String label for AuthScreensKt.PrimaryButton. invoke casts payload back according to
 * classId and sets the lowest bit of the stored flags before passing them on.
 */
package app.session.ui;

import app.auth.AuthScreensKt;
import androidx.compose.runtime.Composer;

public final class SessionStateContent implements ea.e_2 {
    public final int classId;
    public final ea.a_2 onAction;
    /**
     * Its type depends on classId, so it must be set by the matching constructor or invoke throws
     * ClassCastException.
     */
    public final Object payload;
    public final boolean enabled;
    public final boolean selected;
    public final int changedBits;

    public SessionStateContent(ea.a_2 onAction, ea.a_2 shareRecommendation, boolean enabled, boolean selected, int changedBits) {
        this.classId = 0;
        this.onAction = onAction;
        this.payload = shareRecommendation;
        this.enabled = enabled;
        this.selected = selected;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                ea.a_2 shareRecommendation = (ea.a_2) this.payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets the lowest bit, so stored 4 becomes 5 and 5 stays 5; the result then goes
                // through w0.r_2.L.
                int i = this.changedBits | 1;
                // Both actions are cast to Function0, which fails if a stored object does not
                // implement it.
                SessionScreenKt.drawChoicePanel((kotlin.jvm.functions.Function0) this.onAction, (kotlin.jvm.functions.Function0) shareRecommendation, this.enabled, this.selected, composer, w0.r_2.L(i));
                break;
            default:
                String label = (String) this.payload;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ea.a_2 onRetry = this.onAction;
                int i2 = this.changedBits | 1;
                AuthScreensKt.PrimaryButton(label, this.enabled, this.selected, onRetry, composer2, w0.r_2.L(i2));
                break;
        }
        return r9.z_2.a;
    }

    public SessionStateContent(String label, boolean enabled, boolean selected, ea.a_2 onRetry, int changedBits) {
        this.classId = 1;
        this.payload = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onAction = onRetry;
        this.changedBits = changedBits;
    }
}
