/*
 * Loads the learner's scan history into Compose state and provides the history's top-bar title and
 * refresh button. refresh sets loading before it launches a coroutine in the view model's scope;
 * that coroutine stores the result of listMyScans and then clears loading. The button is disabled
 * while loading is true.
 */
package scans

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.BelteDexRepo
import kotlinx.coroutines.launch

/** The learner's scanned questions, loaded (and reloaded) from the server. */
class ScanHistoryViewModel(private val repo: BelteDexRepo) : ViewModel() {
    val scans = mutableStateOf<List<Any?>>(emptyList())
    val loading = mutableStateOf(false)

    /**
     * Nothing loads until refresh is first called, because the view model does not load when it is
     * created.
     */
    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            scans.value = repo.listMyScans()
            loading.value = false
        }
    }
}

@Composable
fun ScanHistoryTopBarTitle() = Text("Scan history")

/** The history's top-bar action: reload. */
@Composable
fun ScanHistoryTopBarActions(viewModel: ScanHistoryViewModel) =
    IconButton(onClick = { viewModel.refresh() }, enabled = !viewModel.loading.value) { Icon(Icons.Filled.Refresh, "Refresh") }
