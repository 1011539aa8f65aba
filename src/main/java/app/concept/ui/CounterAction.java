/*
 * Adjusts a shared MutableIntState when invoked as a no-argument callback, with the constructor's
 * kind choosing the adjustment. Each call reads the current value at invoke time, so several
 * actions built on one state see each other's changes.
 */
package app.concept.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;

public final class CounterAction implements Function0 {
    public final int kind;
    public final MutableIntState counter;

    public CounterAction(MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2, 3 and any value outside 0 to 6 add one, kind 1 subtracts one, and kinds 4, 5
        // and 6 write the fixed values 0, 1 and 2.
        switch (this.kind) {
            case 0:
                MutableIntState counter = (MutableIntState) this.counter;
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                MutableIntState counter2 = (MutableIntState) this.counter;
                // The guard stops the value going below zero: from 1 it drops to 0, and from 0 it
                // stays 0.
                if (counter2.getIntValue() > 0) {
                    counter2.setIntValue(counter2.getIntValue() - 1);
                }
                return Unit.INSTANCE;
            case 2:
                MutableIntState counter3 = (MutableIntState) this.counter;
                counter3.setIntValue(counter3.getIntValue() + 1);
                return Unit.INSTANCE;
            case 3:
                MutableIntState counter4 = (MutableIntState) this.counter;
                counter4.setIntValue(counter4.getIntValue() + 1);
                return Unit.INSTANCE;
            case 4:
                ((MutableIntState) this.counter).setIntValue(0);
                return Unit.INSTANCE;
            case 5:
                ((MutableIntState) this.counter).setIntValue(1);
                return Unit.INSTANCE;
            case 6:
                ((MutableIntState) this.counter).setIntValue(2);
                return Unit.INSTANCE;
            default:
                MutableIntState counter5 = (MutableIntState) this.counter;
                counter5.setIntValue(counter5.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
