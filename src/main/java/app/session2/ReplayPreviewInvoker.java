/*
 * Wraps a ComposableLambdaHolder and, by classId, hands it to SessionScreens.Spinner (0),
 * Indicators.Indicator (1) or Loaders.Loader (any other value but 2), or invokes it directly (2).
 * The one-argument constructor always picks 2; the three-argument one takes the id from its last
 * argument.
 */
package app.session2;

import kotlin.jvm.functions.Function2;
import e1.ComposableLambdaHolder;
import kotlin.Unit;
import app.layout.ComposableDefaults;
import app.loaders.Loaders;
import app.review.SessionScreens;
import app.runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.ui4.Indicators;

public final class ReplayPreviewInvoker implements Function2 {
    public final ComposableLambdaHolder content;
    public final int classId;

    public ReplayPreviewInvoker(ComposableLambdaHolder composableLambdaHolder) {
        this.classId = 2;
        this.content = composableLambdaHolder;
    }

    public ReplayPreviewInvoker(ComposableLambdaHolder composableLambdaHolder, int unused, int i) {
        this.classId = i;
        this.content = composableLambdaHolder;
    }

    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        if (i == 0) {
            num.getClass();
            SessionScreens.Spinner(this.content, composer, Composables.updateChangedFlags(7));
            unit = Unit.INSTANCE;
        } else if (i == 1) {
            num.getClass();
            Indicators.Indicator(this.content, composer, Composables.updateChangedFlags(55));
            unit = Unit.INSTANCE;
        } else if (i != 2) {
            num.getClass();
            Loaders.Loader(this.content, composer, Composables.updateChangedFlags(7));
            unit = Unit.INSTANCE;
        } else {
            // Case 2 passes the changed check to the composer itself: for intValue 3 it sends true
            // and 1, and for 2 it sends false and 0. When shouldExecute agrees, content runs with
            // ComposableDefaults.INSTANCE and mask 6; otherwise the group is skipped.
            int intValue = ((Number) num).intValue();
            if (((Composer) composer).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                this.content.invoke(ComposableDefaults.INSTANCE, composer, 6);
            } else {
                ((Composer) composer).skipToGroupEnd();
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
