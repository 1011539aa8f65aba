package app.concept.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.Counter;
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
        switch (this.kind) {
            case 0:
                Counter counter = (Counter) this.counter;
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                Counter counter2 = (Counter) this.counter;
                if (counter2.getIntValue() > 0) {
                    counter2.setIntValue(counter2.getIntValue() - 1);
                }
                return Unit.INSTANCE;
            case 2:
                Counter counter3 = (Counter) this.counter;
                counter3.setIntValue(counter3.getIntValue() + 1);
                return Unit.INSTANCE;
            case 3:
                Counter counter4 = (Counter) this.counter;
                counter4.setIntValue(counter4.getIntValue() + 1);
                return Unit.INSTANCE;
            case 4:
                ((Counter) this.counter).setIntValue(0);
                return Unit.INSTANCE;
            case 5:
                ((Counter) this.counter).setIntValue(1);
                return Unit.INSTANCE;
            case 6:
                ((Counter) this.counter).setIntValue(2);
                return Unit.INSTANCE;
            default:
                Counter counter5 = (Counter) this.counter;
                counter5.setIntValue(counter5.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
