/*
 * Runs one of 29 numbered operations on a single shared MutableState, selected by the mode fixed
 * at construction. Most write a constant or flip a boolean and return Unit. A few instead return
 * the state's current value, so callers of those modes use the result.
 */
package app.tutor.ui;

import java.util.List;

import app.assessment.ui.AssessmentScreens;
import kotlin.jvm.functions.Function0;
import i2.AttachmentDraft;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public ToggleAction(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // Modes 0 and 10 flip the boolean. The state must hold a non-null Boolean, or the
                // cast or unboxing throws.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 1:
                // Modes 1, 2 and 13 through 24 store a fixed true or false, so repeated calls
                // leave the same value.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            // Mode 3 returns null for a null state object instead of reading it; otherwise it
            // returns the stored List.
            case 3:
                if (mutableState != null) {
                    return (List) mutableState.getValue();
                }
                return null;
            case 4:
                // Mode 4 returns the stored Boolean instead of Unit.
                return (Boolean) mutableState.getValue();
            case 5:
                // Modes 5, 6 and 7 store the Integers 0, 1 and 2, and modes 25 and 26 store 0 and
                // 1 again.
                mutableState.setValue(0);
                return unit;
            case 6:
                mutableState.setValue(1);
                return unit;
            case 7:
                mutableState.setValue(2);
                return unit;
            case 8:
                // Mode 8 clears the state and mode 9 stores the string "unfiled", so the state
                // must accept null or a String respectively.
                mutableState.setValue(null);
                return unit;
            case 9:
                mutableState.setValue("unfiled");
                return unit;
            case 10:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 11: {
                // Modes 11, 12 and 18 return the non-null AttachmentDraft. A null value calls
                // u.b_2.d with the message and then throws pa.s_2.
                AttachmentDraft value = (AttachmentDraft) mutableState.getValue();
                if (value == null) {
                    u.b_2.d("Required value was null.");
                    throw new pa.s_2(0);
                }
                return value;
            }
            case 12: {
                AttachmentDraft value = (AttachmentDraft) mutableState.getValue();
                if (value == null) {
                    u.b_2.d("Required value was null.");
                    throw new pa.s_2(0);
                }
                return value;
            }
            case 13:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 18: {
                AttachmentDraft value = (AttachmentDraft) mutableState.getValue();
                if (value == null) {
                    u.b_2.d("Required value was null.");
                    throw new pa.s_2(0);
                }
                return value;
            }
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                mutableState.setValue(0);
                return unit;
            case 26:
                mutableState.setValue(1);
                return unit;
            case 27:
                // Modes 27 and 28 write through AssessmentScreens.setBooleanState rather than
                // calling setValue directly.
                AssessmentScreens.setBooleanState(mutableState, true);
                return unit;
            case 28:
                AssessmentScreens.setBooleanState(mutableState, false);
                return unit;
            // Any mode outside 0 to 28 stores false, the same as modes 1 and 15.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
