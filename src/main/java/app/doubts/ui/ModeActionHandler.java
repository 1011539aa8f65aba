/*
 * Draws one of three full screens as a composable body, chosen by mode. Each screen receives the
 * stored callback and repository together with the composer taken from the first argument.
 */
package app.doubts.ui;

import app.assessment.ui.UiHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.practice.ui.AssignmentUiHelpers;
import app.repo.BelteDexRepo;
import app.runtime.Composables;
import androidx.compose.runtime.Composer;
import app.ui.compose2.ScreenComposables;

public final class ModeActionHandler implements Function2 {
    public final int mode;
    public final Function0 callback;
    public final BelteDexRepo model;

    /**
     * The int argument is ignored and mode is fixed at 2, so handlers built this way always take
     * the default branch to AssignmentListScreen.
     */
    public ModeActionHandler(Function0 function0, BelteDexRepo belteDexRepo, int i) {
        this.mode = 2;
        this.model = belteDexRepo;
        this.callback = function0;
    }

    @Override // app.audio.callback.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Mode 0 shows the library and 1 the plan's week (the other screen of this shape, onBack
        // and repository); anything else shows the assignment list. All use group key 1.
        switch (mode) {
            case 0:
                ScreenComposables.ScaffoldWithBackNav(Composables.groupKey(1), callback, model, (Composer) obj);
                return Unit.INSTANCE;
            case 1:
                // HubScreen takes the composer before the group key, the reverse of the other two
                // calls.
                app.assessment.ui.AssessmentScreens.HubScreen(callback, model, (Composer) obj, Composables.groupKey(1));
                return Unit.INSTANCE;
            default:
                app.practice.ui.AssignmentComposables.AssignmentListScreen(Composables.groupKey(1), callback, model, (Composer) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Here the last argument sets mode, and the third int is not stored.
     */
    public ModeActionHandler(BelteDexRepo belteDexRepo, Function0 function0, int i, int mode) {
        this.mode = mode;
        this.model = belteDexRepo;
        this.callback = function0;
    }
}
