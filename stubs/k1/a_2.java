// Stand-in for R8's k1.a_2 = androidx.compose.ui.ComposedModifierKt (materializeModifier is published for
// inline Layout, so only Java can reach it); hands on to the real function.
package k1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {}

    public static Modifier c(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
