package app.listrows

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.learn.MemoryUnitAction
import app.mapcontrol.VallaVikHandler
import app.vallavik.ui.MemoryUnitCard
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.store.VallaVikStore

/** A memory unit's row of the map list (ScreenContentBuilder kind 3): a tap expands it, and on the learner's own map an expanded row offers hide and delete. */
@Composable
fun NodeRowItem(entry: Any?, handler: VallaVikHandler, storeState: MutableState<VallaVikStore.State>, expandedState: MutableState<Any?>, kind: Int) {
    val unit = entry as? MemoryUnit ?: return
    MemoryUnitCard(unit) { expandedState.value = if (expandedState.value == unit.unitId) null else unit.unitId }
    if (expandedState.value == unit.unitId && storeState.value.viewerIsSelf) {
        Row {
            TextButton(onClick = { handler.act(unit.unitId, if (unit.hiddenFromTutor) MemoryUnitAction.Unhide else MemoryUnitAction.Hide) }) {
                Text(if (unit.hiddenFromTutor) "Unhide" else "Hide from tutor")
            }
            TextButton(onClick = { handler.act(unit.unitId, MemoryUnitAction.Delete) }) { Text("Delete") }
        }
    }
}
