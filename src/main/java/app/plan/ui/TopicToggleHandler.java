/*
 * Selection toggle for one item. When invoked with a Boolean, it replaces the selectedIds set with
 * the result of s9.c0_2.I when true or s9.c0_2.G when false, using the item's id, then calls
 * setBooleanState3 on refreshFlag with true. Mode 0 treats the item as a PlanRecordExam keyed by
 * its int exam id, boxed to Integer; any other mode treats it as a ScopeSubject keyed by its
 * String subject id.
 */
package app.plan.ui;

import app.assessment.ui.AssessmentScreens;
import com.beltedex.shared.repository.PlanRecordExam;
import com.beltedex.shared.repository.ScopeSubject;
import kotlin.jvm.functions.Function1;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class TopicToggleHandler implements Function1 {
    public final int mode;
    public final Object item;
    public final MutableState selectedIds;
    public final MutableState refreshFlag;

    public TopicToggleHandler(Object item, MutableState selectedIds, MutableState refreshFlag,
            int mode) {
        this.mode = mode;
        this.item = item;
        this.selectedIds = selectedIds;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                // arg must be a non-null Boolean; null fails on unboxing before the set is
                // changed.
                boolean selected = (Boolean) arg;
                int id = ((PlanRecordExam) item).getExamId();
                MutableState selectedIds = this.selectedIds;
                // The id is boxed with Integer.valueOf, so this set holds Integer values, which
                // matches the contains check in PlanItemRenderer.
                selectedIds.setValue(selected
                    ? s9.c0_2.I((Set) selectedIds.getValue(), Integer.valueOf(id))
                    : s9.c0_2.G((Set) selectedIds.getValue(), Integer.valueOf(id)));
                // The refresh flag is set after the selection update, on both select and deselect.
                AssessmentScreens.setBooleanState3(refreshFlag, true);
                return Unit.INSTANCE;
            }
            default: {
                boolean selected2 = (Boolean) arg;
                // Here item must be a ScopeSubject, or the cast throws ClassCastException before
                // anything is written.
                String key = ((ScopeSubject) item).getSubjectId();
                MutableState selectedIds2 = this.selectedIds;
                selectedIds2.setValue(selected2
                    ? s9.c0_2.I((Set) selectedIds2.getValue(), key)
                    : s9.c0_2.G((Set) selectedIds2.getValue(), key));
                AssessmentScreens.setBooleanState3(refreshFlag, true);
                return Unit.INSTANCE;
            }
        }
    }
}
