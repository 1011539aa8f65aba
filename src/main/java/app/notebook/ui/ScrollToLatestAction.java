/*
 * Action that always clears a boolean state first. Then, if auto-follow is off and a non-negative
 * position is pending, it computes a scroll target and passes a DataLoadTask for the ScrollState
 * to pa.a0_2.s on the captured coroutine scope.
 */
package app.notebook.ui;

import app.tutor.ui.DataLoadTask;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import kotlinx.coroutines.CoroutineScope;

/** Clears the flag and, unless auto-following, scrolls to the pending position less a 40% lead. */
public final class ScrollToLatestAction implements ea.a_2 {
    public final boolean $autoFollow;
    public final int $lastIndex;
    public final ScrollState $listState;
    public final MutableFloatState $pendingScroll;
    public final MutableState $scope;
    public final CoroutineScope $scrollPastPartial;

    public ScrollToLatestAction(boolean autoFollow, int lastIndex, ScrollState listState, CoroutineScope scrollPastPartial, MutableState scope, MutableFloatState pendingScroll) {
        this.$autoFollow = autoFollow;
        this.$lastIndex = lastIndex;
        this.$listState = listState;
        this.$scrollPastPartial = scrollPastPartial;
        this.$scope = scope;
        this.$pendingScroll = pendingScroll;
    }

    @Override
    public final Object invoke() {
        // Cleared first and unconditionally, even when no scroll follows.
        this.$scope.setValue(Boolean.FALSE);
        // A negative pending value means there is no target, and auto-follow also skips the
        // scroll.
        if (!this.$autoFollow && ((MutableFloatState) this.$pendingScroll).getFloatValue() >= 0.0f) {
            // Worked example: a pending value of 500 and lastIndex 10 give 500 - 4 = 496; the int
            // cast at the call below truncates toward zero.
            float floatValue = (((MutableFloatState) this.$pendingScroll).getFloatValue() / 1.0f) - (this.$lastIndex * 0.4f);
            ScrollState layoutState = this.$listState;
            int i = layoutState.getMaxValue();
            // A negative maxValue is raised to 0, so the upper bound given to f.a_2.K is never
            // below its lower bound of 0.
            if (i < 0) {
                i = 0;
            }
            pa.a0_2.s(this.$scrollPastPartial, null, new DataLoadTask(this.$listState, f.a_2.K((int) floatValue, 0, i), null, 5), 3);
        }
        return r9.z_2.a;
    }

}
