package app.progress2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.BelteDexRepo
import com.beltedex.shared.model.MistakeEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The mistake journal's entries (the learner's recurring misconceptions), loaded from [repository]. */
class MisconceptionsViewModel(private val repository: BelteDexRepo) : ViewModel() {
    private val entriesState = MutableStateFlow<List<MistakeEntry>>(emptyList())
    val entries: StateFlow<List<MistakeEntry>> = entriesState.asStateFlow()

    /** Loads the journal again; a failed load leaves an empty list. */
    fun refresh() {
        viewModelScope.launch { entriesState.value = repository.loadMistakeJournal() }
    }
}
