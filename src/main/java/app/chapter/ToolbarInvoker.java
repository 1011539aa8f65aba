/*
 * Holds two ContentHolder modes, an enabled flag, a fraction and its change callback, a header, a
 * result callback and content. It forwards them unchanged, with the Composer from invoke and
 * w0.r_2.L(1), to ComposeHelpers.TurnPeekPanel.
 */
package app.chapter;

import app.practice.ui.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ToolbarInvoker implements ea.e_2 {
    public final ContentHolder firstMode;
    public final ContentHolder secondMode;
    public final boolean enabled;
    public final ea.c_2 onFractionChange;
    public final float fraction;
    public final ea.e_2 header;
    public final ea.c_2 onResult;
    public final e1.h_2 content;

    public ToolbarInvoker(ContentHolder firstMode, ContentHolder secondMode, boolean z, ea.c_2 onFractionChange, float fraction, ea.e_2 header, ea.c_2 onResult, e1.h_2 composableLambda, int changed) {
        this.firstMode = firstMode;
        this.secondMode = secondMode;
        this.enabled = z;
        this.onFractionChange = onFractionChange;
        this.fraction = fraction;
        this.header = header;
        this.onResult = onResult;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments go out in constructor order, so swapping firstMode and secondMode at
        // construction swaps them in this call too.
        ComposeHelpers.TurnPeekPanel(this.firstMode, this.secondMode, this.enabled, this.onFractionChange, this.fraction, this.header, this.onResult, this.content, composer, w0.r_2.L(1));
        return r9.z_2.a;
    }
}
