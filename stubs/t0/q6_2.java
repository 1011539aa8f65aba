// Stands in for t0.q6_2, R8's name for androidx.compose.material3.OutlinedTextFieldKt: OutlinedTextField(String) in
// compiled form as R8 left it (readOnly, prefix, suffix, supportingText, interactionSource and the third $changed word
// dropped; those parameters at their defaults); hands on to the real OutlinedTextField.
package t0;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class q6_2 {
    private q6_2() {}

    private static final MethodHandle FIELD = Compiled.find(OutlinedTextFieldKt.class, "OutlinedTextField", 28, 0, String.class);
    private static final int DROPPED = 1 << 4 | 1 << 10 | 1 << 11 | 1 << 12 | 1 << 20;

    /** OutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon,
     *  isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors) */
    public static void b(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, Shape shape, TextFieldColors colors, Composer composer,
            int changed, int changed1, int defaults) {
        Compiled.call(FIELD, value, onValueChange, modifier, enabled, false, textStyle, label, placeholder, leadingIcon,
                trailingIcon, null, null, null, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
                maxLines, minLines, null, shape, colors, composer, changed, changed1, 0, defaults | DROPPED);
    }
}
