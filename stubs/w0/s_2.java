// Stands in for w0.s_2, an R8 class of androidx.compose.runtime's throw helpers: b(message) is ComposerKt's
// composeImmediateRuntimeError, which throws; hands on to it.
package w0;

import androidx.compose.runtime.ComposerKt;

public final class s_2 {
    private s_2() {
    }

    public static void b(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}
