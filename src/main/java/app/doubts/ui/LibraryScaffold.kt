/*
 * Keeps the library screen's state in remembered MutableStates that the loader, the uploader and
 * the body share, so a change made by one part shows in the others. A LaunchedEffect reloads
 * documents and folders when the search text or the chosen folder changes. The picker passes a
 * chosen file to uploadFile, and the body, top bar and upload label are remembered over those same
 * states.
 */
package app.doubts.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.repo.BelteDexRepo
import app.ui.compose.ComposeContentLambda
import app.ui.compose2.ScreenComposables
import com.beltedex.shared.model.LibraryFolder
import kotlinx.coroutines.launch

/**
 * The document library (ScreenComposables.ScaffoldWithBackNav): "Library" and Back on top (ComposeContentLambda 4);
 * the body is PlanScreenLambda's kind 0 (the search field, the All / Unfiled / folder chips, the documents with the
 * ask card, "No documents" while there are none), loaded again as the search or the folder changes; Upload
 * (app.dashboard.ScreenContentLambda 1) picks a file and hands it to uploadFile, as RecomposeLambda's picker does.
 */
@Composable
fun LibraryScaffold(onBack: () -> Unit, repository: BelteDexRepo) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val search = remember { mutableStateOf("") }
    // Null shows all documents and a blank id shows the unfiled ones, as loadLibraryDocuments
    // reads it.
    val folder = remember { mutableStateOf<String?>(null) }
    val folders = remember { mutableStateOf<ShareLibraryGraphSignal?>(null) }
    val openFolder = remember { mutableStateOf<PrepAssessmentProgress?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Starts true, and this function clears it only after a load finishes; later reloads don't set
    // it back.
    val loading = remember { mutableStateOf(true) }
    val uploading = remember { mutableStateOf(false) }
    val documents = remember { mutableStateOf<LibraryListingSnapshot?>(emptyList()) }
    val question = remember { mutableStateOf("") }
    val asking = remember { mutableStateOf(false) }
    val answer = remember { mutableStateOf("") }
    val failure = remember { mutableStateOf<String?>(null) }
    // A change to either key cancels the running load and starts a new one. loadLibraryDocuments
    // rethrows the cancellation, so a stale load writes no error.
    LaunchedEffect(search.value, folder.value) {
        ScreenComposables.loadLibraryDocuments(repository, documents, folder, folders, openFolder, error, search.value)
        loading.value = false
    }
    @Suppress("UNCHECKED_CAST")
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch {
            uploadFile(context, uri, repository, uploading, error, folder as MutableState<String>, documents, folders, openFolder)
        }
    }
    // Rebuilt only when scope, repository or context change. The states passed in are the same
    // remembered objects, so the body still reads their current values.
    val body = remember(scope, repository, context) {
        PlanScreenLambda(scope, repository, context, search, folder, folders, error, loading, documents, question, asking, answer, failure)
    }
    val topBar = remember(onBack) { ComposeContentLambda(onBack, 4) }
    val uploadLabel = remember { app.dashboard.ScreenContentLambda(uploading, 1) }
    Scaffold(
        topBar = { topBar.invoke(currentComposer, 0) },
        floatingActionButton = {
            ExtendedFloatingActionButton(onClick = { if (!uploading.value) picker.launch(arrayOf("*/*")) }) { uploadLabel(currentComposer, 0) }
        },
    ) { padding -> body(padding, currentComposer, 0) }
}
