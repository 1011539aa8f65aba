/*
 * A suspend lambda that, when run, writes a bounded copy of a stored fraction into a
 * MutableFloatState and finishes without suspending. Every kind value behaves the same way. create
 * copies the captured fraction and state into a fresh instance bound to the new continuation.
 * invoke builds that copy and runs its invokeSuspend once with Unit. invokeSuspend checks the
 * resumed value, bounds the fraction by 0 and 1 through MathUtils.clamp and stores it.
 */
package app.tutor.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.MathUtils;
import androidx.compose.runtime.MutableFloatState;
import kotlinx.coroutines.CoroutineScope;

public final class AnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend. Every branch does the same work.
     * create keeps 0 as 0 and turns any other value into 1.
     */
    public final int kind;
    /**
     * The raw value kept at construction. It is bounded only when invokeSuspend runs, so it may
     * hold any float until then.
     */
    public final float fraction;
    public final MutableFloatState state;

    public AnimationCoroutine(float fraction, MutableFloatState state, Continuation continuation, int kind) {
        // Arity 2 matches the (scope, continuation) pair that Function2.invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.fraction = fraction;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new AnimationCoroutine(this.fraction, this.state, continuation, 0);
            default:
                return new AnimationCoroutine(this.fraction, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // A fresh instance is made for each call, so this lambda's own continuation is not
                // resumed. The invokeSuspend result is dropped and Unit is returned directly,
                // which holds because the body never suspends.
                AnimationCoroutine animationCoroutine = (AnimationCoroutine) create(coroutineScope, continuation);
                Unit result = Unit.INSTANCE;
                animationCoroutine.invokeSuspend(result);
                return result;
            default:
                AnimationCoroutine animationCoroutine2 = (AnimationCoroutine) create(coroutineScope, continuation);
                Unit result2 = Unit.INSTANCE;
                animationCoroutine2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        float value = this.fraction;
        MutableFloatState state = this.state;
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed Result, so that failure surfaces here
                // before anything is written to the state.
                ResultKt.throwOnFailure(obj);
                // The value stored is MathUtils.clamp(fraction, 0, 1), not the raw fraction.
                float clamped = MathUtils.clamp(value, 0.0f, 1.0f);
                MutableFloatState providableFloat = (MutableFloatState) state;
                providableFloat.setFloatValue(clamped);
                return unit;
            }

            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                float clamped = MathUtils.clamp(value, 0.0f, 1.0f);
                MutableFloatState providableFloat = (MutableFloatState) state;
                providableFloat.setFloatValue(clamped);
                return unit;
            }
        }
    }
}
