package app.studentmodel;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.store.StudentModelStore;
import kotlin.jvm.functions.Function0;

/** The student-model inspector in the compiled form that the full graph's route builder calls. */
public final class StudentModelScreens {
    private StudentModelScreens() {
    }

    public static void StudentModelScreen(int goalId, StudentModelStore store, Function0 onBack, Composer composer, int changed) {
        StudentModelContentKt.StudentModelInspector(goalId, store, onBack, composer, 0);
    }
}
