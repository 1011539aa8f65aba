/*
 * Singleton whose TAG holds the string "ActivityBoundsProvider", taken from that interface's
 * simple name.
 */
package bounds;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final String TAG = ActivityBoundsProvider.class.getSimpleName();
}
