/*
 * Runs a choice when invoked with no arguments, picked by variant. Variant 0 calls a one-argument
 * callback with an MCQOption's label, but only when condition is false. Any other variant calls
 * callback when condition is true and the payload action when it is false, so exactly one of the
 * two runs. Every path returns the Unit value.
 */
package app.quiz;

import com.beltedex.shared.model.MCQOption;
import kotlin.Unit;
import kotlin.Function;

public final class OptionSelectAction implements ea.a_2 {
    public final int variant;
    public final boolean condition;
    public final Function callback;
    public final Object payload;

    public OptionSelectAction(boolean condition, Function callback, Object payload, int variant) {
        this.variant = variant;
        this.condition = condition;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Unit unit = r9.z_2.a;
        int flag = 1;
        int which = this.variant;
        Object payload = this.payload;
        Function callback = this.callback;
        boolean condition = this.condition;
        switch (which) {
            case 0:
                ea.c_2 function1 = (ea.c_2) callback;
                MCQOption mCQOption = (MCQOption) payload;
                if (!condition) {
                    function1.invoke(mCQOption.label);
                }
                return unit;
            default:
                ea.a_2 function0 = (ea.a_2) callback;
                ea.a_2 otherwise = (ea.a_2) payload;
                if (!condition) {
                    flag = 0;
                }
                if (condition) {
                    function0.invoke();
                }
                // flag mirrors condition, so unit2 is null only when condition is false, and that
                // null is what sends control to the otherwise action. Example: condition false
                // gives flag 0 and unit2 null, so otherwise.invoke() runs.
                Unit unit2 = flag != 0 ? unit : null;
                if (unit2 == null) {
                    otherwise.invoke();
                }
                return unit;
        }
    }
}
