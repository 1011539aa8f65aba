/*
 * Composable content that passes its index, callbacks and repo to one of three UiHelpers screens,
 * chosen by mode, along with a value from w0.r_2.L(1). There is no skip check, so each invocation
 * calls the chosen screen again.
 */
package app.assessment.ui2;

import app.assessment.ui.UiHelpers;
import app.repo.BelteDexRepo;
import androidx.compose.runtime.Composer;

public final class QuestionNavigationAction implements ea.e_2 {
    public final int mode;
    public final int index;
    public final ea.a_2 onAction;
    public final ea.c_2 onSelect;
    public final BelteDexRepo state;

    /**
     * The mode comes from the last argument, so any value other than 0 or 1 leads to
     * ConceptPracticeScreen; the fifth argument is not stored.
     */
    public QuestionNavigationAction(int i, ea.a_2 function0, ea.c_2 function1, BelteDexRepo belteDexRepo, int i2, int i3) {
        this.mode = i3;
        this.index = i;
        this.onAction = function0;
        this.onSelect = function1;
        this.state = belteDexRepo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ea.c_2 function1 = this.onSelect;
        ea.a_2 function0 = this.onAction;
        Composer composer = (Composer) obj;
        // This value is computed fresh on each invocation and passed to whichever screen the mode
        // selects.
        int readInt = w0.r_2.L(1);
        switch (this.mode) {
            case 0:
                UiHelpers.AssessmentSetupScreen(this.index, readInt, function0, function1, this.state, composer);
                break;
            case 1:
                UiHelpers.DurationSetupScreen(this.index, readInt, function0, function1, this.state, composer);
                break;
            default:
                UiHelpers.ConceptPracticeScreen(this.index, readInt, function0, function1, this.state, composer);
                break;
        }
        return r9.z_2.a;
    }

    /**
     * This constructor fixes mode 2, so the instance always shows ConceptPracticeScreen.
     */
    public QuestionNavigationAction(int i, BelteDexRepo belteDexRepo, ea.a_2 function0, ea.c_2 function1, int i2) {
        this.mode = 2;
        this.index = i;
        this.state = belteDexRepo;
        this.onAction = function0;
        this.onSelect = function1;
    }
}
