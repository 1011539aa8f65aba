package app.theme;

/**
 * The padding around a compact text action (the tutor hub's "Start"): topPadding across,
 * basePadding + 2 above and below. Plain floats, like DividerSizes.
 */
public abstract class ResultSource {
    public static final float topPadding = 12;
    public static final float basePadding = 4;
}
