package app.plan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable
import theme.AppColors

/**
 * The animated panel's body: the step range it covers, and while its content shows, Back (onExit) and,
 * while visible, Continue (onEnter).
 */
class AnimatedPanelInnerLambda(
    private val startIndex: Int, private val endIndex: Int, private val state: AppColors,
    private val onEnter: () -> Unit, private val onExit: () -> Unit,
    private val visible: Boolean, private val showContent: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Steps ${startIndex + 1}–$endIndex", color = state.textPrimary)
            if (showContent) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onExit) { Text("Back") }
                if (visible) Button(onClick = onEnter) { Text("Continue") }
            }
        }
    }
}
