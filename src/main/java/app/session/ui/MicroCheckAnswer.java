package app.session.ui;

import com.beltedex.shared.voice.SnapshotMicroCheck;

/**
 * The micro-check card's answer callbacks bound to their check (MicroCheckContent's kinds 4 and 5):
 * kind 4 hands a picked option on as (check id, option index, option), kind 5 a typed answer as
 * (check id, answer, [answer]).
 */
public final class MicroCheckAnswer implements ea.e_2 {
    public final ea.f_2 callback;
    public final SnapshotMicroCheck check;
    public final int kind;

    public MicroCheckAnswer(ea.f_2 callback, SnapshotMicroCheck check, int kind) {
        this.callback = callback;
        this.check = check;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object answer, Object index) {
        if (kind == 4) return callback.invoke(check.getCheckId(), index, answer);
        return callback.invoke(check.getCheckId(), answer, java.util.Collections.singletonList(answer));
    }
}
