// Stands in for androidx.window's density helper from API 34 on (androidx.window is not served here):
// the density of the context's configuration (its dpi over the 160 dpi baseline).
package bounds;

import android.content.ContextWrapper;
import android.util.DisplayMetrics;

public final class ScaleProviderApi34 implements ScaleProvider {
    public static final ScaleProviderApi34 INSTANCE = new ScaleProviderApi34();

    private ScaleProviderApi34() {
    }

    @Override
    public float getScale(ContextWrapper context) {
        return context.getResources().getConfiguration().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
    }
}
