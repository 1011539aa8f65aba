/*
 * Pointer-input handler that runs transform-gesture detection and forwards each update to a
 * DragAnimation built from the handler's own bounds, size and states. The handler only holds
 * references, and all writes happen in DragAnimation on these same state objects. The three
 * FloatStates passed here must therefore be mutable at runtime.
 */
package app.chart.overlay;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.ui.session.TransformGestures;
import highlight.ScreenSpec;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.State;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final ScreenSpec bounds;
    public final float width;
    public final float height;
    public final MutableState dragAnim;
    public final FloatState offsetX;
    public final FloatState offsetY;
    public final FloatState offsetZ;
    public final State scaleX;
    public final State scaleY;
    public final State scaleZ;

    public PointerDragHandler(ScreenSpec bounds, float width, float height,
                              MutableState dragAnim, FloatState offsetX, FloatState offsetY,
                              FloatState offsetZ, State scaleX, State scaleY,
                              State scaleZ) {
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.dragAnim = dragAnim;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.scaleZ = scaleZ;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // A new DragAnimation is created on each invoke but shares the same state objects, so
        // offsets and scale carry over between detection runs.
        Object result = TransformGestures.detectTransformGestures(scope, new DragAnimation(this.bounds, this.width, this.height,
                this.dragAnim, this.offsetX, this.offsetY, this.offsetZ,
                this.scaleX, this.scaleY, this.scaleZ), continuation);
        // When detection suspends, the COROUTINE_SUSPENDED marker is passed up to the caller; any
        // completed result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
