/*
 * Replays a call to AssignmentUiHelpers.ExpandableSection. It uses a title, a list, an
 * ArtifactMeta, an expanded flag, a toggle function, a Modifier, two labels and a count, all fixed
 * at construction, plus the Composer given to invoke.
 */
package app.chapter;

import ink.path.ArtifactMeta;
import app.practice.ui.AssignmentUiHelpers;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class TextFieldInvoker implements ea.e_2 {
    public final int variant;
    public final String title;
    public final List items;
    public final ArtifactMeta meta;
    public final boolean expanded;
    public final ea.a_2 onToggle;
    public final androidx.compose.ui.Modifier modifier;
    public final String firstLabel;
    public final String secondLabel;
    public final int count;

    /**
     * The final int becomes the variant that invoke switches on, and the int named i is stored as
     * the count.
     */
    public TextFieldInvoker(String str, List list, ArtifactMeta artifactMeta, boolean z, ea.a_2 function0, androidx.compose.ui.Modifier modifier, String str2, String str3, int i, int changed, int i2) {
        this.variant = i2;
        this.title = str;
        this.items = list;
        this.meta = artifactMeta;
        this.expanded = z;
        this.onToggle = function0;
        this.modifier = modifier;
        this.firstLabel = str2;
        this.secondLabel = str3;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with w0.r_2.L(1), so no variant value changes what is
        // composed.
        switch (this.variant) {
            case 0: {
                // If the first argument is not a Composer or the second is not a Number, the casts
                // throw ClassCastException before anything is composed.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AssignmentUiHelpers.ExpandableSection(this.title, this.items, this.meta, this.expanded, this.onToggle, this.modifier, this.firstLabel, this.secondLabel, this.count, composer, w0.r_2.L(1));
                return r9.z_2.a;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AssignmentUiHelpers.ExpandableSection(this.title, this.items, this.meta, this.expanded, this.onToggle, this.modifier, this.firstLabel, this.secondLabel, this.count, composer2, w0.r_2.L(1));
                return r9.z_2.a;
            }
        }
    }
}
