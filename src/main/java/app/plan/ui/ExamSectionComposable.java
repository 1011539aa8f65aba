/*
 * Stores a composable's arguments and renders one of four targets when invoke is called with a
 * Composer. switching_field chooses the target. The first constructor takes it from its last
 * argument: 0 goes to AssessmentScreens.ExamItem, 1 to ProgressScreensKt.conceptRow and 2 to f3.o.
 * The second constructor fixes it at 3 for ComposeHelpers.SessionStatusRow. The same Object fields
 * hold a different type in each branch, so each branch's casts are valid only for the constructor
 * that produced its switching_field.
 */
package app.plan.ui;

import app.assessment.ui.AssessmentScreens;
import app.chapter.Chapter;
import app.practice.ui.ComposeHelpers;
import app.progress2.ProgressScreensKt;

import com.beltedex.shared.model.ProgressConcept;
import com.beltedex.shared.repository.PlanRecordExam;

import t0.f3;
import androidx.compose.runtime.Composer;

public final class ExamSectionComposable implements ea.e_2 {
    public final int switching_field;
    /**
     * The single boolean, forwarded unchanged to whichever target runs.
     */
    public final boolean val$currentBookmarkedSentenceId;
    public final Object val$previewTargetRef;
    public final Object val$profileReference;
    public final Object val$providerScope;
    /**
     * In branches 0 to 2 this int is passed, with bit 0 set, through w0.r_2.L. In branch 3 it is a
     * plain argument to SessionStatusRow.
     */
    public final int val$revisionEnabledTextStateChooserExpected$delegate;

    public ExamSectionComposable(Object obj, boolean z, Object obj2, Object obj3, int i, int i2) {
        this.switching_field = i2;
        this.val$previewTargetRef = obj;
        this.val$currentBookmarkedSentenceId = z;
        this.val$profileReference = obj2;
        this.val$providerScope = obj3;
        this.val$revisionEnabledTextStateChooserExpected$delegate = i;
    }

    /**
     * The int i becomes SessionStatusRow's second argument, and the Float may be null. i2 is not
     * stored.
     */
    public ExamSectionComposable(Chapter chapter, int i, boolean z, Float f, ea.a_2 function0, int i2) {
        this.switching_field = 3;
        this.val$previewTargetRef = chapter;
        this.val$revisionEnabledTextStateChooserExpected$delegate = i;
        this.val$currentBookmarkedSentenceId = z;
        this.val$profileReference = f;
        this.val$providerScope = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                PlanRecordExam planRecordExam = (PlanRecordExam) this.val$previewTargetRef;
                ea.c_2 function1 = (ea.c_2) this.val$profileReference;
                String str = (String) this.val$providerScope;
                Composer composer = (Composer) obj;
                // Sets bit 0 of the stored int before w0.r_2.L; for example, 6 becomes 7 and 7
                // stays 7.
                int i = w0.r_2.L(this.val$revisionEnabledTextStateChooserExpected$delegate | 1);
                AssessmentScreens.ExamItem(planRecordExam, this.val$currentBookmarkedSentenceId, function1, str, composer, i);
                return r9.z_2.a;
            case 1:
                ProgressConcept progressConcept = (ProgressConcept) this.val$previewTargetRef;
                ea.a_2 function0 = (ea.a_2) this.val$profileReference;
                ea.f_2 function3 = (ea.f_2) this.val$providerScope;
                Composer composer2 = (Composer) obj;
                int i2 = w0.r_2.L(this.val$revisionEnabledTextStateChooserExpected$delegate | 1);
                ProgressScreensKt.conceptRow(progressConcept, this.val$currentBookmarkedSentenceId, function0, function3, composer2, i2);
                return r9.z_2.a;
            case 2:
                ea.a_2 function02 = (ea.a_2) this.val$previewTargetRef;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.val$profileReference;
                e1.h_2 composableLambda = (e1.h_2) this.val$providerScope;
                Composer composer3 = (Composer) obj;
                int i3 = w0.r_2.L(this.val$revisionEnabledTextStateChooserExpected$delegate | 1);
                f3.o(function02, this.val$currentBookmarkedSentenceId, modifier, composableLambda, composer3, i3);
                return r9.z_2.a;
            default:
                Chapter chapter = (Chapter) this.val$previewTargetRef;
                Float f = (Float) this.val$profileReference;
                ea.a_2 function03 = (ea.a_2) this.val$providerScope;
                Composer composer4 = (Composer) obj;
                // This branch passes a fixed 1 because its stored int is a value for the screen,
                // not the one the other branches combine with bit 0.
                int i4 = w0.r_2.L(1);
                ComposeHelpers.SessionStatusRow(chapter, this.val$revisionEnabledTextStateChooserExpected$delegate, this.val$currentBookmarkedSentenceId, f, function03, composer4, i4);
                return r9.z_2.a;
        }
    }
}
