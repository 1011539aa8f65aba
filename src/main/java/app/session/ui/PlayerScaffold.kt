package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.player.state.PlayerBarMode
import app.ui.CommonComposables

/**
 * The player's sheet, in the compiled form PlayerScreen calls it: nothing while [barMode] is HIDDEN; else its bar
 * (Collapse or Expand, and Bigger or Smaller: [onProgress], the whole screen while [showHint]), the pending verdict,
 * and, expanded, [body]. It reports in pixels how much of the card it covers: its height at the bottom ([onLeftChange]),
 * none at the end ([onRightChange]).
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CommonComposables.PlayerScaffold(
    barMode: PlayerBarMode, onBarModeChange: Function1<*, *>, verdict: Any?, title: Any?, showHint: Boolean,
    onHint: Function0<*>, onProgress: Function0<*>, onLeftChange: Function1<*, *>, onRightChange: Function1<*, *>,
    body: Any, composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    if (barMode == PlayerBarMode.HIDDEN) {
        (onLeftChange as (Any?) -> Any?)(0f)
        (onRightChange as (Any?) -> Any?)(0f)
        return@runComposable
    }
    Column(
        (if (showHint) Modifier.fillMaxSize() else Modifier.fillMaxWidth())
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .onGloballyPositioned {
                (onLeftChange as (Any?) -> Any?)(it.size.height.toFloat())
                (onRightChange as (Any?) -> Any?)(0f)
            },
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            val next = if (barMode == PlayerBarMode.EXPANDED) PlayerBarMode.COLLAPSED else PlayerBarMode.EXPANDED
            TextButton({ (onBarModeChange as (Any?) -> Any?)(next) }) {
                Text(if (barMode == PlayerBarMode.EXPANDED) "Collapse" else "Expand")
            }
            TextButton({ onProgress() }) { Text(if (showHint) "Smaller" else "Bigger") }
        }
        (verdict as? Function2<Composer, Int, Any?>)?.let { slot ->
            Box(Modifier.padding(horizontal = 16.dp)) { slot(currentComposer, 0) }
        }
        if (barMode == PlayerBarMode.EXPANDED) (body as Function2<Composer, Int, Any?>)(currentComposer, 0)
    }
}
