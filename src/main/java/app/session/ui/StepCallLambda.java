/*
 * Stores the arguments for AssignmentUiHelpers.ResumeVoiceSession and replays them when invoked,
 * whatever branch value the instance was built with. Each arm casts the Composer, unboxes and
 * drops the incoming Integer, sets the lowest bit of the stored changed mask and calls
 * ResumeVoiceSession. defaults is forwarded untouched.
 */
package app.session.ui;

import app.practice.ui.AssignmentUiHelpers;
import androidx.compose.runtime.Composer;

public final class StepCallLambda implements ea.e_2 {
    // Selects the call site; every branch renders the same content.
    public final int branch;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String actionLabel;
    /**
     * Typed as ea.e_2, the same interface this class implements, so a nested composable block can
     * be handed through; it is forwarded here, never invoked.
     */
    public final ea.e_2 content;
    public final ea.c_2 onAction;
    public final ea.a_2 onDismiss;
    public final int changed;
    /**
     * Passed as is, with no bit set, unlike changed.
     */
    public final int defaults;

    public StepCallLambda(String title, String subtitle, String description, String actionLabel, ea.e_2 content,
            ea.c_2 onAction, ea.a_2 onDismiss, int changed, int defaults, int branch) {
        this.branch = branch;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.actionLabel = actionLabel;
        this.content = content;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Branch 0, 1, 2 and any other value, for example 7, reach the same call; editing one arm
        // alone would make the call sites diverge.
        switch (this.branch) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // changed = 8 goes in as 9; a mask that is already odd is unchanged.
                    int updatedChanged = w0.r_2.L(changed | 1);
                    AssignmentUiHelpers.ResumeVoiceSession(title, subtitle, description, actionLabel, content,
                            onAction, onDismiss, composer, updatedChanged, defaults);
                    break;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = w0.r_2.L(changed | 1);
                    AssignmentUiHelpers.ResumeVoiceSession(title, subtitle, description, actionLabel, content,
                            onAction, onDismiss, composer, updatedChanged, defaults);
                    break;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = w0.r_2.L(changed | 1);
                    AssignmentUiHelpers.ResumeVoiceSession(title, subtitle, description, actionLabel, content,
                            onAction, onDismiss, composer, updatedChanged, defaults);
                    break;
                }
            // Any branch above 2 or below 0 lands here and still calls ResumeVoiceSession with the
            // same arguments.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = w0.r_2.L(changed | 1);
                    AssignmentUiHelpers.ResumeVoiceSession(title, subtitle, description, actionLabel, content,
                            onAction, onDismiss, composer, updatedChanged, defaults);
                    break;
                }
        }
        return r9.z_2.a;
    }
}
