/*
 * Writes a fixed Integer, which may be null, into a given state when invoked.
 */
package app.assessment.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SetSelectedIndex implements Function0 {

    public final int variant;
    public final Integer $value;
    public final MutableState $state;

    public SetSelectedIndex(Integer num, MutableState mutableState, int variant) {
        this.variant = variant;
        this.$value = num;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both variants perform the same write, so the variant number does not change the result,
        // and calling it twice leaves the same value.
        switch (this.variant) {
            case 0:
                this.$state.setValue(this.$value);
                return unit;
            default:
                this.$state.setValue(this.$value);
                return unit;
        }
    }
}
