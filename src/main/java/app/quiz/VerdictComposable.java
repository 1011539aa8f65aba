/*
 * Captures sixteen values for a MathUtils.verdictContent call so that the call can be replayed
 * through ea.e_2's two-argument invoke. invoke casts the first argument to Composer and ignores
 * the second. It passes the first fourteen constructor values in constructor order, then the
 * Composer and two ints derived from selectWord and defaultFlags, and returns r9.z_2.a. Because
 * the two orders line up, a new value must go into the same position in both the constructor and
 * the call.
 */
package app.quiz;

import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.store.McVerdict;
import com.beltedex.shared.voice.SnapshotMicroCheck;
import util.MathUtils;
import androidx.compose.runtime.Composer;

public final class VerdictComposable implements ea.e_2 {
    public final McVerdict invalidSnapshot;
    public final ea.e_2 displayText;
    public final ea.a_2 speechBusy;
    public final ea.a_2 getCharactersBeforeCursor;
    public final SnapshotMicroCheck microCheckingName;
    public final GradeResult onHoveringChanged;
    public final androidx.compose.ui.Modifier title;
    public final boolean sleep;
    public final int selectWord;
    public final ea.e_2 updateName;
    public final int defaultFlags;
    public final ea.a_2 initSearch;
    public final ea.a_2 applyStyle;
    public final ea.a_2 visible;
    public final int dec;
    public final boolean show;

    public VerdictComposable(SnapshotMicroCheck microCheckingName, ea.e_2 updateName, ea.e_2 displayText, ea.a_2 getCharactersBeforeCursor, androidx.compose.ui.Modifier title, GradeResult onHoveringChanged, int dec, McVerdict invalidSnapshot, ea.a_2 speechBusy, boolean show, boolean sleep, ea.a_2 applyStyle, ea.a_2 initSearch, ea.a_2 visible, int selectWord, int defaultFlags) {
        this.microCheckingName = microCheckingName;
        this.updateName = updateName;
        this.displayText = displayText;
        this.getCharactersBeforeCursor = getCharactersBeforeCursor;
        this.title = title;
        this.onHoveringChanged = onHoveringChanged;
        this.dec = dec;
        this.invalidSnapshot = invalidSnapshot;
        this.speechBusy = speechBusy;
        this.show = show;
        this.sleep = sleep;
        this.applyStyle = applyStyle;
        this.initSearch = initSearch;
        this.visible = visible;
        this.selectWord = selectWord;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // selectWord | 1 forces the lowest bit on before w0.r_2.L is called; for example, a
        // selectWord of 6 is passed as 7, and 7 stays 7.
        int changed = w0.r_2.L(selectWord | 1);
        // defaultFlags goes to w0.r_2.L unchanged, without that extra bit.
        int changedDefaults = w0.r_2.L(defaultFlags);
        MathUtils.verdictContent(microCheckingName, updateName, displayText, getCharactersBeforeCursor, title, onHoveringChanged, dec, invalidSnapshot, speechBusy, show, sleep, applyStyle, initSearch, visible, composer, changed, changedDefaults);
        return r9.z_2.a;
    }
}
