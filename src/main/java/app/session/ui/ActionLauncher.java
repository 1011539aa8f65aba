/*
 * Compose content lambda that passes its stored label, hint and item list, together with the
 * current composer, to ComposeHelpers.MicroConceptList, with the value from w0.r_2.L(55) as the
 * last argument in both switch branches, and then returns Unit.
 */
package app.session.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.practice.ui.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ActionLauncher implements Function2 {
    public final int kind;
    public final String label;
    public final String hint;
    public final List items;

    public ActionLauncher(int changedBits, int kind, String label, String hint, List items) {
        this.kind = kind;
        this.label = label;
        this.hint = hint;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        int kind = this.kind;
        // The flags argument must be an Integer: it is cast and otherwise ignored, so any other
        // type fails with ClassCastException before anything is shown.
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).getClass();
        switch (kind) {
            case 0:
                int changed = w0.r_2.L(55);
                ComposeHelpers.MicroConceptList(label, hint, items, composer, changed);
                break;
            default:
                int changedDefault = w0.r_2.L(55);
                ComposeHelpers.MicroConceptList(label, hint, items, composer, changedDefault);
                break;
        }
        return Unit.INSTANCE;
    }
}
