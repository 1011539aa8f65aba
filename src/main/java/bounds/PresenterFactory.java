/*
 * Builds WindowMetrics from a context, with a ScaleProvider supplying the scale.
 */
package bounds;

import android.content.ContextWrapper;

import app.config.WindowMetrics;

public interface PresenterFactory {

    WindowMetrics create(ContextWrapper context, ScaleProvider scaleProvider);
}
