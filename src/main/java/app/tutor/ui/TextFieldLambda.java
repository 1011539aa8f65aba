/*
 * A Compose content lambda that calls AbstractBinaryEncoder.drawActionButton with eight captured
 * values on the Composer given to invoke. The two flag ints become the changed value and the
 * trailing argument.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.ui.AbstractBinaryEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String value;
    public final androidx.compose.ui.Modifier modifier;
    public final ButtonVariant colors;
    public final ButtonSize shape;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function2 leadingIcon;
    public final ea.a_2 trailingIcon;
    public final int flags;
    public final int flags2;

    public TextFieldLambda(String value, androidx.compose.ui.Modifier modifier, ButtonVariant colors, ButtonSize shape, boolean enabled, boolean readOnly, Function2 leadingIcon, ea.a_2 trailingIcon, int flags, int flags2) {
        this.value = value;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object v, Object i) {
        Composer $composer = (Composer) v;
        ((Integer) i).intValue();
        // The argument order must match drawActionButton: value, modifier, ButtonVariant,
        // ButtonSize, enabled, readOnly, the Function2, the ea.a_2 value, then the Composer, then
        // w0.r_2.L of flags with bit 0 set, then flags2.
        int $changed = w0.r_2.L((flags) | 1);
        AbstractBinaryEncoder.drawActionButton(value, modifier, colors, shape, enabled, readOnly, leadingIcon, trailingIcon, $composer, $changed, flags2);
        return Unit.INSTANCE;
    }
}
