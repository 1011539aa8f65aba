/*
 * A Compose content lambda that calls AbstractBinaryEncoder.showRingProgress with the captured
 * fraction, modifier, both widths, duration and content lambda on the Composer given to invoke.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.ui.AbstractBinaryEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final float fraction;
    public final androidx.compose.ui.Modifier modifier;
    public final float minWidth;
    public final float maxWidth;
    public final long duration;
    public final Function2 content;
    public final int flags;
    public final int flags2;

    public SliderLambda(float fraction, androidx.compose.ui.Modifier modifier, float minWidth, float maxWidth, long duration, Function2 content, int flags, int flags2) {
        this.fraction = fraction;
        this.modifier = modifier;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.duration = duration;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object v, Object i) {
        Composer $composer = (Composer) v;
        ((Integer) i).intValue();
        // Bit 0 of flags is forced on before w0.r_2.L, so flags 4 becomes 5. flags2 travels
        // unchanged as the final argument, after the changed value.
        int $changed = w0.r_2.L((flags) | 1);
        AbstractBinaryEncoder.showRingProgress(fraction, modifier, minWidth, maxWidth, duration, content, $composer, $changed, flags2);
        return Unit.INSTANCE;
    }
}
