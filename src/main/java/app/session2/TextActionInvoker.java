/*
 * Captures the arguments of one SessionScreens.SessionSummary call (three ints, a text, an action
 * and a Modifier) and repeats it when invoked with a Composer and an int.
 */
package app.session2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.review.SessionScreens;
import app.runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextActionInvoker implements Function2 {
    public final Function0 action;
    public final int $flags;
    public final int $index;
    public final String text;
    public final Modifier modifier;
    public final int $upOrLeft;
    public final int $changed;

    public TextActionInvoker(int i, int i2, int i3, String str, Function0 function0, Modifier modifier, int i4) {
        this.$index = i;
        this.$upOrLeft = i2;
        this.$flags = i3;
        this.text = str;
        this.action = function0;
        this.modifier = modifier;
        this.$changed = i4;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The ints go out in constructor order, $index then $upOrLeft then $flags, and $changed is
        // ORed with 1 first, so 2 becomes 3.
        SessionScreens.SessionSummary(this.$index, this.$upOrLeft, this.$flags, this.text, this.action, this.modifier, composer, Composables.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
