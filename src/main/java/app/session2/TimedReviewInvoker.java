/*
 * Repeats one SessionScreens.LabelChip call with a stored label and long timestamp, taking the
 * changed mask from $flags ORed with 1.
 */
package app.session2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.review.SessionScreens;
import app.runtime.Composables;
import androidx.compose.runtime.Composer;

public final class TimedReviewInvoker implements Function2 {
    public final int $flags;
    public final long timestamp;
    public final String label;

    public TimedReviewInvoker(int i, String str, long j) {
        this.label = str;
        this.timestamp = j;
        this.$flags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order differs from the constructor: the mask comes first, then the timestamp,
        // then the label.
        SessionScreens.LabelChip(Composables.updateChangedFlags(this.$flags | 1), this.timestamp, this.label, composer);
        return Unit.INSTANCE;
    }
}
