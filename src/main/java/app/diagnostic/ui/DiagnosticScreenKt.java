package app.diagnostic.ui;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.store.DiagnosticStore;
import kotlin.jvm.functions.Function0;

/**
 * The diagnostic screen (DiagnosticScreen.kt) in the compiled form that the full graph's route
 * builder calls.
 */
public final class DiagnosticScreenKt {
    private DiagnosticScreenKt() {
    }

    public static void DiagnosticScreen(int goalId, DiagnosticStore store, Function0 onBack, Function0 onSeeProjection, Composer composer, int changed) {
        DiagnosticScreens.DiagnosticScreen(goalId, store, onBack, onSeeProjection, composer, changed);
    }
}
