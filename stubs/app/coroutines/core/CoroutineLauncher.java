// Stands in for app.coroutines.core.CoroutineLauncher: coroutines.CoroutineLauncher (kotlinx.coroutines' launch) under
// an app package.
package app.coroutines.core;

public final class CoroutineLauncher extends coroutines.CoroutineLauncher {
    private CoroutineLauncher() {
    }
}
