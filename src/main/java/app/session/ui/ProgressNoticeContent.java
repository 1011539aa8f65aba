/*
 * Builds one line of text from the segment's position and the plan's step count and passes it to
 * la_2.b. A null segment, or a total of zero or less, gives the neutral line.
 */
package app.session.ui;

import com.beltedex.shared.model.Segment;

import t0.la_2;
import androidx.compose.runtime.Composer;

/** Tells the learner how far into the plan they are, or falls back to a neutral line. */
public final class ProgressNoticeContent implements ea.e_2 {
    public final Segment segment;
    public final int totalSteps;

    public ProgressNoticeContent(Segment segment, int totalSteps) {
        this.segment = segment;
        this.totalSteps = totalSteps;
    }

    @Override
    public final Object invoke(Object obj, Object chrome) {
        Composer composer2 = (Composer) obj;
        Composer composerImpl;
        // Skips the body when the low flag bits equal 2 and the composer reports skipping.
        if ((((Number) chrome).intValue() & 3) == 2 && (composerImpl = (Composer) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String string;
            Segment segment = this.segment;
            // segmentIndex is treated as zero-based: index 2 with totalSteps 5 gives "You're 3 of
            // 5 in". A null segment yields 0, which the check below sends to the neutral line.
            int i = segment != null ? 1 + segment.segmentIndex : 0;
            int i2 = this.totalSteps;
            // Both counts must be positive. The position is not compared with the total, so index
            // 6 with a total of 5 reads "7 of 5".
            if (i2 > 0 && i > 0) {
                string = "You're " + i + " of " + i2 + " in \u2014 good stopping point, or keep going?";
            } else {
                string = "Your progress is saved either way.";
            }
            la_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        }
        return r9.z_2.a;
    }
}
