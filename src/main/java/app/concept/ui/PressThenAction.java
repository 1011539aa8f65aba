/*
 * Runs a haptic event and then a wrapped callback, as one no-argument action.
 */
package app.concept.ui;

import app.tutor.ui.AppEvent;
import app.tutor.ui.HapticFeedback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PressThenAction implements Function0 {
    public final int kind;
    public final HapticFeedback press;
    public final Function0 action;

    public PressThenAction(HapticFeedback hapticFeedback, Function0 action, int kind) {
        this.kind = kind;
        this.press = hapticFeedback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 all send PrimaryPress, and any other kind sends Toggle. Feedback is
        // performed before the wrapped action, so it has already fired if the action throws.
        switch (this.kind) {
            case 0:
                this.press.perform(AppEvent.PrimaryPress);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.press.perform(AppEvent.PrimaryPress);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.press.perform(AppEvent.PrimaryPress);
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.press.perform(AppEvent.PrimaryPress);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.press.perform(AppEvent.Toggle);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
