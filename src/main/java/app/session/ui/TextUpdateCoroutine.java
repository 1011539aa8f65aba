/*
 * Suspending block that copies a captured string into a MutableState once and returns without
 * suspending. Variant 0 skips null text and any text for which ma.q_2.a1 returns true. Variant 1
 * skips only empty text. create rebuilds the block with the same variant, so a relaunch keeps the
 * same rule.
 */
package app.session.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class TextUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String text;

    public final MutableState state;

    public final int variant;

    /**
     * The last argument picks the rule: 0 for variant 0, anything else for variant 1.
     */
    public TextUpdateCoroutine(String str, MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.text = str;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new TextUpdateCoroutine(this.text, this.state, continuation, 0);
            default:
                return new TextUpdateCoroutine(this.text, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((TextUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TextUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CharSequence charSequence = this.text;
        MutableState mutableState = this.state;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                r0.a_2.E(obj);
                // The null check comes first, so null text leaves the state unchanged.
                if (charSequence != null && !ma.q_2.a1(charSequence)) {
                    mutableState.setValue(charSequence);
                }
                break;
            default:
                r0.a_2.E(obj);
                // Variant 1 calls length() directly, so its text must not be null; "" returns
                // early, while " " is written because its length is 1.
                if (charSequence.length() <= 0) {
                    return unit;
                }
                mutableState.setValue(charSequence);
                break;
        }
        return unit;
    }
}
