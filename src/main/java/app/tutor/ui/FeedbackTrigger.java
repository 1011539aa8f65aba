/*
 * A no-argument action that plays one haptic event on the given HapticFeedback, picked by
 * caseIndex, and returns r9.z_2.a.
 */
package app.tutor.ui;

public final class FeedbackTrigger implements ea.a_2 {
    public final int caseIndex;
    public final HapticFeedback handler;

    public FeedbackTrigger(HapticFeedback haptic, int i) {
        this.caseIndex = i;
        this.handler = haptic;
    }

    @Override
    public final Object invoke() {
        // Index 6 and any value outside 0 to 6 repeat earlier events: 6 plays PrimaryPress like 0,
        // and the default, negative indices included, plays Toggle like 1.
        switch (this.caseIndex) {
            case 0:
                this.handler.playFeedback(AppEvent.PrimaryPress);
                break;
            case 1:
                this.handler.playFeedback(AppEvent.Toggle);
                break;
            case 2:
                this.handler.playFeedback(AppEvent.Success);
                break;
            case 3:
                this.handler.playFeedback(AppEvent.SoftReject);
                break;
            case 4:
                this.handler.playFeedback(AppEvent.DragThreshold);
                break;
            case 5:
                this.handler.playFeedback(AppEvent.VoiceListenStart);
                break;
            case 6:
                this.handler.playFeedback(AppEvent.PrimaryPress);
                break;
            default:
                this.handler.playFeedback(AppEvent.Toggle);
                break;
        }
        return r9.z_2.a;
    }
}
