// Stands in for app.core.StartMode, an app-package copy of kotlin.LazyThreadSafetyMode: its constants hand on to
// Kotlin's own.
package app.core;

import kotlin.LazyThreadSafetyMode;

public final class StartMode {
    private StartMode() {
    }

    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
}
