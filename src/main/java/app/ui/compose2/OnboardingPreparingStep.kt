package app.ui.compose2

import androidx.compose.runtime.Composer
import app.session.ui.runComposable
import com.beltedex.shared.store.OnboardingWizardState

/** The wizard's exam step in compiled form (ActionDispatcher kind 2): ThirdMessage. */
@Suppress("UNCHECKED_CAST")
fun OnboardingPreparingStep(
    state: OnboardingWizardState, onPreparing: (Any?) -> Unit, onExam: (Any?, Any?) -> Unit, onExamDate: (Any?) -> Unit,
    composer: Composer, changed: Int,
) = runComposable(composer, changed) { ThirdMessage(state, onPreparing, { id, name -> onExam(id, name) }, onExamDate) }
