/*
 * Captures the arguments for MathUtils.handleTextAction (a string, a flag, an ea.a_2, an ea.e_2
 * and three MutableState values) and replays that call each time its no-argument invoke runs,
 * returning r9.z_2.a. The string is the first constructor argument but is passed last in the call.
 */
package app.quiz;

import util.MathUtils;
import androidx.compose.runtime.MutableState;

public final class TextAction implements ea.a_2 {
    public final String sec;
    public final boolean flagged;
    public final ea.a_2 dispatchMessage;
    public final ea.e_2 displayText;
    public final MutableState initSearch;
    public final MutableState applyStyle;
    public final MutableState handleExport;
    public final int fold;

    public TextAction(String sec, boolean flagged, ea.a_2 dispatchMessage, ea.e_2 displayText, MutableState initSearch, MutableState applyStyle, MutableState handleExport, int fold) {
        this.fold = fold;
        this.sec = sec;
        this.flagged = flagged;
        this.dispatchMessage = dispatchMessage;
        this.displayText = displayText;
        this.initSearch = initSearch;
        this.applyStyle = applyStyle;
        this.handleExport = handleExport;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and the default make the same call, so fold does not change the result; the
        // state objects are passed on as they are, so any change made through them reaches every
        // other holder.
        switch (fold) {
            case 0:
                MathUtils.handleTextAction(flagged, dispatchMessage, displayText, initSearch, applyStyle, handleExport, sec);
                return r9.z_2.a;
            case 1:
                MathUtils.handleTextAction(flagged, dispatchMessage, displayText, initSearch, applyStyle, handleExport, sec);
                return r9.z_2.a;
            default:
                MathUtils.handleTextAction(flagged, dispatchMessage, displayText, initSearch, applyStyle, handleExport, sec);
                return r9.z_2.a;
        }
    }
}
