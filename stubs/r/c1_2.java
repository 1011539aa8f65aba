// Stands in for r.c1_2, R8's name for androidx.compose.foundation.gestures.DragGestureDetectorKt: a is its first
// field, mouseSlop (a Dp as its float). The library keeps it private, so a is read from it by reflection.
package r;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

public final class c1_2 {
    public static final float a = mouseSlop();

    private c1_2() {
    }

    private static float mouseSlop() {
        try {
            java.lang.reflect.Field field = DragGestureDetectorKt.class.getDeclaredField("mouseSlop");
            field.setAccessible(true);
            return field.getFloat(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DragGestureDetectorKt.mouseSlop", e);
        }
    }
}
