/*
 * Coroutine body that reads the current progress, removes an offset chosen by the launch mode and
 * sends the remainder, never below 0, to the listener held in the state if one is present. Nothing
 * is read or sent when the listener is null.
 */
package app.chapter;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SliderFractionUpdater extends SuspendLambda implements ea.e_2 {
    public final ContentHolder $launchMode;
    public final float $entryFraction;
    public final MutableState $valueState;
    public final MutableFloatState $progressState;

    public SliderFractionUpdater(ContentHolder contentHolder, float f, MutableState mutableState, MutableFloatState floatState, Continuation continuation) {
        super(2, continuation);
        this.$launchMode = contentHolder;
        this.$entryFraction = f;
        this.$valueState = mutableState;
        this.$progressState = floatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SliderFractionUpdater(this.$launchMode, this.$entryFraction, this.$valueState, this.$progressState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SliderFractionUpdater sliderFractionUpdater = (SliderFractionUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = r9.z_2.a;
        sliderFractionUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r0.a_2.E(obj);
        ea.c_2 function1 = (ea.c_2) this.$valueState.getValue();
        if (function1 != null) {
            float k = ((MutableFloatState) this.$progressState).getFloatValue();
            // Modes are told apart by ordinal, so reordering the ContentHolder constants changes
            // the branch each mode takes. Any ordinal above 2 throws pa.s_2.
            int ordinal = this.$launchMode.ordinal();
            float offset;
            if (ordinal == 0) {
                // Ordinal 0 takes the whole progress as the offset, or 0 if the progress is
                // negative. Either way k minus the offset is 0 or less, so 0 is sent.
                offset = k < 0.0f ? 0.0f : k;
            } else if (ordinal == 1) {
                // Ordinal 1 keeps at most the entry fraction. Example: progress 0.7 with entry 0.3
                // gives an offset of 0.4 and sends 0.3. Progress 0.2 gives -0.1, clamped to an
                // offset of 0, and sends 0.2.
                offset = k - this.$entryFraction;
                if (offset < 0.0f) {
                    offset = 0.0f;
                }
            } else if (ordinal == 2) {
                // Ordinal 2 removes nothing, so the progress is sent as it is, or 0 if it is
                // negative.
                offset = 0.0f;
            } else {
                throw new pa.s_2(0);
            }
            float f2 = k - offset;
            // This final clamp keeps the value sent at 0 or above in every mode.
            Float f3 = new Float(!(f2 < 0.0f) ? f2 : 0.0f);
            function1.invoke(f3);
        }
        return r9.z_2.a;
    }
}
