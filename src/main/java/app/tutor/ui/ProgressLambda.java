/*
 * A Compose content lambda that calls AbstractBinaryEncoder.showBarProgress with the captured
 * fraction, modifier, stroke width and duration on the Composer given to invoke.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.ui.AbstractBinaryEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
    public final float fraction;
    public final androidx.compose.ui.Modifier modifier;
    public final float strokeWidth;
    public final long duration;
    public final int flags;
    public final int flags2;

    public ProgressLambda(float fraction, androidx.compose.ui.Modifier modifier, float strokeWidth, long duration, int flags, int flags2) {
        this.fraction = fraction;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.duration = duration;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object v, Object i) {
        Composer $composer = (Composer) v;
        ((Integer) i).intValue();
        // flags with bit 0 set goes to w0.r_2.L as the changed value, so flags 2 becomes 3. flags2
        // follows unchanged as the last argument, and the Integer argument is only unboxed.
        int $changed = w0.r_2.L((flags) | 1);
        AbstractBinaryEncoder.showBarProgress(fraction, modifier, strokeWidth, duration, $composer, $changed, flags2);
        return Unit.INSTANCE;
    }
}
