package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import r9.z_2;
import t0.la_2;

/**
 * Button content that follows a busy flag: kind 19 is the display-name editor's save button
 * (ToggleSectionContent), "Saving…" while the state holds true, else "Save"; kinds 20 and 22 are the review
 * list's status row and placeholder (ReviewListContent).
 */
public final class TutorContentLambda implements Function3 {
    public final MutableState state;
    public final int kind;

    public TutorContentLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Number) changed).intValue() & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            boolean on = Boolean.TRUE.equals(state.getValue());
            // Kind 20 is the review list's status row (state: nothing found), 22 its placeholder (state: the loaded examples).
            String text = kind == 20 ? (on ? "Nothing found" : "Loading\u2026") : kind == 22 ? "No examples yet" : on ? "Saving\u2026" : "Save";
            la_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        }
        return z_2.a;
    }
}
