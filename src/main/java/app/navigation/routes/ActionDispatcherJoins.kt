package app.navigation.routes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.assessment.ui.AssessmentScreen
import app.repo.BelteDexRepo
import app.session.ui.runComposable

/** Sign-in as ActionDispatcher kind 0 launches it: keeps the session and opens today, else shows the failure; pending ends either way. */
suspend fun LoginCoroutine(
    email: String, password: String, navController: NavController, errorState: MutableState<Any?>,
    pendingState: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    try {
        AppScreens.keepSignIn(AppScreens.createSessionRepository().login(email, password), email)
        navController.navigate("today")
    } catch (e: Exception) {
        errorState.value = e.message
    } finally {
        pendingState.value = false
    }
}

/** Taking an assessment in compiled form (ActionDispatcher kind 4): AssessmentScreen.SessionScreen. */
operator fun AssessmentScreen.invoke(
    assessmentId: String, onBack: () -> Unit, onSubmitted: (Any?) -> Unit, repo: BelteDexRepo, composer: Composer, changed: Int,
) = runComposable(composer, changed) { SessionScreen(assessmentId, onBack, onSubmitted, repo) }
