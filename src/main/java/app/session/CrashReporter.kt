package app.session

import android.content.Context
import android.os.Build
import android.util.Log
import app.ui.util.BooleanState
import app.ui.util.Composables
import com.beltedex.shared.util.PlatformHttpClient
import org.json.JSONObject
import java.io.File

// ---------------------------------------------------------------------------
// Crash report storage
// ---------------------------------------------------------------------------

/**
 * Holds the last crash report and uploads it.
 */
object CrashReporter {
    /** Last crash report text, or null if there is none to upload. */
    var lastCrashReport: String? = null

    /** Observable upload flag, initially false. */
    val uploadEnabled: BooleanState = Composables.booleanState(false)

    /** True once an upload has been attempted in this process. */
    var uploadStarted = false

    /**
     * Builds the User-Agent for the crash-report upload POST from the
     * manufacturer, model, Android version and SDK level.
     */
    @JvmStatic
    fun userAgent(): String =
        "BelteDex-Android/1.12.0 (" +
            "${Build.MANUFACTURER} ${Build.MODEL}; " +
            "Android ${Build.VERSION.RELEASE}; " +
            "SDK ${Build.VERSION.SDK_INT})"

    /**
     * Best-effort POST of the crash report to ``$base/api/client-errors``.
     *
     * Only one attempt is made per process. Any exception is logged and ignored.
     * On a 2xx response the in-memory report is cleared and ``last_crash.txt``
     * is deleted; otherwise both are kept.
     */
    suspend fun uploadCrashReport(context: Context, base: String) {
        val stackTrace = lastCrashReport ?: return
        if (uploadStarted) return
        // Set before the blank-base check and the request, so a skipped or failed attempt is never
        // retried in this process.
        uploadStarted = true
        if (base.isBlank()) return

        try {
            // The first non-blank line becomes the message; an all-blank report gives an empty
            // message.
            val firstLine = stackTrace.lines().firstOrNull { it.isNotBlank() }.orEmpty()
            val payload = JSONObject().apply {
                // Message is capped at 500 characters and stack at 2000; longer text is truncated,
                // not split.
                put("message", firstLine.take(500))
                put("source", "android.uncaught_exception")
                put("stack", stackTrace.take(2000))
                put("path", "app://android/1.12.0")
                put("ua", userAgent())
            }.toString()
            val client = PlatformHttpClient()
            // Trailing slashes are dropped, so a base ending in '/' still gives one slash before
            // api.
            val endpoint = base.trimEnd('/') + "/api/client-errors"
            val response = client.post(
                endpoint,
                payload,
                mapOf("Content-Type" to "application/json"),
            )
            android.util.Log.i(
                "BelteDexCrash",
                "crash report upload status=${response.statusCode}",
            )
            // A non-2xx status keeps both the report and the file; with uploadStarted set, no
            // retry happens until the next process.
            if (response.statusCode !in 200..299) {
                return
            }
            // Clear in-memory state on success.
            lastCrashReport = null
        } catch (e: Exception) {
            // Upload failed; the file stays on disk.
            android.util.Log.w("BelteDexCrash", "crash report upload failed: ${e::class.qualifiedName}: ${e.message}")
            // Returning here skips the file deletion below.
            return
        }
        // Remove the on-disk copy after a successful upload.
        runCatching { File(context.filesDir, "last_crash.txt").delete() }
    }
}
