/*
 * A Compose content lambda that calls AbstractBinaryEncoder.showTier with the captured fraction,
 * label, modifier and scale on the Composer given to invoke.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.ui.AbstractBinaryEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatLambda implements Function2 {
    public final float fraction;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final float scale;
    public final int flags;

    public FloatLambda(float fraction, String label, androidx.compose.ui.Modifier modifier, float scale, int flags) {
        this.fraction = fraction;
        this.label = label;
        this.modifier = modifier;
        this.scale = scale;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object v, Object i) {
        Composer $composer = (Composer) v;
        ((Integer) i).intValue();
        // Bit 0 of flags is forced on before w0.r_2.L, so flags 6 is passed as 7. The Integer
        // argument is only unboxed.
        int $changed = w0.r_2.L((flags) | 1);
        AbstractBinaryEncoder.showTier(fraction, label, modifier, scale, $composer, $changed);
        return Unit.INSTANCE;
    }
}
