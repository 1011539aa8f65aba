// Stands in for app.compose.runtime.Composables: runtime.Composables (androidx.compose.runtime statics) under an app
// package, with the sp unit (androidx.compose.ui.unit.TextUnitKt, f2.f_2) that R8 merged into it.
package app.compose.runtime;

public final class Composables extends runtime.Composables {
    private Composables() {
    }

    /** n.sp as a packed TextUnit */
    public static long sp(int value) {
        return f2.f_2.T(value);
    }
}
