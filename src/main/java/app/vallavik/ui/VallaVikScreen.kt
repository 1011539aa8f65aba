@file:JvmName("VallaVikScreenKt")

package app.vallavik.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.navigation.routes.AppScreens
import app.navigation.routes.GraphBPage
import app.navigation.routes.ListRow
import app.theme.AppTheme
import app.theme.BelteDexColors
import app.theme.ThemeColors
import app.ui.compose.asMutableState
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.store.VallaVikStore

/** Route brain_map/{studentId} in the form that the route builder calls with an explicit composer. */
fun VallaVikScreen(studentId: Int, onBack: () -> Unit, onAction: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    VallaVikForms.brainMap(studentId, onBack, onAction, composer, changed)

/**
 * The brain map: what the tutor remembers about the learner (VallaVikStore's snapshot of
 * [studentId]): its summary, strong and weak areas, active misconceptions and memory units; a tap on one of
 * the learner's own units opens its memory sheet (hide, mark incorrect, delete).
 */
@Composable
fun BrainMapScreen(studentId: Int, onBack: () -> Unit, onAction: () -> Unit) {
    val store = remember { VallaVikStore(AppScreens.createSessionRepository()) }
    // The brain map's content lambdas (TutorStatusContent, EmptyStateContent) read the store's state through a
    // MutableState and draw in the theme's BelteDex colours.
    val stateHolder = store.state.asMutableState()
    val state by stateHolder
    val colors = AppTheme.colorTokens.current as BelteDexColors
    val scope = rememberCoroutineScope()
    // The unit whose memory sheet is open (the learner's own map only), and whether its delete waits for a yes.
    val selected = remember { mutableStateOf<Any?>(null) }
    val confirmDelete = remember { mutableStateOf(false) }
    LaunchedEffect(studentId) { store.load(studentId) }
    GraphBPage("Brain map", onBack) {
        val snapshot = state.snapshot
        if (state.isLoading) Text("Loading…", color = ThemeColors.TextSecondary())
        state.error?.let { Text(it, color = ThemeColors.error()) }
        if (snapshot.summary.isNotBlank()) TutorStatusContent(colors, stateHolder).invoke(currentComposer, 0)
        if (snapshot.tutor.voiceDisplayName.isNotBlank()) ListRow("Your tutor", snapshot.tutor.voiceDisplayName)
        if (snapshot.mastery.strong.isNotEmpty()) ListRow("Strong", snapshot.mastery.strong.joinToString { it.conceptName })
        if (snapshot.mastery.weak.isNotEmpty()) ListRow("Needs work", snapshot.mastery.weak.joinToString { it.conceptName })
        snapshot.activeMisconceptions.forEach { ListRow(it.conceptName, it.description) }
        Text("What your tutor remembers", color = ThemeColors.TextPrimary())
        if (snapshot.memoryUnits.isEmpty() && !state.isLoading) EmptyStateContent(colors, stateHolder).invoke(currentComposer, 0)
        snapshot.memoryUnits.filter { !it.hiddenFromTutor }.forEach { unit ->
            ListRow(unit.contentSummary, unit.category) { if (state.viewerIsSelf) { selected.value = unit; confirmDelete.value = false } }
        }
        // The memory sheet: DeferredAction runs each action on the unit and closes the sheet.
        (selected.value as? MemoryUnit)?.let { unit ->
            Text("Memory action", color = ThemeColors.TextPrimary())
            TextButton(onClick = { DeferredAction(scope, unit, store, studentId, selected).invoke() }) {
                Text(if (unit.hiddenFromTutor) "Unhide" else "Hide from tutor")
            }
            TextButton(onClick = { DeferredAction(scope, store, studentId, unit, selected, 1).invoke() }) { Text("Mark as incorrect") }
            if (!confirmDelete.value) {
                TextButton(onClick = { confirmDelete.value = true }) { Text("Delete permanently") }
            } else {
                Text("This permanently removes this memory. The tutor will re-learn it only from future sessions.", color = ThemeColors.TextSecondary())
                TextButton(onClick = { DeferredAction(scope, store, studentId, unit, selected, 2).invoke() }) { Text("Yes, delete it") }
            }
            TextButton(onClick = { selected.value = null }) { Text("Cancel") }
        }
    }
}
