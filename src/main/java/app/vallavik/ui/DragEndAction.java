/*
 * Callback that plays drag-threshold feedback and, when the viewer state reports the viewer as
 * self, stores its MemoryUnit as the selected unit.
 */
package app.vallavik.ui;

import com.beltedex.shared.model.MemoryUnit;
import com.beltedex.shared.store.VallaVikStore;

import app.tutor.ui.AppEvent;
import app.tutor.ui.HapticFeedback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class DragEndAction implements Function0 {
    public final HapticFeedback vallaVik;
    public final MemoryUnit unit;
    public final MutableState viewerState;
    public final MutableState selectedUnit;

    public DragEndAction(HapticFeedback hapticFeedback, MemoryUnit memoryUnit, MutableState mutableState, MutableState mutableState2) {
        this.vallaVik = hapticFeedback;
        this.unit = memoryUnit;
        this.viewerState = mutableState;
        this.selectedUnit = mutableState2;
    }

    @Override
    public final Object invoke() {
        this.vallaVik.playFeedback(AppEvent.DragThreshold);
        // The state is read at call time, not at construction; feedback plays on every call, but
        // selectedUnit changes only when getViewerIsSelf is true.
        if (((VallaVikStore.State) this.viewerState.getValue()).getViewerIsSelf()) {
            this.selectedUnit.setValue(this.unit);
        }
        return Unit.INSTANCE;
    }
}
