/*
 * Captures the practice hub's lists, stats, loading flag and callbacks, so that a two-argument
 * composable lambda can hand them to AssignmentUiHelpers.PracticeHubScreen.
 */
package app.goal.ui;

import com.beltedex.shared.model.PracticeStats;

import java.util.List;

import r9.z_2;

import app.practice.ui.AssignmentUiHelpers;
import androidx.compose.runtime.Composer;

public final class PracticeContent implements ea.e_2 {
    public final List goals;
    public final List doubts;
    public final PracticeStats stats;
    public final boolean isLoading;
    public final ea.a_2 onBack;
    public final ea.a_2 onAddGoal;
    public final ea.c_2 onSelect;
    public final ea.a_2 onRetry;
    public final ea.a_2 onOpenDoubt;
    public final ea.a_2 onClear;
    public final ea.a_2 onCreate;
    public final ea.a_2 onFilter;
    public final ea.a_2 onMore;

    public PracticeContent(List goals, List doubts, PracticeStats stats, boolean isLoading, ea.a_2 onBack, ea.a_2 onAddGoal, ea.c_2 onSelect, ea.a_2 onRetry, ea.a_2 onOpenDoubt, ea.a_2 onClear, ea.a_2 onCreate, ea.a_2 onFilter, ea.a_2 onMore, int flags) {
        this.goals = goals; this.doubts = doubts; this.stats = stats; this.isLoading = isLoading;
        this.onBack = onBack; this.onAddGoal = onAddGoal; this.onSelect = onSelect;
        this.onRetry = onRetry; this.onOpenDoubt = onOpenDoubt; this.onClear = onClear;
        this.onCreate = onCreate; this.onFilter = onFilter; this.onMore = onMore;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The second argument is ignored and no skip check runs, so each invoke calls the screen
        // with changed flags w0.r_2.L(1).
        int changedSize2 = w0.r_2.L(1);
        // The argument order must match PracticeHubScreen's parameters. onSelect is the only
        // ea.c_2 among the callbacks; the other nine are ea.a_2.
        AssignmentUiHelpers.PracticeHubScreen(this.goals, this.doubts, this.stats, this.isLoading, this.onBack, this.onAddGoal, this.onSelect, this.onRetry, this.onOpenDoubt, this.onClear, this.onCreate, this.onFilter, this.onMore, (Composer) p1, changedSize2);
        return z_2.a;
    }
}
