/*
 * Supplies a float scale factor for a given ContextWrapper, with no other state.
 */
package bounds;

import android.content.ContextWrapper;

public interface ScaleProvider {
    float getScale(ContextWrapper context);
}
