// Stand-in for R8's r.n_2: androidx.compose.foundation.gestures pointer-scope entry points merged by R8
// (awaitEachGesture, awaitPointerEventScope), called with the caller's continuation; hands on to the real ones.
package r;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class n_2 {
    private n_2() {}

    /** PointerInputScope.awaitEachGesture(block). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object l(PointerInputScope scope, Function2 block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, block, continuation);
    }

    /** PointerInputScope.awaitPointerEventScope(block). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object o(PointerInputScope scope, Function2 block, Continuation continuation) {
        return scope.awaitPointerEventScope(block, continuation);
    }
}
