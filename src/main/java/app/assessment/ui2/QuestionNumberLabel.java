/*
 * Composable label that shows a fixed number. It is coloured r1.u_2.e when the shared counter
 * state equals that number, and in the disabled text colour otherwise. The two modes give the same
 * output and differ only in the replace-group key and in the token class each one references.
 * Reading the counter during composition makes the label recompose whenever the counter changes,
 * so the highlight follows the current value.
 */
package app.assessment.ui2;

import t0.la_2;
import app.theme.ThemeColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class QuestionNumberLabel implements ea.e_2 {
    public final int mode;
    public final MutableIntState counter;
    public final int number;

    /**
     * number is fixed per label, while counter is shared, so several labels can read the same
     * state and at most one of them matches it.
     */
    public QuestionNumberLabel(int number, MutableIntState counter, int i) {
        this.mode = i;
        this.number = number;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Unit unit = r9.z_2.a;
        switch (this.mode) {
            case 0:
                // The label is emitted unless the changed bits equal 2 and the composer is
                // skipping, in which case skipToGroupEnd runs instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    String valueOf = String.valueOf(this.number);
                    Composer composerImpl = (Composer) composer;
                    // The replace group keeps the colour choice in its own slot range, keyed
                    // separately from mode 1's.
                    composerImpl.startReplaceGroup(684613590);
                    long color;
                    // For a counter of 3, label 3 gets r1.u_2.e and label 4 gets the disabled
                    // colour.
                    if (((MutableIntState) this.counter).getIntValue() == this.number) {
                        color = r1.u_2.e;
                    } else {
                        androidx.compose.foundation.shape.RoundedCornerShape padding16 = SpacingTokens2.padding16;
                        color = ThemeColors.disabledText(composerImpl);
                    }
                    composerImpl.endReplaceGroup();
                    la_2.b(valueOf, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
                    break;
                } else {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    String valueOf2 = String.valueOf(this.number);
                    Composer composerImpl2 = (Composer) composer;
                    composerImpl2.startReplaceGroup(421514361);
                    long color2;
                    // Uses the same comparison as mode 0: the colour depends only on whether the
                    // counter equals this label's number.
                    if (((MutableIntState) this.counter).getIntValue() == this.number) {
                        color2 = r1.u_2.e;
                    } else {
                        androidx.compose.foundation.shape.RoundedCornerShape padding16 = ButtonSpacingTokens.padding16;
                        color2 = ThemeColors.disabledText(composerImpl2);
                    }
                    composerImpl2.endReplaceGroup();
                    la_2.b(valueOf2, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262138);
                    break;
                } else {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
