/*
 * Wraps a call to MathUtils.drawListPasses as a two-argument composable function. The list, map
 * and four floats are captured at construction and forwarded on each invoke together with the
 * Composer that is passed in.
 */
package app.chart.overlay;

import kotlin.jvm.functions.Function2;
import util.MathUtils;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import runtime.Composables;
import androidx.compose.runtime.Composer;

public final class ListPassInvoker implements Function2 {
    public final int kind;
    public final List items;
    public final Map values;
    public final float scale;
    public final float offset;
    public final float spacing;
    public final float radius;

    /**
     * Only kind and the drawing arguments are stored; kind picks the branch taken in invoke.
     */
    public ListPassInvoker(List items, Map values, float scale, float offset,
                                            float spacing, float radius, int unusedIndex, int kind) {
        this.kind = kind;
        this.items = items;
        this.values = values;
        this.scale = scale;
        this.offset = offset;
        this.spacing = spacing;
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object composerArg, Object token) {
        // Every kind value, 0 or otherwise, leads to the same drawListPasses call with the same
        // arguments.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) token).getClass();
                // The changed flags come from updateChangedFlags(1), not from the incoming token;
                // the token only has to be a non-null Integer, or the cast or getClass throws.
                int changed = Composables.updateChangedFlags(1);
                MathUtils.drawListPasses(items, values, scale, offset, spacing, radius, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) token).getClass();
                int changed2 = Composables.updateChangedFlags(1);
                MathUtils.drawListPasses(items, values, scale, offset, spacing, radius, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
