/*
 * Returns the window bounds for an Activity; defaults exposes the shared Defaults instance.
 */
package bounds;

import android.app.Activity;
import android.graphics.Rect;

public interface ActivityBoundsProvider {

    Defaults defaults = Defaults.INSTANCE;

    Rect getWindowBounds(Activity activity);
}
