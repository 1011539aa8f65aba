/*
 * Captures a name, three counts and a Modifier, then on each invoke forwards them unchanged to
 * AssessmentScreens.StatusBanner with the Composer taken from the first argument. The
 * constructor's last int is not stored, and the flags argument always comes from w0.r_2.L(1).
 */
package app.profile.ui;

import app.assessment.ui.AssessmentScreens;

import androidx.compose.ui.Modifier;

import r9.z_2;

import androidx.compose.runtime.Composer;

public final class DigestPreviewContent implements ea.e_2 {
    public final String userName;
    public final int studyStreak;
    public final int sessionsThisWeek;
    public final int accuracyPercent;
    public final Modifier modifier;

    public DigestPreviewContent(String str, int i, int i2, int i3, Modifier modifier, int i4) {
        this.userName = str;
        this.studyStreak = i;
        this.sessionsThisWeek = i2;
        this.accuracyPercent = i3;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = w0.r_2.L(1);
        AssessmentScreens.StatusBanner(this.userName, this.studyStreak, this.sessionsThisWeek, this.accuracyPercent, this.modifier, composer, iUpdateChangedFlags);
        return z_2.a;
    }
}
