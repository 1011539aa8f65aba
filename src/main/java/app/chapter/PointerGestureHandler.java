package app.chapter;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.notebook.ui.FlowCollectJob;

import androidx.compose.runtime.MutableState;

/**
 * Pointer input handler that runs a FlowCollectJob tied to the pressed state for each pointer
 * input scope it receives.
 */
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final MutableState $pressedState;

    public PointerGestureHandler(MutableState mutableState) {
        this.$pressedState = mutableState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(e2.b0_2 pointerInputScope, v9.c_2 continuation) {
        Object awaitPointerEventScope = r.n_2.l(pointerInputScope, new FlowCollectJob(this.$pressedState, null, 1), continuation);
        // The suspension marker is returned as is, so the caller resumes later rather than
        // treating the work as finished.
        if (awaitPointerEventScope == w9.a_2.COROUTINE_SUSPENDED) {
            return awaitPointerEventScope;
        }
        return r9.z_2.a;
    }
}
