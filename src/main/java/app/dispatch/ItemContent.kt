package app.dispatch

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable

/**
 * A slot's text content, one class for several slots (R8 merged them) chosen by kind: kind 18 is a busy button's
 * cross-faded content (its argument is the busy flag: a small white spinner while busy, else the label); every other
 * kind shows the text itself (a button label, a list item's title).
 */
class ItemContent(private val text: String, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer, changed) {
        if (kind == 18 && scope == true) {
            CircularProgressIndicator(Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(text)
        }
    }
}
