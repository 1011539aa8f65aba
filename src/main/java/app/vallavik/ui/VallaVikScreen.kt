@file:JvmName("VallaVikScreenKt")

package app.vallavik.ui

import app.tutor.ui.DataLoadTask
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.assessment.ui2.ComposableContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.doubts.ui.ScreenContentBuilder
import app.mapcontrol.VallaVikHandler
import app.navigation.routes.AppScreens
import app.theme.AppTheme
import app.theme.BelteDexColors
import app.ui.compose.asMutableState
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.store.VallaVikStore
import kotlinx.coroutines.launch

/** Route brain_map/{studentId} in the form that the route builder calls with an explicit composer. */
fun VallaVikScreen(studentId: Int, onBack: () -> Unit, onAction: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    VallaVikForms.brainMap(studentId, onBack, onAction, composer, changed)

/**
 * The brain map: what the tutor remembers about the learner (VallaVikStore's snapshot of [studentId]), as the first
 * commit's map list draws it (ScreenContentBuilder kind 3: title, header with refresh, the tutor's summary, the
 * store's error and Undo, the options button, then every memory unit, hidden ones too, or the empty state). A tap
 * on a unit of the learner's own map (DragEndAction) opens its memory sheet (hide or unhide, mark incorrect, delete).
 */
@Composable
fun BrainMapScreen(studentId: Int, onBack: () -> Unit, onAction: () -> Unit) {
    val store = remember { VallaVikStore(AppScreens.createSessionRepository()) }
    // The map's content lambdas (TutorStatusContent, EmptyStateContent) read the store's state through a
    // MutableState and draw in the theme's BelteDex colours.
    val stateHolder = store.state.asMutableState()
    val state by stateHolder
    val colors = AppTheme.colorTokens.current as BelteDexColors
    val scope = rememberCoroutineScope()
    val handler = remember(studentId) { VallaVikHandler(scope, store, studentId) }
    // The unit whose memory sheet is open (the learner's own map only).
    val selected = remember { mutableStateOf<Any?>(null) }
    // The map loads as DataLoadTask's kind 6 (a learner id of 0 or less loads nothing).
    LaunchedEffect(studentId) { DataLoadTask(6, studentId, store).run() }
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        TextButton(onClick = onBack) { Text("Tutor voice") }
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ScreenContentBuilder(state.snapshot.memoryUnits, colors, { scope.launch { store.load(studentId, force = true) } },
                stateHolder, handler, store, onAction, selected).invoke(this)
        }
        // The memory sheet (ComposableContent's kind 2): its actions (DeferredAction) run on the unit and close the
        // sheet; Back closes it as Cancel does.
        (selected.value as? MemoryUnit)?.let { unit ->
            BackHandler { selected.value = null }
            ComposableContent(colors, unit, scope, store, studentId, selected).invoke(currentComposer, 0)
        }
    }
}
