/*
 * Builds a no-argument action that, depending on mode, resets a shared progress state and then
 * passes coroutine objects built on that state, together with the captured scope, to pa.a0_2.s.
 */
package app.tutor.ui;

import app.tutor.ui.MindMapLoadCoroutine;
import app.quiz.ProgressLoadCoroutine;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class CoroutineLaunchAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final MutableState state;

    public CoroutineLaunchAction(CoroutineScope coroutineScope, MutableState mutableState, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        MutableState mutableState = this.state;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            // The state is set to 0f before the reset coroutine is created, so anything reading it
            // sees zero as soon as the action runs. The state must accept a Float.
            case 0:
                mutableState.setValue(Float.valueOf(0.0f));
                pa.a0_2.s(coroutineScope, null, new ProgressResetCoroutine(mutableState, null, 1), 3);
                return unit;
            // Any mode other than 0 creates two coroutines over the same state with no reset
            // beforehand: the tree load first and the mind map load second.
            default:
                pa.a0_2.s(coroutineScope, null, new ProgressTreeLoadCoroutine(mutableState, null), 3);
                pa.a0_2.s(coroutineScope, null, new MindMapLoadCoroutine(mutableState, null, 4), 3);
                return unit;
        }
    }
}
