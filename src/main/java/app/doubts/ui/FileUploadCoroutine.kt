/*
 * Uploads a file picked by content URI, then reloads the library listing, and reports busy, error
 * and listing state through Compose state holders. The file's display name and MIME type come from
 * the content resolver, and its bytes are read fully into memory. runLocked builds a ticket from
 * the priority and the current coroutine's Job and passes it to StreamSession.claim. It then runs
 * the block under the session's mutex and afterwards clears the session's current holder only if
 * that holder is still this ticket.
 */
package app.doubts.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import app.ui.compose2.ScreenComposables
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import p.LockHandle
import p.SessionPriority
import p.StreamSession

internal suspend fun uploadFile(
    appContext: Context,
    fileUri: Uri,
    uploader: BelteDexRepo,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    captionState: MutableState<String>,
    progressState: MutableState<LibraryListingSnapshot?>,
    sharedState: MutableState<ShareLibraryGraphSignal?>,
    uploadState: MutableState<PrepAssessmentProgress?>,
) {
    // The finally block clears this flag on every exit, including the early return for an empty
    // file.
    loadingState.value = true
    errorState.value = null
    try {
        val contentResolver = appContext.contentResolver
        val mimeType =
            contentResolver.getType(fileUri) ?: "application/octet-stream"
        // This name stays if the query returns no cursor, the display-name column is missing, the
        // cursor is empty, or the name is null.
        var filename = "upload"
        contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) {
                cursor.getString(index)?.let { filename = it }
            }
        }
        // A stream that can't be opened becomes an empty array, so it gets the same error as a
        // zero-byte file.
        val bytes =
            contentResolver.openInputStream(fileUri)?.use { stream ->
                stream.readBytes()
            } ?: ByteArray(0)
        if (bytes.isEmpty()) {
            errorState.value = "Couldn't read the selected file."
            return
        }
        uploader.uploadDocument(bytes, filename, mimeType, filename, captionState.value)
        // The listing reloads only when the upload returns without throwing.
        ScreenComposables.loadLibraryDocuments(uploader, progressState, captionState, sharedState, uploadState, errorState)
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so it isn't shown as an upload error.
        throw exception
    } catch (exception: Exception) {
        errorState.value = exception.message ?: "Upload failed"
    } finally {
        loadingState.value = false
    }
}

internal suspend fun <T, R> runLocked(
    priority: SessionPriority,
    mutex: StreamSession,
    block: suspend (T) -> R,
    owner: T,
): R = coroutineScope {
    // coroutineScope always gives its block a Job, so the non-null assertion holds.
    val ticket = LockHandle(priority, coroutineContext[Job]!!)
    StreamSession.claim(mutex, ticket)
    mutex.mutex.withLock {
        try {
            block(owner)
        } finally {
            val current = mutex.current
            // Release the ticket unless another holder has already replaced it.
            while (!current.compareAndSet(ticket, null) && current.get() === ticket) {
            }
        }
    }
}
