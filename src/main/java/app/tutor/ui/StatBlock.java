/*
 * A two-argument composable callback that draws a stat block through
 * AbstractBinaryEncoder.drawStatBlock from a stored fraction, two ints, a modifier and two
 * paddings.
 */
package app.tutor.ui;

import app.ui.AbstractBinaryEncoder;
import androidx.compose.runtime.Composer;

public final class StatBlock implements ea.e_2 {
    public final float fraction;
    public final int colorA;
    public final int colorB;
    public final androidx.compose.ui.Modifier modifier;
    public final float paddingStart;
    public final float paddingEnd;

    public StatBlock(float f, int i, int i2, androidx.compose.ui.Modifier modifier, float f2, float f3, int i3) {
        this.fraction = f;
        this.colorA = i;
        this.colorB = i2;
        this.modifier = modifier;
        this.paddingStart = f2;
        this.paddingEnd = f3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value is always w0.r_2.L(24577), whatever the caller passes in obj2 and
        // whatever the constructor's last int was.
        int changed = w0.r_2.L(24577);
        AbstractBinaryEncoder.drawStatBlock(this.fraction, this.colorA, this.colorB, this.modifier, this.paddingStart, this.paddingEnd, composer, changed);
        return r9.z_2.a;
    }
}
