/*
 * Coroutine body that mirrors whether the lesson phase is THINKING into a Boolean state and
 * enqueues the "thinking" earcon only when that state turns from false to true. invoke creates a
 * fresh copy and runs invokeSuspend once without suspending.
 */
package app.session.ui;

import app.audio.Earcons;
import callbacks.EarconCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.learn.LessonPhase;
import androidx.compose.runtime.MutableState;

public final class ThinkingStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LessonPhase state;
    public final MutableState thinkingState;

    public ThinkingStateSetter(LessonPhase state, MutableState thinkingState, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.thinkingState = thinkingState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ThinkingStateSetter(this.state, this.thinkingState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ThinkingStateSetter lambda = (ThinkingStateSetter) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r0.a_2.E(result);
        LessonPhase lessonPhase = this.state;
        // A null phase counts as not thinking.
        boolean thinking = lessonPhase == LessonPhase.THINKING;
        MutableState thinkingState = this.thinkingState;
        // The state must hold a non-null Boolean. Example: stored false and phase THINKING play
        // the earcon and store true; a repeat with true stored plays nothing, and any other phase
        // stores false without a sound.
        if (thinking && !((Boolean) thinkingState.getValue()).booleanValue()) {
            Earcons.enqueue("thinking", new EarconCallback(24));
        }
        thinkingState.setValue(Boolean.valueOf(thinking));
        return Unit.INSTANCE;
    }
}
