/*
 * Keeps the mode, enabled flag, fraction callback, fraction, header and content for
 * ComposeHelpers.ConceptMasteryPanelSlider. Each invoke makes that call with them, in constructor
 * order, with the Composer it receives and w0.r_2.L(1) as the last argument.
 */
package app.chapter;

import app.practice.ui.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class SliderInvoker implements ea.e_2 {
    public final ContentHolder mode;
    public final boolean enabled;
    public final ea.c_2 onFractionChange;
    public final float fraction;
    public final ea.e_2 header;
    public final e1.h_2 content;

    public SliderInvoker(ContentHolder mode, boolean z, ea.c_2 onFractionChange, float fraction, ea.e_2 header, e1.h_2 composableLambda, int changed) {
        this.mode = mode;
        this.enabled = z;
        this.onFractionChange = onFractionChange;
        this.fraction = fraction;
        this.header = header;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the first argument is a Composer and the
        // second a Number.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposeHelpers.ConceptMasteryPanelSlider(this.mode, this.enabled, this.onFractionChange, this.fraction, this.header, this.content, composer, w0.r_2.L(1));
        return r9.z_2.a;
    }
}
