package app.session

import android.util.Log
import app.review.ReviewComponents
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ---------------------------------------------------------------------------
// Uncaught exception handler
// ---------------------------------------------------------------------------

/**
 * Wraps the default uncaught-exception handler with logging and persistence.
 *
 * Each crash is:
 * - Logged to logcat with tag "BelteDexCrash" (full stack trace)
 * - Written to ``context.filesDir/last_crash.txt``
 * - Passed on to the previously installed handler
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * The report is built once so logcat and the file get the same text.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val sw = StringWriter()
        throwable.printStackTrace(PrintWriter(sw))
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        val report = """
            |[$timestamp] FATAL on thread "${thread.name}"
            |${throwable::class.simpleName}: ${throwable.message}
            |$sw
        """.trimMargin()
        // Log to logcat.
        Log.e("BelteDexCrash", report)
        // Persist to file.
        try {
            val context = ReviewComponents.appContext
            // If appContext is still null, the report goes only to logcat.
            if (context != null) {
                File(context.filesDir, "last_crash.txt").writeText(report, Charsets.UTF_8)
            }
        } catch (t: Throwable) {
            Log.e("BelteDexCrash", "Failed to write crash file: ${t.message}")
        }
        // Delegation comes last so the report is persisted before the previous handler runs; with
        // none stored, nothing further happens.
        ReviewComponents.uncaughtHandler?.uncaughtException(thread, throwable)
    }
}
