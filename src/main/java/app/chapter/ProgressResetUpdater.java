/*
 * Coroutine body that sends one starting fraction to the listener held in the state, if a listener
 * is there. It sends the entry fraction when correct answers are allowed, the mode is FULL and the
 * fraction is not negative, and 0 in every other case.
 */
package app.chapter;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressResetUpdater extends SuspendLambda implements ea.e_2 {
    public final boolean $allowCorrect;
    public final ContentHolder $launchMode;
    public final float $entryFraction;
    public final MutableState $valueState$delegate;

    public ProgressResetUpdater(boolean z, ContentHolder contentHolder, float f, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$allowCorrect = z;
        this.$launchMode = contentHolder;
        this.$entryFraction = f;
        this.$valueState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the same MutableState object, so a listener set after construction is
        // still seen when the body runs.
        return new ProgressResetUpdater(this.$allowCorrect, this.$launchMode, this.$entryFraction, this.$valueState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressResetUpdater progressResetUpdater = (ProgressResetUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = r9.z_2.a;
        progressResetUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r0.a_2.E(obj);
        // The listener is read when the body runs, not when the object is built. If it is null,
        // nothing is sent.
        ea.c_2 function1 = (ea.c_2) this.$valueState$delegate.getValue();
        if (function1 != null) {
            // Example: allowCorrect true with FULL and 0.4 sends 0.4. The same with -0.2, with
            // allowCorrect false or with any other mode sends 0.
            float f = (!this.$allowCorrect || this.$launchMode != ContentHolder.FULL || this.$entryFraction < 0.0f) ? 0.0f : this.$entryFraction;
            function1.invoke(new Float(f));
        }
        return r9.z_2.a;
    }
}
