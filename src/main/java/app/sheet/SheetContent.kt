package app.sheet

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.chapter.ContentHolder
import app.practice.ui.ComposeHelpers

/**
 * The quick-check sheet's body: its head (ComposeHelpers.QuickCheckCard: the drag handle, which drags the sheet
 * between its detents, and the button that asks [onDetentChange] for the other detent while [enabled]), then
 * [content]. [requested] is where the sheet is going, [current] where its caller has it.
 */
@Composable
fun SheetContent(
    requested: ContentHolder,
    enabled: Boolean,
    onDetentChange: (Any?) -> Unit,
    current: ContentHolder,
    dragState: AnchoredDraggableState<ContentHolder>,
    content: ComposableLambda,
) {
    Column {
        val peeking = current == ContentHolder.PEEK
        ComposeHelpers.QuickCheckCard(
            peeking,
            enabled,
            { onDetentChange(if (peeking) ContentHolder.FULL else ContentHolder.PEEK) },
            Modifier.anchoredDraggable(dragState, Orientation.Vertical, enabled),
        )
        content.invoke(currentComposer, 0)
    }
}
