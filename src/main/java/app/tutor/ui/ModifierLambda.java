/*
 * Re-invokes one of two text composables with the captured text and modifier when a Composer calls
 * it, chosen by mode, and returns Unit.
 */
package app.tutor.ui;

import app.practice.ui.AssignmentUiHelpers;
import app.ui.showcase.ShowcaseComponents;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ModifierLambda implements Function2 {
    public final int mode;
    public final String text;
    public final Modifier modifier;

    /**
     * The third argument is not kept; only the fourth is stored, as mode.
     */
    public ModifierLambda(String str, Modifier modifier, int i, int i2) {
        this.mode = i2;
        this.text = str;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.mode;
        Modifier modifier = this.modifier;
        // Mode 0 calls UppercaseLabel with flags 7, and any other value calls
        // AssignmentUiHelpers.OptionalText with flags 1.
        switch (i) {
            case 0:
                ShowcaseComponents.UppercaseLabel(this.text, modifier, composer, w0.r_2.updateChangedFlags(7));
                return unit;
            default:
                AssignmentUiHelpers.OptionalText(this.text, modifier, composer, w0.r_2.updateChangedFlags(1));
                return unit;
        }
    }
}
