// Stands in for w0.l_2 = androidx.compose.runtime.Composer.Companion: a = Composer.Empty, the marker
// of an empty slot.
package w0;

import androidx.compose.runtime.Composer;

public final class l_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private l_2() {
    }
}
