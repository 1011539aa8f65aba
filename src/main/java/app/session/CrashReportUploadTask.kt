package app.session

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * The start's crash-report upload, which BelteDexApp launches on the IO dispatcher: case 16 of
 * app.concept.ui.SuspendTask, R8's merge of many unrelated suspend lambdas that does not compile
 * yet, as a task of its own. Reads the crash file left behind by the previous run; a non-blank
 * report is logged, kept in memory and flagged for upload before the upload is attempted.
 */
class CrashReportUploadTask(private val app: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val report: String? = try {
            val crashFile = File(app.filesDir, "last_crash.txt")
            if (crashFile.exists()) crashFile.readText() else null
        } catch (e: Throwable) {
            null
        }
        // An empty or whitespace-only file is neither logged nor flagged.
        if (!report.isNullOrBlank()) {
            Log.e("StudyAppCrash", "PREVIOUS RUN ENDED IN A FATAL — report follows\n$report")
            CrashReporter.lastCrashReport = report
            CrashReporter.uploadEnabled.value = true
        }
        // The upload call runs whether or not a report was found in this run.
        CrashReporter.uploadCrashReport(app, ApiConfig.baseUrl)
    }
}
