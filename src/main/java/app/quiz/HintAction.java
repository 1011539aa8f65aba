/*
 * Runs one of two state updates on invoke(), chosen by variant. Variant 0 sets the int state to 60
 * and the other state to false. Any other variant uses the int state as a hint counter and the
 * other state as a list, and adds the hint text that matches the new count.
 */
package app.quiz;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class HintAction implements ea.a_2 {
    public final int variant;
    public final MutableIntState timeLeft;
    public final MutableState revealed;

    public HintAction(MutableIntState intState, MutableState mutableState, int variant) {
        this.variant = variant;
        this.timeLeft = intState;
        this.revealed = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.revealed;
        MutableIntState intState = this.timeLeft;
        switch (i) {
            case 0:
                ((MutableIntState) intState).setIntValue(60);
                mutableState.setValue(Boolean.FALSE);
                break;
            default:
                MutableIntState counter = (MutableIntState) intState;
                // The counter is raised before the switch, so the first call reads 1 and gets the
                // key-terms hint. From the fifth call on, the default text set above is used.
                // Example: a count of 3 becomes 4, which gives the edge-cases hint.
                counter.setIntValue(counter.getIntValue() + 1);
                String str = "Focus on the most specific and precise answer among the remaining options.";
                switch (counter.getIntValue()) {
                    case 1:
                        str = "Think about what the question is really asking. Focus on the key terms.";
                        break;
                    case 2:
                        str = "Try to eliminate options that are clearly wrong first.";
                        break;
                    case 3:
                        str = "Consider the relationship between the concepts mentioned in the question.";
                        break;
                    case 4:
                        str = "Think about edge cases and exceptions to the general rule.";
                        break;
                }
                // The state receives whatever s9.m_2.p0 returns for the current list and the
                // chosen text.
                mutableState.setValue(s9.m_2.p0((List) mutableState.getValue(), str));
                break;
        }
        return r9.z_2.a;
    }
}
