package app.session2;

import com.beltedex.shared.model.RecentSession;

/**
 * A recent session's tap (kind 0 on its row, kind 1 on its card): hands the session's id to the list's callback,
 * which opens that session.
 */
public final class MistakeJournalContinuation implements ea.a_2 {
    public final ea.c_2 onAction;
    public final RecentSession session;
    public final int kind;

    public MistakeJournalContinuation(ea.c_2 onAction, RecentSession session, int kind) {
        this.onAction = onAction;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onAction.invoke(session.getSessionId());
        return kotlin.Unit.INSTANCE;
    }
}
