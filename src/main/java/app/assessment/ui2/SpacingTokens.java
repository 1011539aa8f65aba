/*
 * Holds three rounded-corner shapes made by DimensionHelpers.dp from 16, 14 and 8, each created
 * once when the class initializes.
 */
package app.assessment.ui2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import shapes.DimensionHelpers;

public abstract class SpacingTokens {
    public static final RoundedCornerShape smallSpacing = DimensionHelpers.dp(16);
    public static final RoundedCornerShape mediumSpacing = DimensionHelpers.dp(14);
    /** The quiz chips' corners (8 dp, a filter chip's). */
    public static final RoundedCornerShape chipShape = DimensionHelpers.dp(8);
}
