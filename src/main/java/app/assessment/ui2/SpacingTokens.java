package app.assessment.ui2;

import shapes.BrushSpec;
import shapes.DimensionHelpers;

public abstract class SpacingTokens {
    /**
     * smallSpacing is the larger of the two: 16 dp against 14 dp.
     */
    public static final BrushSpec smallSpacing = DimensionHelpers.dp(16);
    public static final BrushSpec mediumSpacing = DimensionHelpers.dp(14);
}
