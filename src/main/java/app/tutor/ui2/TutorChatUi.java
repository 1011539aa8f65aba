package app.tutor.ui2;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.Composer;
import com.beltedex.shared.model.TutorAction;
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

    public static void SuggestedActionButton(TutorAction action, Function0 onTap, Composer composer, int changed) {
        TutorChatUiKt.SuggestedActionButton(action, onTap, composer, changed);
    }

    public static void CourseOptionRow(String name, String subtitle, Integer materialCount, boolean enabled, boolean loading, Function0 onSubmit, Function0 onInfo, Composer composer, int changed) {
        TutorChatUiKt.CourseOptionRow(name, subtitle, materialCount, enabled, loading, onSubmit, onInfo, composer, changed);
    }

    /** One chat turn, as the screen's restart lambda recomposes it. */
    public static void ChatTurnMessage(TutorChatStore.ChatTurn turn, boolean answering, Function1 onAction, Function1 onRephrase, Composer composer, int changed) {
        TutorChatUiKt.ChatTurnMessage(turn, answering, onAction, onRephrase, composer, changed);
    }

    /** A chat panel ([index] of [count] over its flow's latest value), as ComposeLambda1 recomposes it. */
    public static void ChatPanel(int index, int count, kotlinx.coroutines.flow.Flow state, Composer composer, int changed) {
        ChatPanelKt.ChatPanel(index, count, state, composer, changed);
    }

    public static Uri createPhotoUri(Context context) {
        return TutorChatUiKt.createPhotoUri(context);
    }
}
