// Stands in for app.runtime.Composables: runtime.Composables (androidx.compose.runtime statics) under an app package.
package app.runtime;

public final class Composables extends runtime.Composables {
    private Composables() {
    }
}
