/*
 * Bundles the arguments of MathUtils.handleFlaggedAction (a flag, an ea.a_2, an ea.e_2 and three
 * MutableState values) and replays that call on each no-argument invoke, then returns r9.z_2.a.
 * The fold selector is stored, but both switch branches make the same call, so its value does not
 * change the outcome.
 */
package app.quiz;

import util.MathUtils;
import androidx.compose.runtime.MutableState;

public final class FlaggedAction implements ea.a_2 {
    public final boolean flagged;
    public final ea.a_2 dispatchMessage;
    public final ea.e_2 displayText;
    public final MutableState initSearch;
    public final MutableState applyStyle;
    public final MutableState handleExport;
    public final int fold;

    public FlaggedAction(boolean flagged, ea.a_2 dispatchMessage, ea.e_2 displayText, MutableState initSearch, MutableState applyStyle, MutableState handleExport, int fold) {
        this.fold = fold;
        this.flagged = flagged;
        this.dispatchMessage = dispatchMessage;
        this.displayText = displayText;
        this.initSearch = initSearch;
        this.applyStyle = applyStyle;
        this.handleExport = handleExport;
    }

    @Override
    public final Object invoke() {
        switch (fold) {
            case 0:
                MathUtils.handleFlaggedAction(flagged, dispatchMessage, displayText, initSearch, applyStyle, handleExport);
                return r9.z_2.a;
            default:
                MathUtils.handleFlaggedAction(flagged, dispatchMessage, displayText, initSearch, applyStyle, handleExport);
                return r9.z_2.a;
        }
    }
}
