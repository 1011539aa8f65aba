/*
 * Recomposition entry that redraws the loading avatar from a stored lesson phase and fraction by
 * calling SessionScreenKt.showLoadingAvatar.
 */
package app.session.ui;

import app.learn.LessonPhase;
import androidx.compose.runtime.Composer;

public final class ProgressIndicatorContent implements ea.e_2 {
    public final float $fraction;
    public final int $$changed;
    public final LessonPhase $progress;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored changed flags get their lowest bit set before they are passed on.
        int changedFlags = w0.r_2.L(this.$$changed | 1);
        SessionScreenKt.showLoadingAvatar(this.$progress, this.$fraction, (Composer) obj, changedFlags);
        return r9.z_2.a;
    }

    public ProgressIndicatorContent(LessonPhase progress, float fraction, int changed) {
        this.$progress = progress;
        this.$fraction = fraction;
        this.$$changed = changed;
    }
}
