// Stands in for androidx.lifecycle.h0_2, into which R8 merged the API-29 outlines that build the
// predefined vibration effects; each hands on to android.os.VibrationEffect.
package androidx.lifecycle;

import android.os.VibrationEffect;

public final class h0_2 {
    private h0_2() {
    }

    /** VibrationEffect.createPredefined(EFFECT_CLICK) */
    public static VibrationEffect y() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }

    /** VibrationEffect.createPredefined(EFFECT_HEAVY_CLICK) */
    public static VibrationEffect g() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
    }

    /** VibrationEffect.createPredefined(EFFECT_TICK) */
    public static VibrationEffect A() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
    }
}
