// Stands in for androidx.window's density helper below API 34 (androidx.window is not served here):
// the display's density from the context's resources.
package bounds;

import android.content.ContextWrapper;

public final class ScaleProviderDefault implements ScaleProvider {
    public static final ScaleProviderDefault INSTANCE = new ScaleProviderDefault();

    private ScaleProviderDefault() {
    }

    @Override
    public float getScale(ContextWrapper context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
