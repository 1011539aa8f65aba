package app.practice.ui;

import androidx.compose.runtime.Composer;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;

/** The assignments list in the compiled form that the full graph's route builder calls. */
public final class AssignmentComposables {
    private AssignmentComposables() {
    }

    public static void AssignmentListScreen(int changed, Function0 onBack, BelteDexRepo repository, Composer composer) {
        AssignmentListContentKt.AssignmentListContent(onBack, repository, composer, 0);
    }
}
