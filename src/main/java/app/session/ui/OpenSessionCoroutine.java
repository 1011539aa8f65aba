/*
 * Suspending block that opens a tutor chat session only if the observed chat state is Idle when it
 * runs; in any other state it does nothing. It never suspends, finishing in a single pass.
 */
package app.session.ui;

import com.beltedex.shared.store.TutorChatStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

public final class OpenSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TutorChatStore store;

    public final State chatState;

    public OpenSessionCoroutine(TutorChatStore tutorChatStore, State composeState, Continuation continuation) {
        super(2, continuation);
        this.store = tutorChatStore;
        this.chatState = composeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenSessionCoroutine(this.store, this.chatState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create, so one instance can be launched again
        // without sharing run state.
        return ((OpenSessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Applied to the resume value before any work, ahead of reading the state.
        r0.a_2.E(obj);
        // The state value is cast to ChatState, so the State must hold that type. A null value is
        // not Idle and leaves the session unopened.
        if (((TutorChatStore.ChatState) this.chatState.getValue()) instanceof TutorChatStore.ChatState.Idle) {
            this.store.openSession(null, null);
        }
        return Unit.INSTANCE;
    }
}
