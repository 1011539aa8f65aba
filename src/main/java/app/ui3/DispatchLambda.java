/*
 * Two-argument callback that renders one card for a RankedRecommendation. Variant 0 draws
 * SessionScreens.ChoiceCard and any other value draws SessionScreens.ActionCard, each given the
 * same view model and action callback.
 */
package app.ui3;

import app.learn.RankedRecommendation;
import app.review.SessionScreens;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import w0.r_2;

public final class DispatchLambda implements ea.e_2 {
    public final int variant;
    public final RankedRecommendation viewModel;
    public final ea.c_2 onAction;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        switch (this.variant) {
            case 0: {
                // The flags handed to the card come from r_2.L(1), not from the second argument,
                // which is not read.
                int changed = r_2.L(1);
                SessionScreens.ChoiceCard(this.viewModel, this.onAction, $composer, changed);
                break;
            }
            default: {
                int changed = r_2.L(1);
                SessionScreens.ActionCard(this.viewModel, this.onAction, $composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * variant is the last parameter here but the first field assigned.
     */
    public DispatchLambda(RankedRecommendation viewModel, ea.c_2 onAction, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }
}
