/*
 * Adapts a doubts list and its callbacks into a two-argument composable lambda that draws either
 * the assignment list or the filter screen from AssignmentUiHelpers. The constructor used fixes
 * kind, and kind decides both which helper invoke calls and which callback type it casts callback
 * to.
 */
package app.goal.ui;

import java.util.List;

import r9.z_2;

import app.practice.ui.AssignmentUiHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Function;

public final class DoubtsListContent implements ea.e_2 {
    public final int kind;
    public final List doubts;
    public final boolean expanded;
    public final String title;
    public final ea.a_2 onBack;
    public final ea.c_2 onSelect;
    public final Function callback; // ea.c_2 or ea.f_2 depending on kind
    public final ea.a_2 onDismiss;

    /** Construct a kind=0 (assignment list) lambda. */
    public DoubtsListContent(List doubts, boolean expanded, String title, ea.a_2 onBack, ea.c_2 onSelect, ea.c_2 callback, ea.a_2 onDismiss, int kind) {
        this.kind = 0;
        this.doubts = doubts; this.expanded = expanded; this.title = title; this.onBack = onBack; this.onSelect = onSelect;
        this.callback = callback; this.onDismiss = onDismiss;
    }

    /** Construct a kind=1 (DoubtsFilterScreen) lambda. */
    public DoubtsListContent(List doubts, boolean expanded, String title, ea.a_2 onBack, ea.f_2 callback, ea.a_2 onDismiss, ea.c_2 onSelect, int kind) {
        this.kind = 1;
        this.doubts = doubts; this.expanded = expanded; this.title = title; this.onBack = onBack;
        this.callback = callback; this.onDismiss = onDismiss; this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second invoke argument is ignored and no skip check runs here, so every call reaches
        // a helper with changed flags w0.r_2.L(1).
        int changedSize = w0.r_2.L(1);
        if (kind == 0) {
            // Kind 0 passes onSelect before callback and casts callback to ea.c_2, matching what
            // its constructor stored.
            AssignmentUiHelpers.renderAssignmentList(this.doubts, this.expanded, this.title, this.onBack, this.onSelect, (ea.c_2) this.callback, this.onDismiss, composer, changedSize);
        } else {
            // Only the kind-1 constructor stores an ea.f_2 in callback, so this cast matches that
            // constructor; this branch also passes onSelect last.
            AssignmentUiHelpers.DoubtsFilterScreen(this.doubts, this.expanded, this.title, this.onBack, (ea.f_2) this.callback, this.onDismiss, this.onSelect, composer, changedSize);
        }
        return z_2.a;
    }
}
