/*
 * Compose content lambda for one tutor chat turn: the turn's text is converted with
 * MathDisplay.toDisplay and passed to la_2.b with the primary text color and a size built from 13,
 * unless Compose's skip check allows the body to be skipped.
 */
package app.session.ui;

import com.beltedex.shared.store.TutorChatStore;
import com.beltedex.shared.util.MathDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import t0.la_2;
import theme.McColorsKt;
import androidx.compose.runtime.Composer;

public final class ChatTurnBubble implements Function2 {
    public final TutorChatStore.ChatTurn turn;

    public ChatTurnBubble(TutorChatStore.ChatTurn turn) {
        this.turn = turn;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        Composer composerImpl;
        // When the low two flag bits equal 2 and the composer reports skipping, skipToGroupEnd
        // keeps the previous output instead of converting the text again.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String text = MathDisplay.INSTANCE.toDisplay(turn.getText());
            long textColor = McColorsKt.getPrimaryText(composer);
            long fontSize = f2.f_2.T(13);
            la_2.b(text, v.a2_2.i(v.c_2.z(k1.o_2.a, 12), 0.0F, 200, 1), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 24624, 0, 262120);
        }
        return Unit.INSTANCE;
    }
}
