package app.chips

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.session.ui.runComposable

/** A topic chip's label: the topic and how many items it holds, bold while selected. */
class ChipLabel(private val count: Int, private val topic: String, private val selected: Boolean) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text("$topic ($count)", fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
    }
}
