// Stands in for v0.w_2, R8's name for androidx.compose.material3.tokens.FabBaselineTokens: a is its ContainerHeight,
// b its ContainerWidth (Dps as their floats). The object is internal to the library, so they are read by reflection.
package v0;

import androidx.compose.material3.tokens.FabBaselineTokens;

public final class w_2 {
    public static final float a = dp("getContainerHeight-D9Ej5fM");
    public static final float b = dp("getContainerWidth-D9Ej5fM");

    private w_2() {}

    private static float dp(String getter) {
        try {
            return (Float) FabBaselineTokens.class.getMethod(getter).invoke(FabBaselineTokens.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FabBaselineTokens." + getter, e);
        }
    }
}
