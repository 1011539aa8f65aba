/*
 * Re-runs ProgressScreensKt.expandChevron with two captured booleans and the captured changed
 * flags, so a restarted composition redraws the chevron.
 */
package app.progress2;

import r9.z_2;
import androidx.compose.runtime.Composer;

public final class ToggleContent implements ea.e_2 {
    public final int $$changed;
    public final int $$changed1;
    public final boolean $enabled;
    public final boolean $expanded;

    public ToggleContent(int changed, int changed1, boolean enabled, boolean expanded) {
        this.$enabled = enabled;
        this.$expanded = expanded;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Only the first flags get the low bit set and pass through w0.r_2.L; the second set is
        // forwarded unchanged, and changedObj is ignored.
        int updatedChanged = w0.r_2.L(this.$$changed | 1);
        ProgressScreensKt.expandChevron(this.$enabled, this.$expanded, composer, updatedChanged, this.$$changed1);
        return z_2.a;
    }
}
