/*
 * Re-invokes AbstractBinaryEncoder.drawMathText with the text, modifier, font size, colour,
 * FontWeight and letter spacing captured at construction when a Composer calls it, and returns
 * Unit.
 */
package app.tutor.ui;

import app.ui.AbstractBinaryEncoder;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

public final class TextContentLambda implements Function2 {
    public final String text;
    public final long color;
    public final int flagsA;
    public final int flagsB;
    public final float fontSize;
    public final float letterSpacing;
    public final Modifier modifier;
    public final FontWeight textStyle;

    /**
     * The FontWeight parameter is stored as textStyle, and invoke passes the values in this same
     * parameter order.
     */
    public TextContentLambda(String str, Modifier modifier, float f, long j, FontWeight fontWeight, float f2, int i, int i2) {
        this.text = str;
        this.modifier = modifier;
        this.fontSize = f;
        this.color = j;
        this.textStyle = fontWeight;
        this.letterSpacing = f2;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flagsA is sent with its lowest bit set, so 6 becomes 7, and flagsB is passed unchanged.
        int i = this.flagsA;
        AbstractBinaryEncoder.drawMathText(this.text, this.modifier, this.fontSize, this.color, this.textStyle, this.letterSpacing, composer, w0.r_2.updateChangedFlags(i | 1), this.flagsB);
        return unit;
    }
}
