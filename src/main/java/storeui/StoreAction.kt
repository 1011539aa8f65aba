package storeui

import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.SessionStore

/**
 * A notebook tab pick in the form the chapter picker builds it (StoreAction(store, state, current, 23)):
 * the same callback as CallbackDispatcher's case 23 (switchTab), under the name these callers give it.
 * It logs the switch and opens the chosen page; re-picking the current one, or picking none, goes back to
 * following the lesson, and a key without a page opens "main".
 */
class StoreAction(
    val store: SessionStore,
    val notebookState: NotebookStore.NotebookState,
    val currentKey: String?,
    variant: Int,
) : (String?) -> Unit {
    override fun invoke(key: String?) {
        // The event is logged for every call, with null keys recorded as empty strings.
        store.recordUiEvent("tab_switch", mapOf("from" to (notebookState.displayKey ?: ""), "to" to (key ?: "")))
        val pageKey = if (key == null || key == currentKey) null
        else if (notebookState.pages.any { it.key == key }) key else NotebookStore.MAIN_KEY
        store.notebook.pickPage(pageKey)
    }
}
