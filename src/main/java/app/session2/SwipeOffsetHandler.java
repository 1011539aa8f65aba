/*
 * Decides the outcome of a drag by comparing offsetX with a threshold. Beyond +threshold it sets
 * feedbackColor from positiveColor and calls onPositiveSwipe, and beyond -threshold it does the
 * same with the negative pair. Between the two, both offsets snap back to zero.
 */
package app.session2;

import kotlin.jvm.functions.Function0;
import app.graphics.Colors;
import kotlin.Unit;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;

public final class SwipeOffsetHandler implements Function0 {
    public final float threshold;
    public final long positiveColor;
    public final Function0 onPositiveSwipe;
    public final long negativeColor;
    public final Function0 onNegativeSwipe;
    public final FloatState offsetX;
    public final MutableState feedbackColor;
    public final FloatState offsetY;

    public SwipeOffsetHandler(float f, long j, Function0 function0, long j2, Function0 function02, FloatState floatState, MutableState mutableState, FloatState floatState2) {
        this.threshold = f;
        this.positiveColor = j;
        this.onPositiveSwipe = function0;
        this.negativeColor = j2;
        this.onNegativeSwipe = function02;
        this.offsetX = floatState;
        this.feedbackColor = mutableState;
        this.offsetY = floatState2;
    }

    public final Object invoke() {
        float f = this.threshold;
        long j = this.positiveColor;
        Function0 function0 = this.onPositiveSwipe;
        long j2 = this.negativeColor;
        Function0 function02 = this.onNegativeSwipe;
        FloatState floatState = this.offsetX;
        MutableState mutableState = this.feedbackColor;
        FloatState floatState2 = this.offsetY;
        // offsetX and offsetY are cast to MutableFloatState, so passing a read-only FloatState
        // throws ClassCastException.
        MutableFloatState floatProvider = (MutableFloatState) floatState;
        // Comparisons are strict: with threshold 100, offsetX 150 swipes positive, -150 swipes
        // negative, and exactly 100 or 40 resets. The swipe branches leave the offsets as they
        // are.
        if (floatProvider.getFloatValue() > f) {
            mutableState.setValue(Colors.ColorValue(j));
            function0.invoke();
        } else if (floatProvider.getFloatValue() < (-f)) {
            mutableState.setValue(Colors.ColorValue(j2));
            function02.invoke();
        } else {
            floatProvider.setFloatValue(0.0f);
            ((MutableFloatState) floatState2).setFloatValue(0.0f);
        }
        return Unit.INSTANCE;
    }
}
