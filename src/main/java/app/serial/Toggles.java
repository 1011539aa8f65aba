/*
 * Mutable holder of four independent boolean flags, each false until set.
 */
package app.serial;

public final class Toggles {

    public boolean visible;
    public boolean expanded;
    public boolean selected;
    public boolean enabled;
}
