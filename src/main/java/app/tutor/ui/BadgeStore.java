package app.tutor.ui;

public final class BadgeStore {
    /**
     * Starts out with null; every setBadge call replaces the value.
     */
    public final w0.g1_2 state = w0.r_2.B(null);

    public final void setBadge(StreakBadge streakBadge) {
        this.state.setValue(streakBadge);
    }
}
