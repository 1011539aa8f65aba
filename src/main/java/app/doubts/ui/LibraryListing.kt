package app.doubts.ui

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import app.ui.compose2.ScreenComposables
import com.beltedex.shared.model.LibraryDocument
import com.beltedex.shared.model.LibraryFolder
import kotlin.coroutines.cancellation.CancellationException

/** The library's documents in the open folder (uploadFile's listing state). */
typealias LibraryListingSnapshot = List<LibraryDocument>

/** The library's folders. */
typealias ShareLibraryGraphSignal = List<LibraryFolder>

/** The open folder. */
typealias PrepAssessmentProgress = LibraryFolder

/**
 * Loads the library (LibraryScaffold; uploadFile after an upload): the documents matching [search] in the folder
 * whose id [folderId] holds (all when null, the unfiled ones when blank), the folders and the open one among them;
 * a failure goes to [error].
 */
suspend fun ScreenComposables.loadLibraryDocuments(
    repository: BelteDexRepo,
    listing: MutableState<LibraryListingSnapshot?>,
    folderId: MutableState<out String?>,
    folders: MutableState<ShareLibraryGraphSignal?>,
    openFolder: MutableState<PrepAssessmentProgress?>,
    error: MutableState<String?>,
    search: String? = null,
) {
    try {
        listing.value = repository.listDocuments(folderId.value, search, 50).documents
        val all = repository.listLibraryFolders()
        folders.value = all
        openFolder.value = all.firstOrNull { it.id == folderId.value }
        error.value = null
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        error.value = e.message ?: "Couldn't load the library"
    }
}
