/*
 * Starts drag detection on a pointer input scope, wiring three callbacks that share the same
 * offset and color state. Each invoke builds a SwipeOffsetHandler from the threshold, the two
 * colors and the two swipe callbacks, plus a DragOffsetReset and a DragOffsetLambda over offsetX
 * and offsetY. It passes all three with DragOptions(2) to DragDetectors.detectDrag. The fields are
 * only read, so each invoke builds new callback objects over the same state.
 */
package app.session2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;
import app.ui.session.DragDetectors;
import app.ui.session.DragOptions;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final float threshold;
    public final long positiveColor;
    public final Function0 onPositiveSwipe;
    public final long negativeColor;
    public final Function0 onNegativeSwipe;
    /**
     * Shared with SwipeOffsetHandler, which casts it to MutableFloatState, so callers must supply
     * a mutable float state here and in offsetY.
     */
    public final FloatState offsetX;
    public final MutableState feedbackColor;
    public final FloatState offsetY;

    public DragGestureHandler(float f, long j, Function0 function0, long j2, Function0 function02, FloatState floatState, MutableState mutableState, FloatState floatState2) {
        this.threshold = f;
        this.positiveColor = j;
        this.onPositiveSwipe = function0;
        this.negativeColor = j2;
        this.onNegativeSwipe = function02;
        this.offsetX = floatState;
        this.feedbackColor = mutableState;
        this.offsetY = floatState2;
    }

    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        float f = this.threshold;
        long j = this.positiveColor;
        Function0 function0 = this.onPositiveSwipe;
        long j2 = this.negativeColor;
        Function0 function02 = this.onNegativeSwipe;
        FloatState floatState = this.offsetX;
        MutableState mutableState = this.feedbackColor;
        FloatState floatState2 = this.offsetY;
        SwipeOffsetHandler swipeOffsetHandler = new SwipeOffsetHandler(f, j, function0, j2, function02, floatState, mutableState, floatState2);
        DragOptions dragOptions = new DragOptions(2);
        DragOffsetReset actionCallback = new DragOffsetReset(floatState, floatState2);
        Object detectDrag = DragDetectors.detectDrag(pointerInputScope, dragOptions, swipeOffsetHandler, actionCallback, new DragOffsetLambda(floatState, floatState2), continuation);
        // The suspension marker is passed through when detectDrag suspended, so the caller's
        // coroutine waits; any other result is replaced by Unit.
        return detectDrag == CoroutineSingletons.COROUTINE_SUSPENDED ? detectDrag : Unit.INSTANCE;
    }
}
