// Stands in for v0.e0_2, R8's name for androidx.compose.material3.tokens.MotionSchemeKeyTokens (internal to Kotlin
// callers, so typed Object here): the real enum constants.
package v0;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

public final class e0_2 {
    private e0_2() {}

    public static final Object DefaultSpatial = MotionSchemeKeyTokens.DefaultSpatial;
    public static final Object FastSpatial = MotionSchemeKeyTokens.FastSpatial;
    public static final Object DefaultEffects = MotionSchemeKeyTokens.DefaultEffects;
    public static final Object FastEffects = MotionSchemeKeyTokens.FastEffects;
}
