/*
 * Turns a tap on a recommendation into haptic feedback, followed by routing that recommendation
 * with the currently selected index. The routing itself is done by
 * AbstractBinaryEncoder.routeRecommendation, which receives the three callbacks as stored.
 */
package app.concept.ui;

import app.tutor.ui.AppEvent;
import app.tutor.ui.HapticFeedback;
import app.ui.AbstractBinaryEncoder;
import com.beltedex.shared.model.Recommendation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;

public final class RecommendationAction implements Function0 {
    public final int kind;
    public final HapticFeedback press;
    public final Recommendation recommendation;
    public final Function3 onSelect;
    public final Function4 onStart;
    public final Function1 onDismiss;
    public final MutableIntState counter;

    public RecommendationAction(HapticFeedback hapticFeedback, Recommendation recommendation, Function3 onSelect, Function4 onStart, Function1 onDismiss, MutableIntState counter, int kind) {
        this.kind = kind;
        this.press = hapticFeedback;
        this.recommendation = recommendation;
        this.onSelect = onSelect;
        this.onStart = onStart;
        this.onDismiss = onDismiss;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so kind only chooses the branch. The index is read from
        // the MutableIntState at tap time, not at construction, so a selection changed after the
        // action was built still counts. The press feedback always comes first.
        if (this.kind != 0) {
            this.press.perform(AppEvent.PrimaryPress);
            int selectedIndex = ((MutableIntState) this.counter).getIntValue();
            AbstractBinaryEncoder.routeRecommendation(this.recommendation, selectedIndex, this.onSelect, this.onStart, this.onDismiss);
            return Unit.INSTANCE;
        }
        this.press.perform(AppEvent.PrimaryPress);
        int selectedIndex2 = ((MutableIntState) this.counter).getIntValue();
        AbstractBinaryEncoder.routeRecommendation(this.recommendation, selectedIndex2, this.onSelect, this.onStart, this.onDismiss);
        return Unit.INSTANCE;
    }
}
