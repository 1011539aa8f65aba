/*
 * Holds the arguments for one of three screen composables and calls it later from invoke with the
 * Composer it is given. Each constructor fixes classId at 0, 1 or 2 and spreads its parameters
 * over seven shared slots. invoke switches on classId, reads the slots back, casts them to the
 * types that constructor stored and passes them in the callee's parameter order. A constructor's
 * slot layout and its invoke case must change together, or the casts throw ClassCastException.
 */
package app.progress2;

import app.repo.BelteDexRepo;
import app.review.SessionScreens;
import app.subscription.ui.SubscriptionUi;
import r9.z_2;
import androidx.compose.runtime.Composer;
import kotlin.Function;

public final class DeferredScreenAction implements ea.e_2 {

    public final int classId;
    /**
     * firstArg and secondArg hold an ea.a_2 in all three layouts, so invoke passes them without a
     * cast.
     */
    public final ea.a_2 firstArg;
    public final ea.a_2 secondArg;
    /**
     * thirdArg is Object because it holds a BelteDexRepo for classId 1 and an ea.a_2 for classIds
     * 0 and 2.
     */
    public final Object thirdArg;
    public final Function fourthArg;
    public final Function fifthArg;
    /**
     * sixthArg holds the ProgressTreeUiState for classId 0, the String for classId 1, or the sixth
     * ea.a_2 for classId 2.
     */
    public final Object sixthArg;
    /**
     * seventhArg holds the ea.f_2 for classId 0, the second ea.c_2 for classId 1 and the seventh
     * ea.a_2 for classId 2.
     */
    public final Function seventhArg;

    public DeferredScreenAction(ProgressTreeUiState progressTreeUiState, ea.a_2 function0, ea.a_2 function02, ea.a_2 function03, ea.a_2 function04, ea.f_2 function3, ea.a_2 function05, int i) {
        this.classId = 0;
        this.sixthArg = progressTreeUiState;
        this.firstArg = function0;
        this.secondArg = function02;
        this.thirdArg = function03;
        this.fourthArg = function04;
        this.seventhArg = function3;
        this.fifthArg = function05;
    }

    public DeferredScreenAction(String str, BelteDexRepo belteDexRepo, ea.a_2 function0, ea.e_2 function2, ea.c_2 function1, ea.c_2 function12, ea.a_2 function02, int i) {
        this.classId = 1;
        this.sixthArg = str;
        this.thirdArg = belteDexRepo;
        this.firstArg = function0;
        this.fourthArg = function2;
        this.fifthArg = function1;
        this.seventhArg = function12;
        this.secondArg = function02;
    }

    public DeferredScreenAction(ea.a_2 function0, ea.a_2 function02, ea.a_2 function03, ea.a_2 function04, ea.a_2 function05, ea.a_2 function06, ea.a_2 function07, int i) {
        this.classId = 2;
        this.firstArg = function0;
        this.secondArg = function02;
        this.thirdArg = function03;
        this.sixthArg = function06;
        this.fourthArg = function04;
        this.fifthArg = function05;
        this.seventhArg = function07;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                Object obj3 = this.sixthArg;
                Object obj4 = this.thirdArg;
                Object obj5 = this.fourthArg;
                Object obj6 = this.seventhArg;
                Object obj7 = this.fifthArg;
                ea.a_2 function0 = this.firstArg;
                ea.a_2 function02 = this.secondArg;
                int iUpdateChangedFlags = w0.r_2.L(9);
                // Case 0 passes 9 to w0.r_2.L while the other two cases pass 1. The arguments come
                // out in constructor order: state, firstArg, secondArg, thirdArg, fourthArg, then
                // the ea.f_2 from seventhArg, then fifthArg.
                ProgressScreensKt.progressScreen((ProgressTreeUiState) obj3, function0, function02, (ea.a_2) obj4, (ea.a_2) obj5, (ea.f_2) obj6, (ea.a_2) obj7, composer, iUpdateChangedFlags);
                break;
            case 1:
                Object obj8 = this.sixthArg;
                Object obj9 = this.thirdArg;
                Object obj10 = this.fourthArg;
                Object obj11 = this.fifthArg;
                Object obj12 = this.seventhArg;
                ea.a_2 function03 = this.firstArg;
                ea.a_2 function04 = this.secondArg;
                int iUpdateChangedFlags2 = w0.r_2.L(1);
                SessionScreens.ReviewScreen((String) obj8, (BelteDexRepo) obj9, function03, (ea.e_2) obj10, (ea.c_2) obj11, (ea.c_2) obj12, function04, composer, iUpdateChangedFlags2);
                break;
            default:
                Object obj13 = this.thirdArg;
                Object obj14 = this.fourthArg;
                Object obj15 = this.fifthArg;
                Object obj16 = this.sixthArg;
                Object obj17 = this.seventhArg;
                ea.a_2 function05 = this.firstArg;
                ea.a_2 function06 = this.secondArg;
                int iUpdateChangedFlags3 = w0.r_2.L(1);
                SubscriptionUi.SubscriptionDialogContent(function05, function06, (ea.a_2) obj13, (ea.a_2) obj14, (ea.a_2) obj15, (ea.a_2) obj16, (ea.a_2) obj17, composer, iUpdateChangedFlags3);
                break;
        }
        return z_2.a;
    }
}
