package app.calsalia.ui

import com.beltedex.shared.store.CalsaLiaStore

/**
 * mode is fixed at construction, so each instance always calls the same store method.
 */
class AnswerSubmitHandler(
    val store: CalsaLiaStore,
    val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Mode 0 submits the picked answer, any other mode the written explanation
        when (mode) {
            0 -> store.submitAnswer(text)
            else -> store.submitTextExplanation(text)
        }
    }
}
