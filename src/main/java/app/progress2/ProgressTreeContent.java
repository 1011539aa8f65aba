/*
 * Defers drawing a ProgressTreeResponse along with its select and toggle callbacks. invoke casts
 * its first argument to a Composer. It calls ProgressScreensKt.recommendationsSection when classId
 * is 0, and treeContent for classId 1 or any other value. The stored changedFlags are folded into
 * the final int argument each callee receives.
 */
package app.progress2;

import com.beltedex.shared.model.ProgressTreeResponse;
import r9.z_2;
import androidx.compose.runtime.Composer;

public final class ProgressTreeContent implements ea.e_2 {

    public final int classId;
    public final int changedFlags;
    public final ea.f_2 onToggle;
    public final ea.a_2 onSelect;
    public final ProgressTreeResponse response;

    public ProgressTreeContent(ProgressTreeResponse progressTreeResponse, ea.a_2 function0, ea.f_2 function3, int i, int i2) {
        this.classId = i2;
        this.response = progressTreeResponse;
        this.onSelect = function0;
        this.onToggle = function3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                // changedFlags | 1 always sets the lowest bit before w0.r_2.L sees it: a stored 0
                // becomes 1, a stored 6 becomes 7, and an odd value stays as it is.
                int iUpdateChangedFlags = w0.r_2.L(this.changedFlags | 1);
                ProgressScreensKt.recommendationsSection(this.response, this.onSelect, this.onToggle, composer, iUpdateChangedFlags);
                return z_2.a;

            case 1:
                int iUpdateChangedFlags2 = w0.r_2.L(this.changedFlags | 1);
                ProgressScreensKt.treeContent(this.response, this.onSelect, this.onToggle, composer, iUpdateChangedFlags2);
                return z_2.a;

            default:
                int iUpdateChangedFlags3 = w0.r_2.L(this.changedFlags | 1);
                ProgressScreensKt.treeContent(this.response, this.onSelect, this.onToggle, composer, iUpdateChangedFlags3);
                return z_2.a;
        }
    }
}
