/*
 * Recomposition entry for a step index: classId 0 draws the exam readiness view from
 * SessionScreenKt, and any other value draws the assignment step indicator.
 */
package app.session.ui;

import app.practice.ui.AssignmentUiHelpers;
import androidx.compose.runtime.Composer;

public final class StepActions implements ea.e_2 {
    public final int classId;
    public final int $stepIndex;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.classId;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                // Both branches pass fixed flags built from 1 rather than stored ones.
                SessionScreenKt.drawExamReadiness(this.$stepIndex, composer, w0.r_2.L(1));
                return r9.z_2.a;
            default:
                AssignmentUiHelpers.StepIndicator(this.$stepIndex, composer, w0.r_2.L(1));
                return r9.z_2.a;
        }
    }

    public StepActions(int stepIndex, int changed, int classId) {
        this.classId = classId;
        this.$stepIndex = stepIndex;
    }
}
