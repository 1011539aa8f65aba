package app.mapcontrol

import com.beltedex.shared.store.VallaVikStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Undoes the last memory action of the map list (ScreenContentBuilder kind 3) on the store, for one learner's map. */
class VallaVikHandler(private val scope: CoroutineScope, private val store: VallaVikStore, private val vallaVikId: Int) {
    fun undo() {
        scope.launch { store.undoLast(vallaVikId) }
    }
}
