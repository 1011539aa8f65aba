/*
 * Renders one item of an indexed list in Compose, picking a discussion row, a library document row
 * or an onboarding wizard step by kind. source and owner are untyped and cast per kind, so the
 * caller must pass the matching types or the cast throws ClassCastException.
 */
package app.ui.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.doubts.ui.CompetitionItemCallback
import app.theme.BelteDexColors
import app.ui.compose2.LyricsCreditsSheet
import app.ui.compose2.OnboardingScreenNewMessage
import app.ui.compose2.ThirdMessage
import app.ui.compose2.ValidationResultsTabs
import app.ui.discussion.CompetitionRow
import com.beltedex.shared.model.Discussion
import com.beltedex.shared.model.LibraryDocument
import com.beltedex.shared.store.OnboardingWizardState
import com.beltedex.shared.store.OnboardingWizardStore
import x.b_2

// kind 0 renders a discussion row, kind 1 a library document row, any other kind the wizard step at [index].
class OnboardingStepContent(
    private val kind: Int,
    private val source: Any?,
    private val owner: Any?,
) {
    @Composable
    operator fun invoke(scope: Any?, index: Int) {
        // In kinds 0 and 1, an index past the list end throws IndexOutOfBoundsException.
        when (kind) {
            0 -> {
                val items = source as List<Discussion>
                CompetitionRow(items[index], owner as BelteDexColors)
            }
            1 -> {
                val contextProvider = scope as b_2
                val context = owner as Context
                val items = source as List<LibraryDocument>
                val document = items[index]
                // Keyed on all three values, so the callback is rebuilt only when one of them
                // changes between recompositions.
                val onClick = remember(document, contextProvider, context) {
                    CompetitionItemCallback(document, contextProvider, context)
                }
                ValidationResultsTabs(document, onClick)
            }
            else -> {
                val stateHolder = owner as MutableState<OnboardingWizardState>
                val store = source as OnboardingWizardStore
                // Reading stateHolder.value during composition subscribes it to that state. An
                // index outside 0 to 2 renders nothing.
                when (index) {
                    0 -> LyricsCreditsSheet(stateHolder.value, store::setName)
                    1 -> OnboardingScreenNewMessage(stateHolder.value, store::setGrade)
                    2 -> ThirdMessage(stateHolder.value, store::setPreparingForExam, store::setExam, store::setExamDate)
                }
            }
        }
    }
}
