/*
 * A Compose content lambda that passes the captured weight either to ShowcaseComponents.ShimmerRow
 * together with a Modifier (kind 0) or to ProgressScreensKt.weightBars together with a List (any
 * other kind).
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.progress2.ProgressScreensKt;
import app.ui.showcase.ShowcaseComponents;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final int kind;
    public final Object items;
    public final float weight;

    /**
     * kind decides how items is cast in invoke. kind 0 needs a Modifier and any other kind needs a
     * List; a mismatched pair throws ClassCastException.
     */
    public ListLambda(Object items, float weight, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.weight = weight;
    }

    @Override
    public Object invoke(Object v, Object i) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.items;
                Composer $composer = (Composer) v;
                ((Integer) i).intValue();
                // Both branches pass the fixed constant 49 to w0.r_2.L rather than a value taken
                // from construction.
                int $changed = w0.r_2.L(49);
                ShowcaseComponents.ShimmerRow(modifier, weight, $composer, $changed);
                return Unit.INSTANCE;
            }

            default: {
                List items = (List) this.items;
                Composer $composer = (Composer) v;
                ((Integer) i).intValue();
                int $changed = w0.r_2.L(49);
                ProgressScreensKt.weightBars(items, weight, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
