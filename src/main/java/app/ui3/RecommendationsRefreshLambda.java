/*
 * Deferred call that renders RecommendationsScreen. The constructor captures the store, item
 * limit, offset and three callbacks, and each invocation with a Composer forwards them unchanged
 * together with flags from r_2.L(1).
 */
package app.ui3;

import app.review.SessionScreens;
import com.beltedex.shared.store.SmartRecommendationsStore;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import w0.r_2;

public final class RecommendationsRefreshLambda implements ea.e_2 {
    public final SmartRecommendationsStore store;
    /**
     * maxItems and offset are passed through with no range checks.
     */
    public final int maxItems;
    public final int offset;
    /**
     * onLoaded and onDismissed take one argument and onFailed none, as the ea.c_2 and ea.a_2
     * invoke shapes require.
     */
    public final ea.c_2 onLoaded;
    public final ea.a_2 onFailed;
    public final ea.c_2 onDismissed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // The second argument is not read; the flags always come from r_2.L(1).
        int changed = r_2.L(1);
        app.recommendations.RecommendationsScreens.RecommendationsScreen(this.store, this.maxItems, this.offset, this.onLoaded, this.onFailed, this.onDismissed, $composer, changed);
        return Unit.INSTANCE;
    }

    public RecommendationsRefreshLambda(SmartRecommendationsStore store, int maxItems, int offset, ea.c_2 onLoaded, ea.a_2 onFailed, ea.c_2 onDismissed, int changed) {
        this.store = store;
        this.maxItems = maxItems;
        this.offset = offset;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.onDismissed = onDismissed;
    }
}
