package app.progress2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.BelteDexRepo
import com.beltedex.shared.model.MistakeEntry
import kotlinx.coroutines.launch

/**
 * The mistake journal's entries (the learner's recurring misconceptions), loaded from [repository]; the journal's
 * screen holds it as mistakes.MistakesViewModel, the name its top bar reads.
 */
open class MisconceptionsViewModel(private val repository: BelteDexRepo) : ViewModel() {
    val mistakes = mutableStateOf<List<MistakeEntry>>(emptyList())
    val loading = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    /** Loads the journal again; a failure's message (else "Failed to load mistake journal") goes to [error]. */
    fun refresh() {
        loading.value = true
        error.value = null
        viewModelScope.launch {
            try {
                mistakes.value = repository.loadMistakeJournal()
            } catch (e: Exception) {
                error.value = e.message ?: "Failed to load mistake journal"
            }
            loading.value = false
        }
    }
}
