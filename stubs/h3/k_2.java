// Stands in for h3.k_2, R8's name for androidx.compose.ui.text.style.TextAlign: the box of an align value (the compiled
// constructor, which javac does not see); the object is the real TextAlign.
package h3;

import androidx.compose.ui.text.style.TextAlign;
import java.lang.invoke.MethodHandle;
import t0.Compiled;

public final class k_2 {
    private k_2() {}

    private static final MethodHandle BOX = Compiled.find(TextAlign.class, "box-impl", 1);

    public static TextAlign of(int value) {
        return (TextAlign) Compiled.call(BOX, value);
    }
}
