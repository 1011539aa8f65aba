package app.session.ui;

import com.beltedex.shared.model.Segment;

import t0.la_2;
import androidx.compose.runtime.Composer;

/**
 * Step-progress line for the end-session chooser. When the segment is known
 * and the plan total is above zero it reads
 * "You're N of M in — good stopping point, or keep going?"; otherwise it
 * shows "Your progress is saved either way."
 */
public final class StepProgressNotice implements ea.e_2 {
    public final Segment segment;
    public final int totalSteps;

    public StepProgressNotice(Segment segment, int totalSteps) {
        this.segment = segment;
        this.totalSteps = totalSteps;
    }

    @Override
    public final Object invoke(Object obj, Object chrome) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        if ((((Number) chrome).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Segment segment = this.segment;
            int i = segment != null ? 1 + segment.segmentIndex : 0;
            int i2 = this.totalSteps;
            // Falls back when either count is zero or negative. A null segment counts as zero.
            String message = (i2 <= 0 || i <= 0) ? "Your progress is saved either way." : "You're " + i + " of " + i2 + " in \u2014 good stopping point, or keep going?";
            la_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return r9.z_2.a;
    }
}
