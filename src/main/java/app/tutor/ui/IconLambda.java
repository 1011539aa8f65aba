/*
 * A Compose content lambda that calls ShowcaseComponents.ShimmerCircle with the captured modifier,
 * size, Dp value and alpha on the Composer given to invoke.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.ui.showcase.ShowcaseComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final androidx.compose.ui.unit.Dp painter;
    public final float alpha;
    public final int flags;
    public final int flags2;

    public IconLambda(androidx.compose.ui.Modifier modifier, float size, androidx.compose.ui.unit.Dp painter, float alpha, int flags, int flags2) {
        this.modifier = modifier;
        this.size = size;
        this.painter = painter;
        this.alpha = alpha;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object v, Object i) {
        Composer $composer = (Composer) v;
        ((Integer) i).intValue();
        // flags with bit 0 set feeds w0.r_2.L, while flags2 goes to ShimmerCircle untouched as its
        // last argument. The two ints have different roles and cannot be swapped.
        int $changed = w0.r_2.L((flags) | 1);
        ShowcaseComponents.ShimmerCircle(modifier, size, painter, alpha, $composer, $changed, flags2);
        return Unit.INSTANCE;
    }
}
