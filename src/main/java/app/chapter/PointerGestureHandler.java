/*
 * Pointer-input handler that builds a FlowCollectJob around the pressed state, with null and 1,
 * and runs it through r.n_2.l with the input scope. It returns that call's result when the call
 * reports suspension, and r9.z_2.a otherwise.
 */
package app.chapter;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.notebook.ui.FlowCollectJob;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final MutableState $pressedState;

    public PointerGestureHandler(MutableState mutableState) {
        this.$pressedState = mutableState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, Continuation continuation) {
        Object awaitPointerEventScope = r.n_2.l(pointerInputScope, new FlowCollectJob(this.$pressedState, null, 1), continuation);
        // Passing COROUTINE_SUSPENDED back up lets the caller resume this handler later instead of
        // treating the call as finished.
        if (awaitPointerEventScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaitPointerEventScope;
        }
        return r9.z_2.a;
    }
}
