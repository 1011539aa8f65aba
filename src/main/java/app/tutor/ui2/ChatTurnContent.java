/*
 * Renders one chat turn's text. invoke takes a composer and change flags and returns early when it
 * can skip; otherwise it calls drawMathText with the turn's text, 14 and 10 padding, size 14 and
 * the theme's primary colour.
 */
package app.tutor.ui2;

import kotlin.jvm.functions.Function2;
import app.theme.ThemeColors;
import app.ui.AbstractBinaryEncoder;

import com.beltedex.shared.store.TutorChatStore;

import kotlin.Unit;

import layout.ColumnLayouts;

import modifiers.ModifierCompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ChatTurnContent implements Function2 {
    public final TutorChatStore.ChatTurn turn;

    public ChatTurnContent(TutorChatStore.ChatTurn chatTurn) {
        this.turn = chatTurn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping needs two things: the low two flag bits must equal 2, and the composer must
        // report that it is skipping. For example, flags 6 (binary 110) give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String text = this.turn.getText();
        long primaryColor = ThemeColors.primaryColor(composer);
        AbstractBinaryEncoder.drawMathText(text, ColumnLayouts.padding(ModifierCompanion.INSTANCE, 14, 10), 14.0f, primaryColor, null, 0.0f, composer, 432, 48);
        return Unit.INSTANCE;
    }
}
