// Stands in for app.subscription.ui.e_2, R8's name (under an app package) for androidx.tracing.Trace, an Android-only
// library that Maven Central lacks: isEnabled (v) and beginSection (k), handed on to the framework's android.os.Trace.
package app.subscription.ui;

import android.os.Trace;

public final class e_2 {
    private e_2() {
    }

    public static boolean v() {
        return Trace.isEnabled();
    }

    public static void k(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
