package app.labels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The solution card's Show more button body: how many of [steps] are still hidden after the first [shown], "N more steps". */
class RemainingStepsLabel(private val shown: Int, private val steps: List<*>) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        val left = steps.size - shown
        Text(if (left == 1) "1 more step" else "$left more steps")
    }
}
