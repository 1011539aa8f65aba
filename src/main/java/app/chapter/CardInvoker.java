/*
 * Holds the ten values for a ComposeHelpers.RecommendationCard2 call and makes that call with them
 * each time it is invoked with a Composer. The first invoke argument must be a Composer and the
 * second a Number, or the casts throw ClassCastException before anything is composed.
 */
package app.chapter;

import app.practice.ui.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class CardInvoker implements ea.e_2 {
    public final ContentHolder mode;
    public final ea.c_2 onFractionChange;
    public final ea.e_2 header;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final ea.a_2 onOpen;
    public final ea.a_2 onClose;
    public final ea.c_2 onSelect;
    public final ea.c_2 onToggle;
    public final e1.h_2 content;

    public CardInvoker(ContentHolder mode, ea.c_2 onFractionChange, ea.e_2 header, androidx.compose.ui.Modifier modifier, boolean z, ea.a_2 onOpen, ea.a_2 onClose, ea.c_2 onSelect, ea.c_2 onToggle, e1.h_2 composableLambda, int changed) {
        this.mode = mode;
        this.onFractionChange = onFractionChange;
        this.header = header;
        this.modifier = modifier;
        this.enabled = z;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The last argument comes from a fixed constant, not from any field, so every invoke
        // passes the same value no matter which values were stored.
        int compositeKey = w0.r_2.L(918749185);
        ComposeHelpers.RecommendationCard2(this.mode, this.onFractionChange, this.header, this.modifier, this.enabled, this.onOpen, this.onClose, this.onSelect, this.onToggle, this.content, composer, compositeKey);
        return r9.z_2.a;
    }
}
