/*
 * Re-invokes AbstractBinaryEncoder.KatexMathView with the values captured at construction whenever
 * a Composer calls it as a two-argument function, and returns Unit.
 */
package app.tutor.ui;

import app.ui.AbstractBinaryEncoder;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class BoxLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flagsA;
    public final int flagsB;
    public final long height;
    public final float scaleX;
    public final float scaleY;
    public final float width;

    public BoxLambda(String str, Modifier modifier, float f, long j, float f2, boolean z, float f3, int i, int i2) {
        this.text = str;
        this.modifier = modifier;
        this.width = f;
        this.height = j;
        this.scaleX = f2;
        this.enabled = z;
        this.scaleY = f3;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the Composer comes from the call. flagsA is sent with its lowest bit forced on, so
        // 4 becomes 5 and 5 stays 5, while flagsB passes unchanged.
        int i = this.flagsA;
        // The arguments follow the constructor's parameter order, so a new captured value must be
        // added at the same position in both places.
        AbstractBinaryEncoder.KatexMathView(this.text, this.modifier, this.width, this.height, this.scaleX, this.enabled, this.scaleY, composer, w0.r_2.updateChangedFlags(i | 1), this.flagsB);
        return unit;
    }
}
