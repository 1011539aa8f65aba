// Stands in for app.audio.task.HostActivity, androidx.activity's ComponentActivity under an app name (its
// report-fully-drawn executor, DrawSyncExecutor, draws on it): the alias is the activity stand-in, and
// completionState is its fully-drawn reporter.
package app.audio.task

import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.fullyDrawnReporter

typealias HostActivity = ComponentActivity

val ComponentActivity.completionState: Lazy<FullyDrawnReporter> get() = lazyOf(fullyDrawnReporter)
