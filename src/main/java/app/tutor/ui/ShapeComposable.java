/*
 * A two-argument composable callback that draws a shimmer bar through
 * AbstractBinaryEncoder.drawShimmerBar from a stored modifier and corner radius.
 */
package app.tutor.ui;

import app.ui.AbstractBinaryEncoder;
import androidx.compose.runtime.Composer;

public final class ShapeComposable implements ea.e_2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float cornerRadius;
    public final int changed;
    public final int flags;

    public ShapeComposable(androidx.compose.ui.Modifier modifier, float f, int i, int i2) {
        this.modifier = modifier;
        this.cornerRadius = f;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed value has its lowest bit set before w0.r_2.L, so 6 becomes 7, while
        // flags goes to drawShimmerBar unchanged.
        int updateChangedFlags = w0.r_2.L(this.changed | 1);
        AbstractBinaryEncoder.drawShimmerBar(this.modifier, this.cornerRadius, composer, updateChangedFlags, this.flags);
        return r9.z_2.a;
    }
}
