package app.session.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.player.state.PlayerBarMode
import app.ui.CommonComposables

/**
 * The player's frame, in the compiled form PlayerScreen calls it: a bar (unless [barMode] is HIDDEN) with its
 * expand, progress and hint actions and, expanded, the two pane-width sliders; the pending verdict under it; then
 * [body] filling the rest.
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CommonComposables.PlayerScaffold(
    barMode: PlayerBarMode, onBarModeChange: Function1<*, *>, verdict: Any?, title: Any?, showHint: Boolean,
    onHint: Function0<*>, onProgress: Function0<*>, onLeftChange: Function1<*, *>, onRightChange: Function1<*, *>,
    body: Any, composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    Column(Modifier.fillMaxSize()) {
        if (barMode != PlayerBarMode.HIDDEN) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                val next = if (barMode == PlayerBarMode.EXPANDED) PlayerBarMode.COLLAPSED else PlayerBarMode.EXPANDED
                TextButton({ (onBarModeChange as (Any?) -> Any?)(next) }) {
                    Text(if (barMode == PlayerBarMode.EXPANDED) "Less" else "More")
                }
                TextButton({ onProgress() }) { Text("Progress") }
                if (showHint) TextButton({ onHint() }) { Text("Hint") }
            }
            if (barMode == PlayerBarMode.EXPANDED) {
                val left = remember { mutableFloatStateOf(0.5f) }
                val right = remember { mutableFloatStateOf(0.5f) }
                Slider(left.floatValue, { left.floatValue = it; (onLeftChange as (Any?) -> Any?)(it) })
                Slider(right.floatValue, { right.floatValue = it; (onRightChange as (Any?) -> Any?)(it) })
            }
        }
        (verdict as? Function2<Composer, Int, Any?>)?.let { slot ->
            Box(Modifier.padding(horizontal = 16.dp)) { slot(currentComposer, 0) }
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            (body as Function2<Composer, Int, Any?>)(currentComposer, 0)
        }
    }
}
