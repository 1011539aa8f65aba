/*
 * Supplies a text field's decoration box, which lays a placeholder over the field while the shared
 * input state is blank.
 */
package input

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.AppColors

/** The message field's decoration: "Type a message…" while the text is blank, under the field itself. */
@Suppress("UNCHECKED_CAST")
class InputPlaceholder(private val input: MutableState<Any?>, kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Box {
            // The input state must hold a String, because the cast fails on anything else, null
            // included. Text of only whitespace still counts as blank, so the hint stays visible.
            if ((input.value as String).isBlank()) {
                Text("Type a message…", color = AppColors.current.textTertiary, fontSize = 14.sp)
            }
            (innerTextField as @Composable () -> Unit)()
        }
    }
}
