/*
 * Draws a label when invoked with a Composer and an int. The stored text, foreground, background
 * and border go to MathUtils.drawLabel, along with flags derived from the stored changed value.
 */
package app.quiz;

import text.MathUtils;
import androidx.compose.runtime.Composer;

public final class LabelContent implements ea.e_2 {
    public final String text;
    public final long foreground;
    public final long background;
    public final androidx.compose.ui.graphics.Color border;
    public final int changed;

    public LabelContent(String text, long foreground, long background, androidx.compose.ui.graphics.Color border, int changed) {
        this.text = text;
        this.foreground = foreground;
        this.background = background;
        this.border = border;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lowest bit of changed is always set before the value goes through w0.r_2.L. The int
        // passed as the second argument is unboxed, but its value is not used.
        int flags = w0.r_2.L(this.changed | 1);
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        MathUtils.drawLabel(this.text, this.foreground, this.background, this.border, composer, flags);
        return r9.z_2.a;
    }
}
