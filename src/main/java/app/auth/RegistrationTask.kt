package app.auth

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navigation.routes.AppScreens
import app.navigation.routes.keepSignIn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-up form's launched registration: creates the account, keeps its sign-in and opens
 * onboarding, as the login screen's own sign-up does; a failure shows its message. The caller has
 * already set the loading flag and cleared the error; the flag is cleared at the end.
 */
class RegistrationTask(
    private val email: String,
    private val password: String,
    private val name: String,
    private val navigator: NavController,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AppScreens.keepSignIn(AppScreens.createSessionRepository().register(name, email, password, ""), email)
            navigator.navigate("onboarding")
        } catch (e: Exception) {
            errorState.value = e.message ?: "Signup failed"
        } finally {
            loadingState.value = false
        }
    }
}
