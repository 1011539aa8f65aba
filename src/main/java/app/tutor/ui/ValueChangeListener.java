/*
 * A one-argument callback that updates a MutableIntState in one of three ways chosen by kind:
 * counting calls, writing a given int, or storing a width.
 */
package app.tutor.ui;

import app.assessment.ui.AssessmentScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;

public final class ValueChangeListener implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public ValueChangeListener(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ((Number) obj).floatValue();
                MutableIntState intState = (MutableIntState) this.state;
                // The float argument is only unboxed and not used. Each call adds 1 to the state,
                // so three calls starting from 0 leave 3.
                intState.setIntValue(intState.getIntValue() + 1);
                return Unit.INSTANCE;
            }

            case 1: {
                int intValue = (Integer) obj;
                // The write goes through AssessmentScreens.writeIntState. An argument that is not
                // an Integer throws ClassCastException.
                AssessmentScreens.writeIntState(this.state, intValue);
                return Unit.INSTANCE;
            }

            // Any kind other than 0 or 1 expects an IntSize argument and stores its width, for
            // example 300 for a 300x200 size.
            default: {
                // upper 32 bits of the packed value
                int width = (int) (((androidx.compose.ui.unit.IntSize) obj).getPackedValue() >> 32);
                ((MutableIntState) this.state).setIntValue(width);
                return Unit.INSTANCE;
            }
        }
    }
}
