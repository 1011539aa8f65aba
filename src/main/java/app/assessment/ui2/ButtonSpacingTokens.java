/*
 * Holds three shared RoundedCornerShape constants, built by c0.e_2.b from 8, 14 and 16.
 */
package app.assessment.ui2;

public abstract class ButtonSpacingTokens {

    public static final androidx.compose.foundation.shape.RoundedCornerShape padding14;
    public static final androidx.compose.foundation.shape.RoundedCornerShape padding16;
    /** The quiz chips' corners (8 dp, a filter chip's). */
    public static final androidx.compose.foundation.shape.RoundedCornerShape chipShape = c0.e_2.b(8);

    static {
        // This block runs once when the class loads, so every reader sees the values assigned
        // here.
        androidx.compose.foundation.shape.RoundedCornerShape dp = c0.e_2.b(16);
        padding16 = dp;
        padding14 = c0.e_2.b(14);
    }
}
