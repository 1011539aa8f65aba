/*
 * Wraps a call to ScreenComposables.SacActionsList as a two-argument composable function. It
 * forwards the captured list, map, four floats and Modifier with the Composer it is given.
 */
package app.chart.overlay;

import kotlin.jvm.functions.Function2;
import app.ui.compose2.ScreenComposables;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import runtime.Composables;
import androidx.compose.runtime.Composer;

public final class ShapePassInvoker implements Function2 {
    public final int kind;
    public final List items;
    public final Map values;
    public final float scale;
    public final float offset;
    public final float spacing;
    public final float radius;
    public final Modifier shape;

    public ShapePassInvoker(List items, Map values, float scale, float offset,
                                            float spacing, float radius, Modifier shape,
                                            int unusedIndex, int kind) {
        this.kind = kind;
        this.items = items;
        this.values = values;
        this.scale = scale;
        this.offset = offset;
        this.spacing = spacing;
        this.radius = radius;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerArg, Object token) {
        // Both branches make the identical call, so kind does not change what is drawn.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) token).getClass();
                // The flags come from updateChangedFlags(1572865), not 1 as in the other invokers,
                // and the token only has to be a non-null Integer.
                int changed = Composables.updateChangedFlags(1572865);
                ScreenComposables.SacActionsList(items, values, scale, offset, spacing, radius, shape, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) token).getClass();
                int changed2 = Composables.updateChangedFlags(1572865);
                ScreenComposables.SacActionsList(items, values, scale, offset, spacing, radius, shape, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
