/*
 * Re-invokes one of two two-string composables from ShowcaseComponents with the captured key and
 * label, chosen by mode, and returns Unit.
 */
package app.tutor.ui;

import app.ui.showcase.ShowcaseComponents;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TextLabelLambda implements Function2 {
    public final int mode;
    public final String key;
    public final String label;

    /**
     * The third argument is discarded, and the fourth becomes mode.
     */
    public TextLabelLambda(String str, String str2, int i, int i2) {
        this.mode = i2;
        this.key = str;
        this.label = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.mode;
        String str = this.key;
        String str2 = this.label;
        // Mode 0 calls LabeledText with flags 55, and any other mode calls KeyValueRow with flags
        // 7.
        switch (i) {
            case 0:
                ShowcaseComponents.LabeledText(str, str2, composer, w0.r_2.updateChangedFlags(55));
                return unit;
            default:
                ShowcaseComponents.KeyValueRow(str, str2, composer, w0.r_2.updateChangedFlags(7));
                return unit;
        }
    }
}
