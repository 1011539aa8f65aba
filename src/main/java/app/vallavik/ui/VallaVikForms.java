package app.vallavik.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** The brain map (VallaVikScreen.kt) in its compiled form, for the explicit-composer caller. */
final class VallaVikForms {
    private VallaVikForms() {
    }

    static void brainMap(int studentId, Function0 onBack, Function0 onAction, Composer composer, int changed) {
        VallaVikScreenKt.BrainMapScreen(studentId, onBack, onAction, composer, 0);
    }
}
