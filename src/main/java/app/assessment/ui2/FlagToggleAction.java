/*
 * No-argument callback that applies one fixed change to a single MutableState, chosen by the mode
 * given to the constructor. Most modes write a constant: false, true, null, an empty string, one
 * of four fixed strings, or s9.w_2.i. Five modes flip a Boolean, six hand the state to
 * AssessmentScreens helpers, and mode 22 reads instead of writing. Every mode returns r9.z_2.a
 * except 22, which returns the stored value.
 */
package app.assessment.ui2;

import app.assessment.ui.AssessmentScreens;
import androidx.compose.runtime.MutableState;

public final class FlagToggleAction implements ea.a_2 {
    /**
     * Any mode outside 0 to 28 falls to the default branch, which writes false.
     */
    public final int mode;
    public final MutableState state;

    /**
     * The state instance is held for the action's whole life, so repeated calls reapply the same
     * change: constant modes give the same result each time, and toggle modes alternate.
     */
    public FlagToggleAction(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        // Each mode is a separate state update sharing this class
        switch (this.mode) {
            case 0:
                mutableState.setValue(false);
                return r9.z_2.a;
            case 1:
                AssessmentScreens.setFlagState(mutableState, true);
                return r9.z_2.a;
            case 2:
                // Toggle modes (2, 14, 15, 16 and 21) need a non-null Boolean already in the
                // state. getClass throws NullPointerException on null, and any other type fails
                // the cast. For example, true becomes false on one call and true again on the
                // next.
                Object value = mutableState.getValue();
                value.getClass();
                mutableState.setValue(java.lang.Boolean.valueOf(!((java.lang.Boolean) value).booleanValue()));
                return r9.z_2.a;
            case 3:
                mutableState.setValue(java.lang.Boolean.TRUE);
                return r9.z_2.a;
            case 4:
                mutableState.setValue(false);
                return r9.z_2.a;
            case 5:
                mutableState.setValue(false);
                return r9.z_2.a;
            case 6:
                AssessmentScreens.setFlagState(mutableState, false);
                return r9.z_2.a;
            case 7:
                // Modes 7, 26 and 27 all write the same constant, s9.w_2.i.
                mutableState.setValue(s9.w_2.i);
                return r9.z_2.a;
            case 8:
                AssessmentScreens.setToggleState(mutableState, true);
                return r9.z_2.a;
            case 9:
                AssessmentScreens.setToggleState(mutableState, false);
                return r9.z_2.a;
            case 10:
                AssessmentScreens.setToggleState(mutableState, true);
                return r9.z_2.a;
            case 11:
                AssessmentScreens.setToggleState(mutableState, false);
                return r9.z_2.a;
            case 12:
                mutableState.setValue(null);
                return r9.z_2.a;
            case 13:
                mutableState.setValue(false);
                return r9.z_2.a;
            case 14:
                Object value2 = mutableState.getValue();
                value2.getClass();
                mutableState.setValue(java.lang.Boolean.valueOf(!((java.lang.Boolean) value2).booleanValue()));
                return r9.z_2.a;
            case 15:
                Object value3 = mutableState.getValue();
                value3.getClass();
                mutableState.setValue(java.lang.Boolean.valueOf(!((java.lang.Boolean) value3).booleanValue()));
                return r9.z_2.a;
            case 16:
                Object value4 = mutableState.getValue();
                value4.getClass();
                mutableState.setValue(java.lang.Boolean.valueOf(!((java.lang.Boolean) value4).booleanValue()));
                return r9.z_2.a;
            case 17:
                // Modes 17 to 20 each write one fixed string: "all", "teaching", "practice" and
                // "assessment" respectively.
                mutableState.setValue("all");
                return r9.z_2.a;
            case 18:
                mutableState.setValue("teaching");
                return r9.z_2.a;
            case 19:
                mutableState.setValue("practice");
                return r9.z_2.a;
            case 20:
                mutableState.setValue("assessment");
                return r9.z_2.a;
            case 21:
                Object value5 = mutableState.getValue();
                value5.getClass();
                mutableState.setValue(java.lang.Boolean.valueOf(!((java.lang.Boolean) value5).booleanValue()));
                return r9.z_2.a;
            case 22:
                // Mode 22 leaves the state unchanged and returns its value cast to
                // LayoutCoordinates, so the state must hold that type or null, or a
                // ClassCastException follows.
                return (androidx.compose.ui.layout.LayoutCoordinates) mutableState.getValue();
            case 23:
                mutableState.setValue(java.lang.Boolean.TRUE);
                return r9.z_2.a;
            case 24:
                mutableState.setValue(false);
                return r9.z_2.a;
            case 25:
                // Modes 25 and 28 both write the empty string.
                mutableState.setValue("");
                return r9.z_2.a;
            case 26:
                mutableState.setValue(s9.w_2.i);
                return r9.z_2.a;
            case 27:
                mutableState.setValue(s9.w_2.i);
                return r9.z_2.a;
            case 28:
                mutableState.setValue("");
                return r9.z_2.a;
            default:
                mutableState.setValue(false);
                return r9.z_2.a;

        }
    }
}
