/*
 * Wraps an McVerdict that may be null. On invoke it passes to w0.r_2.B either whether a verdict is
 * present (selector 0) or, for any other selector, the verdict's chosen answer, or null when there
 * is no verdict.
 */
package app.quiz;

import com.beltedex.shared.store.McVerdict;

public final class VerdictAnswerAction implements ea.a_2 {
    public final McVerdict hsv;
    public final int iterator;

    public VerdictAnswerAction(McVerdict mcVerdict, int iterator) {
        this.iterator = iterator;
        hsv = mcVerdict;
    }

    @Override
    public final Object invoke() {
        int i = iterator;
        McVerdict mcVerdict = hsv;
        switch (i) {
            case 0:
                return w0.r_2.B(mcVerdict != null);
            default:
                return w0.r_2.B(mcVerdict != null ? mcVerdict.getChosenAnswer() : null);
        }
    }
}
