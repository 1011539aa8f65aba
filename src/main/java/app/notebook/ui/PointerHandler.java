package app.notebook.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.session.ui.ChatStateUpdater;

import app.ui.session.u3_2;
import androidx.compose.runtime.MutableState;

public final class PointerHandler implements PointerInputEventHandler {
    public final MutableState $frame;
    public final int kind;

    public PointerHandler(MutableState mutableState, int kind) {
        this.kind = kind;
        this.$frame = mutableState;
    }

    @Override
    public final Object invoke(e2.b0_2 pointerScope, v9.c_2 continuation) {
        // Kind 0 runs FlowCollectJob on $frame; any other kind runs ChatStateUpdater with selector
        // 17.
        switch (this.kind) {
            case 0:
                Object awaitPointerEvents = r.n_2.l(pointerScope, new FlowCollectJob(this.$frame, null, 0), continuation);
                w9.a_2 coroutineSingletons = w9.a_2.COROUTINE_SUSPENDED;
                r9.z_2 unit = r9.z_2.a;
                // Any result other than the suspended marker collapses to unit. The marker itself
                // is passed back so the caller can resume later.
                if (awaitPointerEvents != coroutineSingletons) {
                    awaitPointerEvents = unit;
                }
                if (awaitPointerEvents == coroutineSingletons) {
                    return awaitPointerEvents;
                }
                return unit;
            default:
                Object awaitDrag = u3_2.d(pointerScope, null, null, null, new ChatStateUpdater(this.$frame, 17), continuation, 7);
                w9.a_2 coroutineSingletons2 = w9.a_2.COROUTINE_SUSPENDED;
                r9.z_2 unit2 = r9.z_2.a;
                if (awaitDrag != coroutineSingletons2) {
                    awaitDrag = unit2;
                }
                if (awaitDrag == coroutineSingletons2) {
                    return awaitDrag;
                }
                return unit2;
        }
    }

}
