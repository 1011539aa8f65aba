/*
 * Zero-argument click handler bound to one RankedRecommendation: invoking it passes that
 * recommendation's action to the captured onClick callback and returns Unit.
 */
package app.ui3;

import app.learn.RankedRecommendation;
import kotlin.Unit;

public final class StateLambda implements ea.a_2 {
    public final int variant;
    public final ea.c_2 onClick;
    public final RankedRecommendation state;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // state is dereferenced only at call time, so a null state fails on click, not on
                // construction.
                onClick.invoke(state.action);
                break;
            default:
                onClick.invoke(state.action);
                break;
        }
        return Unit.INSTANCE;
    }

    public StateLambda(ea.c_2 onClick, RankedRecommendation state, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.state = state;
    }
}
