/*
 * Clears three shared states to null in one no-argument call and returns Unit.
 */
package app.assessment.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0 {

    public final int branch;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public ResetStateAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.branch = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Every branch value, 0 or otherwise, takes the same path, so the int given to the
        // constructor does not change the result.
        switch (this.branch) {
            case 0:
            default:
                this.firstState.setValue(null);
                this.secondState.setValue(null);
                this.thirdState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
