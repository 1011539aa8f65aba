package app.listrows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.mapcontrol.VallaVikHandler
import app.navigation.routes.rememberHaptics
import app.vallavik.ui.DragEndAction
import app.vallavik.ui.MemoryUnitCard
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.store.VallaVikStore

/**
 * A memory unit's row of the map list (ScreenContentBuilder kind 3): a tap runs DragEndAction, which plays its
 * feedback and, on the learner's own map, selects the unit into [expandedState] (the screen's memory sheet).
 */
@Composable
fun NodeRowItem(entry: Any?, handler: VallaVikHandler, storeState: MutableState<VallaVikStore.State>, expandedState: MutableState<Any?>, kind: Int) {
    val unit = entry as? MemoryUnit ?: return
    MemoryUnitCard(unit, DragEndAction(rememberHaptics(), unit, storeState, expandedState))
}
