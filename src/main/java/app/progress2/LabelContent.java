/*
 * Re-runs ProgressScreensKt.countLabel with the text, background and color captured at
 * construction, so a restarted composition redraws the same label.
 */
package app.progress2;

import r9.z_2;
import androidx.compose.runtime.Composer;

public final class LabelContent implements ea.e_2 {
    public final int $$changed;
    public final long $background;
    public final long $color;
    public final String $text;

    public LabelContent(String text, long background, long color, int changed) {
        this.$text = text;
        this.$background = background;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Sets the low bit on the captured changed flags and passes the result through w0.r_2.L;
        // the changedObj argument is ignored.
        int updatedChanged = w0.r_2.L(this.$$changed | 1);
        ProgressScreensKt.countLabel(this.$text, this.$background, this.$color, composer, updatedChanged);
        return z_2.a;
    }
}
