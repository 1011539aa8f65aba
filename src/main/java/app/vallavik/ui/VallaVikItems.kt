package app.vallavik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mapcontrol.VallaVikHandler
import app.vallavik.VallaVikController
import com.beltedex.shared.store.VallaVikStore

// The map list's items (ScreenContentBuilder kind 3).

/** "What your tutor remembers", with the header's action. */
@Composable
fun VallaVikHeaderItem(onHeaderAction: () -> Unit, storeState: MutableState<VallaVikStore.State>) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text("What your tutor remembers", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        if (!storeState.value.isLoading) TextButton(onClick = onHeaderAction) { Text("Refresh") }
    }
}

/** The tutor's summary: TutorStatusContent. */
@Composable
fun VallaVikSummaryItem(colors: VallaVikController, storeState: MutableState<VallaVikStore.State>) {
    TutorStatusContent(colors, storeState).invoke(currentComposer, 0)
}

/** The empty map: EmptyStateContent. */
@Composable
fun VallaVikEmptyItem(colors: VallaVikController, storeState: MutableState<VallaVikStore.State>) {
    EmptyStateContent(colors, storeState).invoke(currentComposer, 0)
}

/** The store's error with a dismiss, and an undo while the last action is a hide, the one that can be undone. */
@Composable
fun VallaVikControlsItem(handler: VallaVikHandler, store: VallaVikStore, storeState: MutableState<VallaVikStore.State>) {
    val state = storeState.value
    state.error?.let { error ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(error, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { store.clearError() }) { Text("Dismiss") }
        }
    }
    // undoLast undoes a hide only.
    if (state.pendingAction?.action == app.learn.MemoryUnitAction.Hide) TextButton(onClick = { handler.undo() }) { Text("Undo") }
}

/** The list's fixed items, the first commit's ComposableCache holders: spacers at both ends and a placeholder row while the map loads. */
object VallaVikSingletons {
    val leadingItem: @Composable LazyItemScope.() -> Unit = { ComposableCache.lightStyle.invoke(this, currentComposer, 0) }
    val loadingItem: @Composable LazyItemScope.(Int) -> Unit = { ComposableCache.darkStyle.invoke(this, it, currentComposer, 0) }
    val trailingItem: @Composable LazyItemScope.() -> Unit = { ComposableCache.accentStyle.invoke(this, currentComposer, 0) }
}

/** A lazy list's key by index under the name the voice list uses: the first commit's IndexedMapper. */
typealias IndexedKeys = IndexedMapper
