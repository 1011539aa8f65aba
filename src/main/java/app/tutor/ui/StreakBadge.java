/*
 * Holds a reward badge's title, subtitle and emoji, with a second constructor that builds a streak
 * badge from a day count.
 */
package app.tutor.ui;

import app.navigation.routes.AppHelpers;

/**
 * Reward badge model.
 */
public final class StreakBadge {
    public final String title;
    public final String subtitle;
    public final String emoji;

    public StreakBadge(String str, String str2, String str3) {
        this.title = str;
        this.subtitle = str2;
        this.emoji = str3;
    }

    public StreakBadge(int streakDays) {
        // The subtitle and emoji are fixed; only the title depends on streakDays, through
        // AppHelpers.concatIntString.
        this(AppHelpers.concatIntString(streakDays, "-day streak!"), "You're on fire", "🔥");
    }
}
