/*
 * Adds nothing to Drawable; subclasses must still implement its abstract methods.
 */
package graphics;

import android.graphics.drawable.Drawable;

public abstract class DrawableBase extends Drawable {
}
