/*
 * Pointer-input handler that picks its behaviour by kind, with both paths bound to the same $frame
 * state. Kind 0 runs a FlowCollectJob through r.n_2.l, and any other kind runs a ChatStateUpdater
 * tagged 17 through u3_2.d. Either result is reduced to the coroutine suspension marker or Unit
 * before it is returned.
 */
package app.notebook.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.session.ui.ChatStateUpdater;

import app.ui.session.u3_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final MutableState $frame;
    /**
     * 0 selects the FlowCollectJob path; every other value selects the ChatStateUpdater path.
     */
    public final int kind;

    public PointerHandler(MutableState mutableState, int kind) {
        this.kind = kind;
        this.$frame = mutableState;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object awaitPointerEvents = r.n_2.l(pointerScope, new FlowCollectJob(this.$frame, null, 0), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = r9.z_2.a;
                // Any result other than COROUTINE_SUSPENDED is replaced with Unit, so the caller
                // sees either the marker, which means resume later, or Unit.
                if (awaitPointerEvents != coroutineSingletons) {
                    awaitPointerEvents = unit;
                }
                if (awaitPointerEvents == coroutineSingletons) {
                    return awaitPointerEvents;
                }
                return unit;
            default:
                // ChatStateUpdater gets the same $frame state with tag 17; the three nulls and the
                // trailing 7 go to u3_2.d as they are.
                Object awaitDrag = u3_2.d(pointerScope, null, null, null, new ChatStateUpdater(this.$frame, 17), continuation, 7);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit2 = r9.z_2.a;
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
