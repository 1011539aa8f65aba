package serializers.primitive

import androidx.compose.runtime.MutableState
import com.beltedex.shared.store.AskQuestionStore

/**
 * The ask-question screen's "Start explanation" click (QuestionCounterContent mode 1): confirms the
 * question for the goal with the edited text that the state holds.
 */
class AskQuestionHandler(
    private val store: AskQuestionStore,
    private val goalId: Int,
    private val editedText: MutableState<*>,
) : ea.a_2 {
    override fun invoke(): Any = store.confirm(goalId, editedText.value as String?)
}
