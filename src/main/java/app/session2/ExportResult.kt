package app.session2

import android.net.Uri

/** What exporting a session review as a PDF came to: the saved file, or the message to show instead. */
sealed interface ExportResult

/** The PDF was saved as [fileName] at [uri], in the shared Downloads when [inDownloads], else in the app's own files. */
data class SavedResult(val fileName: String, val uri: Uri, val inDownloads: Boolean) : ExportResult {
    val isDownload: Boolean get() = inDownloads
}

/** Nothing was saved; [message] tells the learner why. */
data class FailedResult(val message: String) : ExportResult
