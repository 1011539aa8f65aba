/*
 * Opens a study plan item's concept after haptic feedback. It passes the item's subject, concept
 * id and concept name to a three-argument callback.
 */
package app.concept.ui;

import app.tutor.ui.AppEvent;
import app.tutor.ui.HapticFeedback;
import com.beltedex.shared.repository.StudyPlanItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class StudyPlanItemAction implements Function0 {
    public final int kind;
    public final HapticFeedback press;
    public final Function3 onOpen;
    public final StudyPlanItem item;

    public StudyPlanItemAction(HapticFeedback hapticFeedback, Function3 onOpen, StudyPlanItem studyPlanItem, int kind) {
        this.kind = kind;
        this.press = hapticFeedback;
        this.onOpen = onOpen;
        this.item = studyPlanItem;
    }

    @Override
    public final Object invoke() {
        String title;
        // Both branches behave the same, and PrimaryPress is performed before onOpen runs. A null
        // concept name is replaced by an empty string, so onOpen never receives a null title. The
        // subject and concept id are passed exactly as the item returns them.
        if (this.kind != 0) {
            this.press.perform(AppEvent.PrimaryPress);
            StudyPlanItem studyPlanItem = this.item;
            String subjectId = studyPlanItem.getSubject();
            String conceptId = studyPlanItem.getConceptId();
            title = studyPlanItem.getConceptName();
            this.onOpen.invoke(subjectId, conceptId, title == null ? "" : title);
            return Unit.INSTANCE;
        }
        this.press.perform(AppEvent.PrimaryPress);
        StudyPlanItem studyPlanItem2 = this.item;
        String subjectId2 = studyPlanItem2.getSubject();
        String conceptId2 = studyPlanItem2.getConceptId();
        title = studyPlanItem2.getConceptName();
        this.onOpen.invoke(subjectId2, conceptId2, title == null ? "" : title);
        return Unit.INSTANCE;
    }
}
