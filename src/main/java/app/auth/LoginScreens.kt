/*
 * Keeps all sign-in form state in one composable and picks which form to draw from a saved
 * AuthMode. The sign-in and sign-up forms are drawn by SignInScreen and SignUpScreen, and the
 * reset form is drawn inline. Field edits write to the remembered states, and the buttons read
 * them back when handing values to the caller's callbacks. Form switches go only through
 * AuthStateUpdater acting on modeState, so Back and the links share one path.
 */
package app.auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.repo.GoogleAccountPicker

/**
 * The sign-in screen: signing in (or with a Google account from its picker), creating an account
 * (with a coaching code, through [onRegisterWithCode], when one is given) and asking for a
 * password-reset link, each handed to the caller; the caller reports loading, errors and the outcome back.
 */
object LoginScreens {
    @Composable
    fun loginScreen(
        onLogin: (email: String, password: String) -> Unit,
        onRegister: (name: String, email: String, password: String, goal: String) -> Unit,
        onRequestReset: (email: String) -> Unit,
        loading: Boolean,
        error: String?,
        registered: Boolean,
        resetSent: Boolean,
        onGoogleSignIn: (idToken: String, name: String, email: String) -> Unit,
        codeLoading: Boolean = false,
        codeError: String? = null,
        onRegisterWithCode: ((name: String, email: String, password: String, coachingCode: String) -> Unit)? = null,
    ) {
        // Either loading flag disables the buttons, and the main error is shown ahead of the code
        // error; for example, loading=false with codeLoading=true still shows the spinner.
        val busy = loading || codeLoading
        val shownError = error ?: codeError
        // While true, the Google button is hidden and the account picker is shown.
        // rememberSaveable keeps it, like the other fields, across configuration changes.
        var picking by rememberSaveable { mutableStateOf(false) }
        var coachingCode by rememberSaveable { mutableStateOf("") }
        // The State object itself is kept, not just the delegate, because the updaters below need
        // it. Keying remember on it reuses one updater per kind across recompositions.
        val modeState = rememberSaveable { mutableStateOf(AuthMode.LOGIN) }
        var mode by modeState
        // The links switch forms through the app's mode updaters: 0 to sign-up, 1 to the reset form, 3 back to login;
        // 4 is Back's way to login from either form (on the sign-in form Back leaves the app).
        val toSignUp = remember(modeState) { AuthStateUpdater(modeState, 0) }
        val toReset = remember(modeState) { AuthStateUpdater(modeState, 1) }
        val toLogin = remember(modeState) { AuthStateUpdater(modeState, 3) }
        val backToLogin = remember(modeState) { AuthStateUpdater(modeState, 4) }
        // Enabled only on the sign-up and reset forms, so on the sign-in form Back is not consumed
        // here.
        BackHandler(enabled = mode != AuthMode.LOGIN) { backToLogin() }
        // These fields are shared by all three forms, so an email typed on the sign-in form is
        // still filled in after switching to sign-up or reset.
        var name by rememberSaveable { mutableStateOf("") }
        var email by rememberSaveable { mutableStateOf("") }
        var password by rememberSaveable { mutableStateOf("") }
        var goal by rememberSaveable { mutableStateOf("") }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(32.dp))
            Text(
                when (mode) {
                    AuthMode.LOGIN -> "Welcome back"
                    AuthMode.SIGNUP -> "Create your account"
                    AuthMode.FORGOT_PASSWORD -> "Reset password"
                },
                style = MaterialTheme.typography.headlineSmall,
            )
            when (mode) {
                AuthMode.LOGIN -> {
                    // The email is trimmed on every keystroke, but the password is kept exactly as
                    // typed.
                    SignInScreen(
                        email, password, busy, picking, shownError, { email = it.trim() }, { password = it },
                        { onLogin(email, password) }, { picking = true }, { toReset() }, { toSignUp() },
                    )
                    // Registered only on the sign-in form, so Back closes an open picker instead
                    // of leaving the screen.
                    BackHandler(enabled = picking) { picking = false }
                    // Both picker outcomes clear picking; only a picked account reaches
                    // onGoogleSignIn, with its token, name and email.
                    if (picking) GoogleAccountPicker({ idToken, pickedName, pickedEmail -> picking = false; onGoogleSignIn(idToken, pickedName, pickedEmail) }, { picking = false })
                }
                AuthMode.SIGNUP -> SignUpScreen(
                    name, email, password, goal, coachingCode, busy, onRegisterWithCode != null, shownError, registered,
                    { name = it }, { email = it.trim() }, { password = it }, { goal = it }, { coachingCode = it.trim() },
                    { onRegister(name, email, password, goal) }, { onRegisterWithCode?.invoke(name, email, password, coachingCode) }, { toLogin() },
                )
                AuthMode.FORGOT_PASSWORD -> {
                    OutlinedTextField(email, { email = it.trim() }, Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true)
                    if (shownError != null) Text(shownError, color = MaterialTheme.colorScheme.error)
                    // The field stays editable after the link is sent, so another address can be
                    // submitted.
                    if (resetSent) messageSlot(AuthScreenSlots.resetLinkSentMessage)()
                    Button({ onRequestReset(email) }, Modifier.fillMaxWidth(), enabled = !busy && email.isNotBlank()) { Text("Send reset link") }
                    if (busy) CircularProgressIndicator()
                    // This uses the fifth link text, which is separate from the sign-up form's
                    // fourth even though both read "Back to sign in".
                    TextButton({ toLogin() }, content = linkSlot(AuthScreenSlots.fifthLinkText))
                }
            }
        }
    }
}
