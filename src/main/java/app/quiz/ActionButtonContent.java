package app.quiz;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A button's content: the body of ActionButtonContent.kt that variant picks, in the order that
 * file declares them (0 solution toggle, 1 submit, 2 save and regenerate, 3 gap practice, 4 retry,
 * 5 leave, any other the microphone prompt), drawn for the captured state.
 */
public final class ActionButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public final boolean state;
    public final int variant;

    public ActionButtonContent(boolean state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (variant) {
            case 0:
                ActionButtonContentKt.SolutionToggleContent(scope, state, composer, 0);
                break;
            case 1:
                ActionButtonContentKt.SubmitAnswerContent(scope, state, composer, 0);
                break;
            case 2:
                ActionButtonContentKt.SaveRegenerateContent(scope, state, composer, 0);
                break;
            case 3:
                ActionButtonContentKt.GapPracticeContent(scope, state, composer, 0);
                break;
            case 4:
                ActionButtonContentKt.RetryButtonContent(scope, state, composer, 0);
                break;
            case 5:
                ActionButtonContentKt.LeaveButtonContent(scope, state, composer, 0);
                break;
            default:
                ActionButtonContentKt.MicrophoneButtonContent(scope, state, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
