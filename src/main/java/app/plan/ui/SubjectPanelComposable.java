/*
 * Captures arguments for one of three screens and renders it when invoke receives a Composer. Each
 * constructor fixes val$previousParameterAccess: 0 goes to AssessmentScreens.TopicConceptList, 1
 * to f3.m and 2 to AuthScreensKt.ResetPasswordScreen. The Object fields change type per
 * constructor, so each cast in invoke holds only for its own branch. Every branch passes its own
 * fixed constant through w0.r_2.L.
 */
package app.plan.ui;

import app.assessment.ui.AssessmentScreens;
import app.auth.AuthScreensKt;

import com.beltedex.shared.repository.ScopeSubject;

import java.util.Set;

import t0.f3;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;

public final class SubjectPanelComposable implements ea.e_2 {
    /**
     * Fixed by the constructor that ran. Any value other than 0 or 1 reaches the
     * ResetPasswordScreen branch.
     */
    public final int val$previousParameterAccess;
    public final Object val$serviceCount;
    public final ea.a_2 val$surface;
    public final boolean val$topic;
    public final boolean val$topicDetails;
    /**
     * A Set in branch 0, a Modifier in branch 1 and a String in branch 2.
     */
    public final Object val$topicLike;
    /**
     * An ea.e_2 in branch 0, a DatePickerColors in branch 1 and an ea.a_2 in branch 2.
     */
    public final Object val$topicSummary;
    /**
     * An ea.c_2 in branch 0 and 2 and a String in branch 1.
     */
    public final Object val$topicSummary$1;

    /**
     * The trailing int is not stored. The fixed constant in invoke is used instead.
     */
    public SubjectPanelComposable(ScopeSubject scopeSubject, boolean z, boolean z2, Set set, ea.c_2 function1, ea.a_2 function0, ea.e_2 function2, int i) {
        this.val$previousParameterAccess = 0;
        this.val$serviceCount = scopeSubject;
        this.val$topic = z;
        this.val$topicDetails = z2;
        this.val$topicLike = set;
        this.val$topicSummary$1 = function1;
        this.val$surface = function0;
        this.val$topicSummary = function2;
    }

    public SubjectPanelComposable(String str, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, ea.a_2 function0, String str2, DatePickerColors icon, int i) {
        this.val$previousParameterAccess = 1;
        this.val$serviceCount = str;
        this.val$topicLike = modifier;
        this.val$topic = z;
        this.val$topicDetails = z2;
        this.val$surface = function0;
        this.val$topicSummary$1 = str2;
        this.val$topicSummary = icon;
    }

    public SubjectPanelComposable(String str, boolean z, String str2, boolean z2, ea.c_2 function1, ea.a_2 function0, ea.a_2 function02, int i) {
        this.val$previousParameterAccess = 2;
        this.val$serviceCount = str;
        this.val$topic = z;
        this.val$topicLike = str2;
        this.val$topicDetails = z2;
        this.val$topicSummary$1 = function1;
        this.val$surface = function0;
        this.val$topicSummary = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.val$previousParameterAccess) {
            case 0:
                // Each branch uses its own constant: 1572865 here, 49 for f3.m and 1597441 for the
                // reset screen.
                int i = w0.r_2.L(1572865);
                Composer composer = (Composer) obj;
                AssessmentScreens.TopicConceptList((ScopeSubject) this.val$serviceCount, this.val$topic, this.val$topicDetails, (Set) this.val$topicLike, (ea.c_2) this.val$topicSummary$1, this.val$surface, (ea.e_2) this.val$topicSummary, composer, i);
                return r9.z_2.a;
            case 1:
                int i2 = w0.r_2.L(49);
                Composer composer2 = (Composer) obj;
                f3.m((String) this.val$serviceCount, (androidx.compose.ui.Modifier) this.val$topicLike, this.val$topic, this.val$topicDetails, this.val$surface, (String) this.val$topicSummary$1, (DatePickerColors) this.val$topicSummary, composer2, i2);
                return r9.z_2.a;
            default:
                int i3 = w0.r_2.L(1597441);
                Composer composer3 = (Composer) obj;
                AuthScreensKt.ResetPasswordScreen((String) this.val$serviceCount, this.val$topic, (String) this.val$topicLike, this.val$topicDetails, (ea.c_2) this.val$topicSummary$1, this.val$surface, (ea.a_2) this.val$topicSummary, composer3, i3);
                return r9.z_2.a;
        }
    }
}
