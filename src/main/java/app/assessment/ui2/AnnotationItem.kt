package app.assessment.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import app.session.ui.runComposable

/**
 * The question header's tab labels under the name it builds them by: MasteryTabContent's labels
 * ([variant] 1 to 3 for tabs 0 to 2), each lit while [tabState] holds its tab.
 */
class AnnotationItem(tabState: MutableIntState, variant: Int) : (Composer, Int) -> Unit {
    private val content = MasteryTabContent(tabState, variant)

    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) { content() }
}
