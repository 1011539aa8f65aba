/*
 * Keeps the current StreakBadge in an observable state slot that starts as null; setBadge replaces
 * it.
 */
package app.tutor.ui;

import androidx.compose.runtime.MutableState;

public final class BadgeStore {
    public final MutableState state = w0.r_2.B(null);

    public final void setBadge(StreakBadge streakBadge) {
        this.state.setValue(streakBadge);
    }
}
