package mistakes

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
import com.beltedex.shared.model.MistakeEntry
import kotlinx.coroutines.launch

/** The mistake journal: the learner's recorded misconceptions, loaded (and reloaded) from the server. */
class MistakesViewModel(private val repo: BelteDexRepo) : ViewModel() {
    val mistakes = mutableStateOf<List<MistakeEntry>>(emptyList())
    val loading = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    /** Loads the journal again; a failure's message (else "Failed to load mistake journal") goes to [error]. */
    fun refresh() {
        loading.value = true
        error.value = null
        viewModelScope.launch {
            try {
                mistakes.value = repo.loadMistakeJournal()
            } catch (e: Exception) {
                error.value = e.message ?: "Failed to load mistake journal"
            }
            loading.value = false
        }
    }
}

@Composable
fun MistakesTopBarTitle() = Text("Mistake journal")

/** The journal's top-bar action: reload. */
@Composable
fun MistakesTopBarActions(viewModel: MistakesViewModel) =
    IconButton(onClick = { viewModel.refresh() }, enabled = !viewModel.loading.value) { Icon(Icons.Filled.Refresh, "Refresh") }
