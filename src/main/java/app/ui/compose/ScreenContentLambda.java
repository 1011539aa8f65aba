/*
 * Renders one of six composables chosen by variant from an item, a boolean flag and two further
 * values held as Object and Function. invoke casts those fields to the types the chosen composable
 * needs, so a mismatched non-null value fails the cast with ClassCastException. The first
 * constructor fixes variant 5, while the other two take variant as their last argument and differ
 * in how the trailing values map to callback and extra.
 */
package app.ui.compose;

import app.askquestion.AskQuestionComponents;
import app.subscription.ui.SubscriptionUi;
import app.tutor.ui2.TutorChatUi;
import app.ui.compose2.ScreenComposables;

import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.repository.Competition;
import com.beltedex.shared.repository.CompetitionEnterResult;
import com.beltedex.shared.store.TutorChatStore;

import r9.z_2;

import w0.r_2;
import androidx.compose.runtime.Composer;
import kotlin.Function;

public final class ScreenContentLambda implements ea.e_2 {
    public final int variant;
    /**
     * Cast per variant: Competition for 0, ChatTurn for 1, GradeResult for 2, String for 3 and 4,
     * and Integer otherwise.
     */
    public final Object item;
    /**
     * Cast to ea.a_2 in every variant except 1, where it is an ea.c_2.
     */
    public final Function callback;
    /**
     * Cast to CompetitionEnterResult for variant 0, ea.c_2 for 1 and Modifier for 3, and to ea.a_2
     * for 2, 4 and the default.
     */
    public final Object extra;
    public final boolean flag;

    // Always builds the usage panel variant.
    public ScreenContentLambda(Integer item, ea.a_2 callback, ea.a_2 extra, boolean flag, int flags) {
        this.variant = 5;
        this.item = item;
        this.callback = callback;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * Puts obj2 in extra and function in callback; this is the form variants 0, 1 and 3 need,
     * because their extra is not an ea.a_2.
     */
    public ScreenContentLambda(Object obj, boolean z, Object obj2, Function function, int flags, int variant) {
        this.variant = variant;
        this.item = obj;
        this.flag = z;
        this.extra = obj2;
        this.callback = function;
    }

    /**
     * Both trailing values must be ea.a_2, which matches variants 2, 4 and the default; the first
     * goes to callback and the second to extra.
     */
    public ScreenContentLambda(Object obj, boolean z, ea.a_2 function0, ea.a_2 function02, int flags, int variant) {
        this.variant = variant;
        this.item = obj;
        this.flag = z;
        this.callback = function0;
        this.extra = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Competition competition = (Competition) this.item;
                CompetitionEnterResult competitionEnterResult = (CompetitionEnterResult) this.extra;
                ea.a_2 function0 = (ea.a_2) this.callback;
                Composer composer = (Composer) obj;
                CompeteScreens.competitionCard(competition, this.flag, competitionEnterResult, function0, composer, r_2.L(1));
                return z_2.a;
            case 1:
                Object obj3 = this.item;
                // extra is handed to ChatTurnMessage before callback, the reverse of the order in
                // which the fields are read.
                ea.c_2 function1 = (ea.c_2) this.extra;
                ea.c_2 function12 = (ea.c_2) this.callback;
                Composer composer2 = (Composer) obj;
                TutorChatUi.ChatTurnMessage((TutorChatStore.ChatTurn) obj3, this.flag, function1, function12, composer2, r_2.L(1));
                return z_2.a;
            case 2:
                GradeResult gradeResult = (GradeResult) this.item;
                ea.a_2 function02 = (ea.a_2) this.callback;
                ea.a_2 function03 = (ea.a_2) this.extra;
                Composer composer3 = (Composer) obj;
                // Only this branch passes 385 to r_2.L; variant 3 passes 7 and the rest pass 1.
                ScreenComposables.GradeResultBadge(gradeResult, this.flag, function02, function03, composer3, r_2.L(385));
                return z_2.a;
            case 3:
                String str = (String) this.item;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                ea.a_2 function04 = (ea.a_2) this.callback;
                Composer composer4 = (Composer) obj;
                ScreenComposables.ChoiceButton(str, this.flag, modifier, function04, composer4, r_2.L(7));
                return z_2.a;
            case 4:
                String str2 = (String) this.item;
                ea.a_2 function05 = (ea.a_2) this.callback;
                ea.a_2 function06 = (ea.a_2) this.extra;
                Composer composer5 = (Composer) obj;
                AskQuestionComponents.ErrorContent(str2, this.flag, function05, function06, composer5, r_2.L(1));
                return z_2.a;
            // Reached by variant 5 and by any other value outside 0 to 4. Unlike the other
            // branches, this one passes the flag last, after both actions.
            default:
                Integer num = (Integer) this.item;
                ea.a_2 function07 = (ea.a_2) this.callback;
                ea.a_2 function08 = (ea.a_2) this.extra;
                Composer composer6 = (Composer) obj;
                SubscriptionUi.UsagePanel(num, function07, function08, this.flag, composer6, r_2.L(1));
                return z_2.a;
        }
    }
}
