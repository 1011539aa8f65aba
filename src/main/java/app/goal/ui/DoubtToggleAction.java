/*
 * Toggles one doubt's selection when invoked, updating a selection set and a per-id count map held
 * in two MutableStates. The branch and the count come from values captured at construction, not
 * from current state. Invoking the same instance twice therefore repeats the same branch and
 * writes the same count.
 */
package app.goal.ui;

import com.beltedex.shared.model.Doubt;

import java.util.Map;
import java.util.Set;

import s9.c0_2;
import s9.z_2;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;

public final class DoubtToggleAction implements ea.a_2 {
    public final boolean wasSelected;
    public final Doubt doubt;
    public final int count;
    public final ea.c_2 onToggle;
    public final MutableState selectedIds;
    public final MutableState countsById;

    public DoubtToggleAction(boolean wasSelected, Doubt doubt, int count, ea.c_2 onToggle, MutableState selectedIds, MutableState countsById) {
        this.wasSelected = wasSelected; this.doubt = doubt; this.count = count;
        this.onToggle = onToggle; this.selectedIds = selectedIds; this.countsById = countsById;
    }

    @Override
    public Object invoke() {
        final String id = this.doubt.id;
        boolean selected = this.wasSelected;
        int currentCount = this.count;
        final MutableState counts = this.countsById;
        final MutableState selected2 = this.selectedIds;
        if (selected) {
            selected2.setValue(c0_2.G((Set) selected2.getValue(), id));
            // The decrement has a floor of zero: a count of 0 stays 0, and a count of 3 becomes 2.
            counts.setValue(z_2.d0((Map) counts.getValue(), new Pair(id, Math.max(0, currentCount - 1))));
        } else {
            selected2.setValue(c0_2.I((Set) selected2.getValue(), id));
            counts.setValue(z_2.d0((Map) counts.getValue(), new Pair(id, currentCount + 1)));
            // onToggle receives the id only when the doubt becomes selected; deselecting never
            // calls it.
            this.onToggle.invoke(id);
        }
        return r9.z_2.a;
    }
}
