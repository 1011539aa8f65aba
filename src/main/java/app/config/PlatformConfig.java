/*
 * Picks a ScaleProvider by Android API level when constructed, then passes a fixed Integer array
 * to n_2.G.
 */
package app.config;

import android.os.Build;

import bounds.ScaleProvider;
import bounds.ScaleProviderApi34;
import bounds.ScaleProviderDefault;

import s9.n_2;

public final class PlatformConfig implements LessonTextStyle {
    public final ScaleProvider renderer;

    public PlatformConfig() {
        // Devices on API 34 or newer get ScaleProviderApi34 and every older device gets
        // ScaleProviderDefault, so renderer is never left unset.
        this.renderer = (Build.VERSION.SDK_INT >= 34) 
            ? ScaleProviderApi34.INSTANCE 
            : ScaleProviderDefault.INSTANCE;
        
        // Eight values, 1 through 128, each double the one before.
        Integer[] pow2Warmup = new Integer[]{1, 2, 4, 8, 16, 32, 64, 128};
        n_2.G(pow2Warmup);
    }
}
