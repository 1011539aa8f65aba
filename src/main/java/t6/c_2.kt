@file:Suppress("ClassName")

package t6

import androidx.compose.runtime.Composer
import app.practice.ui.AssignmentUiHelpers
import app.session.ui.runComposable
import com.beltedex.shared.voice.LiveMasteryRow

/** The brain map's concept row in the compiled form the screen sections call: AssignmentUiHelpers.masteryRow. */
object c_2 {
    @JvmStatic
    fun s(row: LiveMasteryRow, weakest: Boolean, composer: Composer, changed: Int) = runComposable(composer, changed) {
        AssignmentUiHelpers.masteryRow(row, weakest)
    }
}
