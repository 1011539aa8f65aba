package app.assessment.ui2;

/**
 * Two fixed values, 16 and 14, created once when the class loads.
 */
public abstract class SpacingTokens2 {

    public static final c0.d_2 padding14;
    public static final c0.d_2 padding16;

    static {
        c0.d_2 dp = c0.e_2.b(16);
        padding16 = dp;
        padding14 = c0.e_2.b(14);
    }
}
