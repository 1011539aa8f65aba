package app.session.ui;

import app.tutor.ui.AppEvent;
import app.tutor.ui.HapticFeedback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

/**
 * Suspending block that writes a boolean into a MutableState and plays a Toggle haptic when that
 * write turns the state on. It runs once without suspending.
 */
public final class ToggleStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean value;

    public final boolean isBusy;

    public final boolean isLocked;

    public final HapticFeedback haptics;

    public final MutableState state;

    public ToggleStateUpdater(boolean z, boolean z2, boolean z3, HapticFeedback hapticFeedback, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.value = z;
        this.isBusy = z2;
        this.isLocked = z3;
        this.haptics = hapticFeedback;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies all captured values, so each launch sees the same flags.
        return new ToggleStateUpdater(this.value, this.isBusy, this.isLocked, this.haptics, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r0.a_2.E(obj);
        // The state must hold a Boolean; its value is unboxed only when value is true.
        MutableState mutableState = this.state;
        // Feedback only when switching on from off while neither busy nor locked.
        if (this.value && !((Boolean) mutableState.getValue()).booleanValue() && !this.isBusy && !this.isLocked) {
            this.haptics.playFeedback(AppEvent.Toggle);
        }
        // The write comes after the check because the check reads the old value; writing first
        // would make the off test always fail. The value is stored whether or not feedback played,
        // so true over true, or true while busy, is stored silently.
        mutableState.setValue(Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
