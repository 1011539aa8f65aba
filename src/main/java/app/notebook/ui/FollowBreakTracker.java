/*
 * A coroutine body that compares the current follow flag with the last value it recorded, logs UI
 * events to the SessionStore when they differ, then passes the current flag to an optional
 * callback. Each run reads three states: $right holds the current flag, $right$2 the last recorded
 * flag (updated here) and $right$1 the reveal gate. create() makes a fresh copy holding the same
 * captured values, and invoke() runs that copy's body at once.
 */
package app.notebook.ui;

import com.beltedex.shared.store.NotebookStore;
import com.beltedex.shared.store.SessionStore;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/** Records follow-break and scroll-back UI events when the follow flag changes, then reports the flag. */
public final class FollowBreakTracker extends SuspendLambda implements ea.e_2 {
    public final ea.c_2 $onFollowChange;
    public final MutableState $right;
    public final State $right$1;
    /**
     * Holds the flag value that was last logged; it is written only when it differs from $right.
     */
    public final MutableState $right$2;
    public final SessionStore $sessionStore;

    public FollowBreakTracker(SessionStore store, ea.c_2 onFollowChange, MutableState right, MutableState right2, State state, Continuation continuation) {
        super(2, continuation);
        this.$sessionStore = store;
        this.$onFollowChange = onFollowChange;
        this.$right = right;
        this.$right$2 = right2;
        this.$right$1 = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arguments must keep the constructor order, right2 before the gate state, or the two
        // fields would swap.
        FollowBreakTracker followBreakTracker = new FollowBreakTracker(this.$sessionStore, this.$onFollowChange, this.$right, this.$right$2, this.$right$1, continuation);
        return followBreakTracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FollowBreakTracker followBreakTracker = (FollowBreakTracker) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = r9.z_2.a;
        // The body has no suspension point and always returns Unit, so its result is dropped and
        // Unit is returned directly.
        followBreakTracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r0.a_2.E(obj);
        // Events are logged only on a change. For example, right=true and right$2=false copy true
        // into right$2 and log nb_follow_break with engaged=false, while a rerun with the same
        // values logs nothing.
        if (((Boolean) this.$right.getValue()).booleanValue() != ((Boolean) this.$right$2.getValue()).booleanValue()) {
            boolean booleanValue = ((Boolean) this.$right.getValue()).booleanValue();
            this.$right$2.setValue(Boolean.valueOf(booleanValue));
            this.$sessionStore.recordUiEvent("nb_follow_break", s9.z_2.a0(new Pair("engaged", Boolean.valueOf(!((Boolean) this.$right.getValue()).booleanValue()))));
            // nb_scrollback is logged only when the flag has just turned true while the gate is
            // PLAYING; a change to false never logs it.
            if (((Boolean) this.$right.getValue()).booleanValue()) {
                if (((NotebookStore.RevealGate) this.$right$1.getValue()) == NotebookStore.RevealGate.PLAYING) {
                    this.$sessionStore.recordUiEvent("nb_scrollback", s9.z_2.a0(new Pair("during_tts", Boolean.TRUE)));
                }
            }
        }
        // The callback may be null, and when present it runs on every execution, whether or not
        // the flag changed.
        ea.c_2 function1 = this.$onFollowChange;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(((Boolean) this.$right.getValue()).booleanValue()));
        }
        return r9.z_2.a;
    }

}
