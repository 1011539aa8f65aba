/*
 * A two-argument composable callback that routes to one of three screens by caseIndex. Case 0
 * draws a counter with a Modifier, case 1 draws a step indicator with a click action, and any
 * other value draws a chat panel fed by a Flow. The action field holds the object each case casts
 * back, so caseIndex must match the type given to the constructor.
 */
package app.tutor.ui;

import app.session.ui.SessionScreenKt;
import app.tutor.ui2.TutorChatUi;
import app.ui.AbstractBinaryEncoder;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.Flow;

public final class ComposeLambda1 implements ea.e_2 {
    public final int caseIndex;
    public final int index;
    public final Object action;
    public final int flags;

    public ComposeLambda1(int i, androidx.compose.ui.Modifier modifier, int i2) {
        this.caseIndex = 0;
        this.index = i;
        this.action = modifier;
        this.flags = i2;
    }

    /**
     * caseIndex comes from the last argument, so callers choose cases 1 and 2 here and case 0
     * through the other constructor.
     */
    public ComposeLambda1(Object obj, int i, int i2, int i3, int i4) {
        this.caseIndex = i4;
        this.index = i;
        this.flags = i2;
        this.action = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.action;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only case 0 sets the lowest bit of flags and passes it to w0.r_2.L, so flags 2
                // becomes 3; cases 1 and 2 pass 1 alone and give flags to the screen as its second
                // int.
                int changed = w0.r_2.L(this.flags | 1);
                AbstractBinaryEncoder.drawCounter(this.index, changed, modifier, composer);
                break;
            }
            case 1: {
                ea.a_2 onClick = (ea.a_2) this.action;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = w0.r_2.L(1);
                SessionScreenKt.StepIndicator(this.index, this.flags, onClick, composer, changed);
                break;
            }
            default: {
                Flow state = (Flow) this.action;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = w0.r_2.L(1);
                TutorChatUi.ChatPanel(this.index, this.flags, state, composer, changed);
                break;
            }
        }
        return r9.z_2.a;
    }
}
