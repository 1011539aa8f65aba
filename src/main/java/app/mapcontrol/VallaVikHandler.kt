package app.mapcontrol

import app.learn.MemoryUnitAction
import com.beltedex.shared.store.VallaVikStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the map list's memory actions (ScreenContentBuilder kind 3) on the store, for one learner's map. */
class VallaVikHandler(private val scope: CoroutineScope, private val store: VallaVikStore, private val vallaVikId: Int) {
    fun act(unitId: String, action: MemoryUnitAction) {
        scope.launch { store.actOnUnit(vallaVikId, unitId, action) }
    }

    fun undo() {
        scope.launch { store.undoLast(vallaVikId) }
    }
}
