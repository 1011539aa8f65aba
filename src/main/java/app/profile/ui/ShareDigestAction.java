/*
 * Builds a plain-text weekly progress message from the captured name and counts, then hands it to
 * Android's share chooser when invoked. The message is rebuilt on every call from the values
 * captured at construction.
 */
package app.profile.ui;

import android.content.Context;
import android.content.Intent;

import r9.z_2;

public final class ShareDigestAction implements ea.a_2 {
    public final String userName;
    public final int studyStreak;
    public final int sessionsThisWeek;
    public final int accuracyPercent;
    public final Context context;

    public ShareDigestAction(String str, int i, int i2, int i3, Context context) {
        this.userName = str;
        this.studyStreak = i;
        this.sessionsThisWeek = i2;
        this.accuracyPercent = i3;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        String str = this.userName;
        sb.append("\ud83d\udcda Studyloop weekly update for ".concat(str));
        sb.append("\n\n");
        int i = this.studyStreak;
        // Pluralises the unit: 1 gives "1 day", while 0 or 5 give "0 days" or "5 days".
        sb.append("\u2022 Study streak: " + i + " day" + (i == 1 ? "" : "s"));
        sb.append('\n');
        sb.append("\u2022 Sessions this week: " + this.sessionsThisWeek);
        sb.append('\n');
        int i2 = this.accuracyPercent;
        // The accuracy line is left out when the percentage is zero or negative.
        if (i2 > 0) {
            sb.append("\u2022 Practice accuracy: " + i2 + "%");
            sb.append('\n');
        }
        sb.append("\nSent from the Studyloop app.\n");
        String string = sb.toString();
        // An ACTION_SEND intent of type text/plain carries the subject and body, wrapped in a
        // chooser titled "Share weekly update".
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Studyloop weekly update — ".concat(str));
        intent.putExtra("android.intent.extra.TEXT", string);
        this.context.startActivity(Intent.createChooser(intent, "Share weekly update"));
        return z_2.a;
    }
}
