/*
 * A no-argument action that builds one of four fixed StreakBadge values chosen by caseIndex,
 * stores it in the given BadgeStore and returns r9.z_2.a.
 */
package app.tutor.ui;

public final class BadgeUnlockAction implements ea.a_2 {
    public final int caseIndex;
    public final BadgeStore badgeState;

    public BadgeUnlockAction(BadgeStore badgeStore, int i) {
        this.caseIndex = i;
        this.badgeState = badgeStore;
    }

    @Override
    public final Object invoke() {
        // Indices 0, 1 and 2 each pick a named badge; any other index, negative ones included,
        // falls to the default seven-day streak badge.
        switch (this.caseIndex) {
            case 0:
                StreakBadge badgeQuick = new StreakBadge("Badge unlocked", "Quick Thinker", "🏅");
                BadgeStore badgeState = this.badgeState;
                badgeState.setBadge(badgeQuick);
                break;
            case 1:
                StreakBadge badge2 = new StreakBadge("Concept mastered", "Quadratic Equations", "✨");
                BadgeStore badgeState2 = this.badgeState;
                badgeState2.setBadge(badge2);
                break;
            case 2:
                StreakBadge badgeLevel5 = new StreakBadge("Level 5", "Keep going", "⭐");
                BadgeStore badgeState3 = this.badgeState;
                badgeState3.setBadge(badgeLevel5);
                break;
            default:
                // The int constructor builds the title from the day count, here 7.
                StreakBadge badge = new StreakBadge(7);
                BadgeStore badgeState4 = this.badgeState;
                badgeState4.setBadge(badge);
                break;
        }
        // Returned after every case, so invoke gives the same value whichever badge was set.
        return r9.z_2.a;
    }
}
