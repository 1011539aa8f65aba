/*
 * Writes a fixed index into an int state each time it is invoked, acting as a no-argument callback
 * that returns Unit.
 */
package app.assessment.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;

/** Writes a fixed index into an int state; every variant selected by {@code classId} does the same. */
public final class SetIndexAction implements Function0 {
    public final int classId;

    public final int index;

    public final MutableIntState target;

    /**
     * Arguments arrive as index, target, classId, which is not the field order. classId only picks
     * a switch arm, and any value, including negatives or numbers above 2, reaches a call to
     * setIntValue(index), so invoking the action twice leaves the same value.
     */
    public SetIndexAction(int index, MutableIntState target, int classId) {
        super();
        this.classId = classId;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((MutableIntState) this.target).setIntValue(this.index);
                break;
            case 1:
                ((MutableIntState) this.target).setIntValue(this.index);
                break;
            case 2:
                ((MutableIntState) this.target).setIntValue(this.index);
                break;
            default:
                ((MutableIntState) this.target).setIntValue(this.index);
                break;
        }
        return Unit.INSTANCE;
    }
}
