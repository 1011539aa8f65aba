package k8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.session.ui.runComposable

/** An option chip's label (the settings' language picker, kind 2, and theme picker, kind 3): semibold while selected. */
class ChipLabel(kind: Int, val label: String, val selected: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text(label, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
    }
}
