// Stands in for androidx.activity.FullyDrawnReporter (Android-only, not on Maven Central): whether the activity has
// reported itself fully drawn, read under its lock. Called members only.
package androidx.activity

class FullyDrawnReporter {
    val lock = Any()
    var completed = false
}

private val reporters = java.util.WeakHashMap<ComponentActivity, FullyDrawnReporter>()

/** The activity's reporter, made on first use, as ComponentActivity's lazy fullyDrawnReporter is. */
val ComponentActivity.fullyDrawnReporter: FullyDrawnReporter
    get() = synchronized(reporters) { reporters.getOrPut(this) { FullyDrawnReporter() } }
