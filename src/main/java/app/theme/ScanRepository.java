package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.font.FontWeight;

/**
 * One mood style's sizes, shapes and colours (AppThemes builds the three sets): text sizes as packed
 * sp values, spacing and corners in dp, the accent colour as a packed colour and the hero card's
 * brush. Several screens read the same value under another name: foldedTitleFontSize is the title
 * size, subtitle and the body size, labelSize the caption size, tutorResponseTemplate the spacing.
 */
public final class ScanRepository extends MoodTheme {

    public final long headlineSize;
    public final long titleSize;
    public final long bodySize;
    public final long captionSize;
    public final long foldedTitleFontSize;
    public final long subtitle;
    public final long labelSize;
    public final FontWeight headlineWeight;
    public final float contentPadding;
    public final float padding;
    public final float horizontalPadding;
    public final float tutorResponseTemplate;
    public final RoundedCornerShape cardShape;
    public final RoundedCornerShape buttonShape;
    public final float cornerRadius;
    public final float buttonCorner;
    public final float buttonHeight;
    public final boolean isDark;
    public final long primaryColor;
    public final long accentColor;
    public final Brush heroBrush;

    /**
     * Positional, as AppThemes passes them: four text sizes and the headline weight; content
     * padding, padding and spacing; the card and button shapes; card corner, item gap, icon size,
     * button corner, button height and touch size; whether text on the hero card is light, whether
     * celebrations show, the motion scale; the primary and accent colours and the hero brush.
     */
    public ScanRepository(long headlineSize, long titleSize, long bodySize, long captionSize, FontWeight headlineWeight,
            float contentPadding, float padding, float spacing, RoundedCornerShape cardShape, RoundedCornerShape buttonShape,
            float cornerRadius, float itemGap, float iconSize, float buttonCorner, float buttonHeight, float touchSize,
            boolean isDark, boolean celebrations, float motionScale, long primaryColor, long accentColor, Brush heroBrush) {
        this.headlineSize = headlineSize;
        this.titleSize = titleSize;
        this.bodySize = bodySize;
        this.captionSize = captionSize;
        this.foldedTitleFontSize = titleSize;
        this.subtitle = bodySize;
        this.labelSize = captionSize;
        this.headlineWeight = headlineWeight;
        this.contentPadding = contentPadding;
        this.padding = padding;
        this.horizontalPadding = padding;
        this.tutorResponseTemplate = spacing;
        this.cardShape = cardShape;
        this.buttonShape = buttonShape;
        this.cornerRadius = cornerRadius;
        this.buttonCorner = buttonCorner;
        this.buttonHeight = buttonHeight;
        this.isDark = isDark;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.heroBrush = heroBrush;
    }
}
