// Stands in for p.i0_2, R8's name for androidx.compose.foundation.DefaultDebugIndication, the default of
// LocalIndication: a is its INSTANCE. The library's class is not public, so a is read from it by reflection.
package p;

import androidx.compose.foundation.Indication;

public final class i0_2 {
    public static final Indication a = instance();

    private i0_2() {
    }

    private static Indication instance() {
        try {
            java.lang.reflect.Field field = Class.forName("androidx.compose.foundation.DefaultDebugIndication")
                    .getField("INSTANCE");
            field.setAccessible(true);
            return (Indication) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("androidx.compose.foundation.DefaultDebugIndication.INSTANCE", e);
        }
    }
}
