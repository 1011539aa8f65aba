/*
 * Adapts one of two composable rows to a two-argument callback. It stores a key, a label, an
 * enabled flag and a change handler, and on invoke passes them with the received Composer to
 * MessageCard when caseIndex is 0, or to actionSheet for any other index.
 */
package app.settings;

import app.practice.ui.AssignmentUiHelpers;
import app.practice.ui.ComposeHelpers;

import r9.z_2;

import androidx.compose.runtime.Composer;
import w0.r_2;

public final class PrefRowContent implements ea.e_2 {
    public final int caseIndex;
    public final String key;
    public final String label;
    public final boolean enabled;
    public final ea.c_2 onChange;

    /**
     * changedFlags is accepted but not stored; only the other five values are kept.
     */
    public PrefRowContent(String key, String label, boolean enabled, ea.c_2 onChange, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.key = key;
        this.label = label;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The second argument is only cast to Integer, so a non-Integer fails with
                // ClassCastException; its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AssignmentUiHelpers.MessageCard(this.key, this.label, this.enabled, this.onChange, composer, r_2.L(55));
                return z_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeHelpers.actionSheet(this.key, this.label, this.enabled, this.onChange, composer2, r_2.L(55));
                return z_2.a;
        }
    }
}
