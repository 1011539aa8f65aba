// Stands in for t0.r_2, R8's name for androidx.compose.material3.SuggestionChipDefaults: a is its Height (a Dp as its
// float), read from the real object, whose getter javac cannot name.
package t0;

import androidx.compose.material3.SuggestionChipDefaults;

public final class r_2 {
    private r_2() {}

    public static final float a = (Float) Compiled.call(Compiled.find(SuggestionChipDefaults.class, "getHeight-D9Ej5fM", 0),
            SuggestionChipDefaults.INSTANCE);
}
