package app.chapter

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.practice.ui.ComposeHelpers
import app.theme.BelteDexColors

/**
 * The quick check's side panel body (what AnimatedVisibilityLayer draws in its surface): the quick check's head,
 * whose button parks the check into the sheet's peek ([onPark] gets PEEK) unless [locked], over [content]; the
 * surface around it takes the [colors].
 */
@Composable
fun QuickCheckPanelBody(locked: Boolean, onPark: (Any?) -> Unit, colors: BelteDexColors, content: ComposableLambda) {
    Column {
        ComposeHelpers.QuickCheckCard(false, !locked, { onPark(ContentHolder.PEEK) }, Modifier)
        content.invoke(currentComposer, 0)
    }
}
