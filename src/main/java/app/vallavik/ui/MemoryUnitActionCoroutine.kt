package app.vallavik.ui

import androidx.compose.runtime.MutableState
import app.learn.MemoryUnitAction
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.store.VallaVikStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One action of the brain map's memory sheet on [unit], launched by DeferredAction: kind 0 hides the unit from the
 * tutor (a hidden one is unhidden), kind 1 marks it incorrect and kind 2 deletes it, through VallaVikStore.actOnUnit
 * on the map [vallaVikId]. The sheet, open while [dismissState] holds the unit, is closed first.
 */
class MemoryUnitActionCoroutine private constructor(
    private val unit: MemoryUnit,
    private val store: VallaVikStore,
    private val vallaVikId: Int,
    private val dismissState: MutableState<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** Hide or unhide. The continuation slot of the compiled form is not used. */
    constructor(unit: MemoryUnit, store: VallaVikStore, vallaVikId: Int, dismissState: MutableState<Any?>, completion: Continuation<*>?) :
        this(unit, store, vallaVikId, dismissState, 0)

    /** Kind 1 (mark incorrect) or 2 (delete). */
    constructor(store: VallaVikStore, vallaVikId: Int, unit: MemoryUnit, dismissState: MutableState<Any?>, completion: Continuation<*>?, kind: Int) :
        this(unit, store, vallaVikId, dismissState, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val action = when (kind) {
            0 -> if (unit.hiddenFromTutor) MemoryUnitAction.Unhide else MemoryUnitAction.Hide
            1 -> MemoryUnitAction.MarkIncorrect
            else -> MemoryUnitAction.Delete
        }
        dismissState.value = null
        store.actOnUnit(vallaVikId, unit.unitId, action)
    }
}
