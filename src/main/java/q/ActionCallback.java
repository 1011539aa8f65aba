package q;

/**
 * The micro-check card's retry: runs the retry only when retrying is allowed (kind 3, the one the
 * card makes).
 */
public final class ActionCallback implements ea.a_2 {
    public final boolean allowed;
    public final ea.a_2 action;

    public ActionCallback(boolean allowed, ea.a_2 action, int kind) {
        this.allowed = allowed;
        this.action = action;
    }

    @Override
    public Object invoke() {
        if (allowed) action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
