package app.tutor.ui2;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.store.TutorChatStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The tutor chat screens (TutorChatUi.kt) in the compiled form that their explicit-composer
 * callers use.
 */
public final class TutorChatUi {
    private TutorChatUi() {
    }

    public static void TutorChatScreen(Integer goalId, String conceptId, TutorChatStore store, Function0 onBack, Function1 onAccept, Composer composer, int changed) {
        TutorChatUiKt.TutorChatScreen(goalId, conceptId, store, onBack, onAccept, composer, changed);
    }
}
