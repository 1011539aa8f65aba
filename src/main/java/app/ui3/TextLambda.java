/*
 * Deferred call that renders SessionScreens.SectionHeader with a captured text and tag plus two
 * captured flag values. On each invocation the first flag is ORed with 1 and passed through r_2.L,
 * while the second is passed unchanged.
 */
package app.ui3;

import app.review.SessionScreens;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import w0.r_2;

public final class TextLambda implements ea.e_2 {
    public final String text;
    public final String tag;
    public final int $changed;
    public final int $changed1;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // Example: a stored $changed of 6 becomes 6 | 1 = 7 before r_2.L is applied.
        int changed = r_2.L(this.$changed | 1);
        SessionScreens.SectionHeader(this.text, tag, $composer, changed, this.$changed1);
        return Unit.INSTANCE;
    }

    public TextLambda(String text, String str, int changed, int changed2) {
        this.text = text;
        this.tag = str;
        this.$changed = changed;
        this.$changed1 = changed2;
    }
}
