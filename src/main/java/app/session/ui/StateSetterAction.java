/*
 * Zero-argument action that applies one fixed change to a single MutableState, chosen by the
 * action code given at construction. Most codes write a constant true, false, null or the integer
 * 1; some delegate to SessionScreenKt.setFlagValue, code 26 and any unlisted code toggle a
 * Boolean, and code 28 runs the Function0 held in the state. Every branch returns Unit except code
 * 28, which returns Boolean.TRUE.
 */
package app.session.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateSetterAction implements ea.a_2 {
    /**
     * Codes outside 0 to 28 fall to the toggle branch rather than failing.
     */
    public final int action;
    public final MutableState target;

    public StateSetterAction(MutableState target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                // Codes 0 and 21 pass false, and codes 11 and 13 pass true, to
                // SessionScreenKt.setFlagValue instead of writing the state directly.
                SessionScreenKt.setFlagValue(target, false);
                return Unit.INSTANCE;
            case 1:
                // Codes 1 and 9 clear the state to null.
                target.setValue(null);
                return Unit.INSTANCE;
            case 2:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                target.setValue(null);
                return Unit.INSTANCE;
            case 10:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                SessionScreenKt.setFlagValue(target, true);
                return Unit.INSTANCE;
            case 12:
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                SessionScreenKt.setFlagValue(target, true);
                return Unit.INSTANCE;
            case 14:
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                SessionScreenKt.setFlagValue(target, false);
                return Unit.INSTANCE;
            case 22:
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                MutableState toggledState = target;
                // The state must hold a non-null Boolean or the cast and unboxing throw; for
                // example false becomes true, and a second call restores false.
                toggledState.setValue(Boolean.valueOf(!((Boolean) toggledState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 27:
                // Stores an Integer, not a Boolean, so code reading this state must expect a
                // number.
                target.setValue(1);
                return Unit.INSTANCE;
            // The state must hold a Function0; its result is ignored and TRUE is returned, the
            // only branch whose return value is not Unit.
            case 28:
                ((Function0) target.getValue()).invoke();
                return Boolean.TRUE;
            default:
                MutableState defaultToggledState = target;
                defaultToggledState.setValue(Boolean.valueOf(!((Boolean) defaultToggledState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
