/*
 * Turns a Goal and a selection callback into a no-argument action: invoke reads the goal's
 * resolved id, an Integer that may be null, hands it to the callback and returns the shared unit
 * value z_2.a.
 */
package app.goal.ui;

import com.beltedex.shared.model.Goal;

import r9.z_2;

/** Passes the goal's id to the selection callback. */
public final class GoalCallbackAction implements ea.a_2 {
    public final int classId;
    public final ea.c_2 onGoalSelected;
    public final Goal goal;

    public GoalCallbackAction(ea.c_2 onGoalSelected, Goal goal, int classId) {
        this.classId = classId;
        this.onGoalSelected = onGoalSelected;
        this.goal = goal;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so classId does not change the result.
        switch (this.classId) {
            case 0:
                Integer resolvedId = this.goal.getResolvedId();
                this.onGoalSelected.invoke(resolvedId);
                return z_2.a;
            default:
                Integer resolvedId2 = this.goal.getResolvedId();
                this.onGoalSelected.invoke(resolvedId2);
                return z_2.a;
        }
    }
}
