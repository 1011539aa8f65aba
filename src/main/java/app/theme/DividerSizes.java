/*
 * Two fixed widths, 2 and 6, assigned once in a static block.
 */
package app.theme;

public abstract class DividerSizes {

    public static final float thinWidth;
    public static final float thickWidth;

    static
    {
        thinWidth = 2;
        thickWidth = 6;
    }
}
