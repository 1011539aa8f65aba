// Stands in for b8.e_2, the R8 lambda class that restarts the legend item: recomposition calls
// AssessmentScreens.LegendItem again with its captured flags, label and colour.
package b8

import androidx.compose.runtime.Composer
import app.assessment.ui.AssessmentScreens

class e_2(private val changed: Int, private val label: String, private val color: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        AssessmentScreens.LegendItem(w0.r_2.updateChangedFlags(changed or 1), color, label, composer)
    }
}
