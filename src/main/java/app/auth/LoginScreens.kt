package app.auth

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
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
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
        val busy = loading || codeLoading
        val shownError = error ?: codeError
        var picking by rememberSaveable { mutableStateOf(false) }
        var coachingCode by rememberSaveable { mutableStateOf("") }
        val modeState = rememberSaveable { mutableStateOf(AuthMode.LOGIN) }
        var mode by modeState
        // The links switch forms through the app's mode updaters: 0 to sign-up, 1 to the reset form, 3 back to login.
        val toSignUp = remember(modeState) { AuthStateUpdater(modeState, 0) }
        val toReset = remember(modeState) { AuthStateUpdater(modeState, 1) }
        val toLogin = remember(modeState) { AuthStateUpdater(modeState, 3) }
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
            if (mode == AuthMode.SIGNUP) {
                OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
            }
            OutlinedTextField(email, { email = it.trim() }, Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true)
            if (mode != AuthMode.FORGOT_PASSWORD) {
                OutlinedTextField(
                    password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Password") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation(),
                )
            }
            if (mode == AuthMode.SIGNUP) {
                OutlinedTextField(goal, { goal = it }, Modifier.fillMaxWidth(), label = { Text("What are you studying for?") }, singleLine = true)
                if (onRegisterWithCode != null) {
                    OutlinedTextField(coachingCode, { coachingCode = it.trim() }, Modifier.fillMaxWidth(), label = { Text("Coaching code (optional)") }, singleLine = true)
                }
            }
            if (shownError != null) Text(shownError, color = MaterialTheme.colorScheme.error)
            if (mode == AuthMode.SIGNUP && registered) Text("Account created! You're all set.")
            if (mode == AuthMode.FORGOT_PASSWORD && resetSent) Text("Reset link sent! Check your email.")
            when (mode) {
                AuthMode.LOGIN -> Button(
                    { onLogin(email, password) }, Modifier.fillMaxWidth(),
                    enabled = !busy && email.isNotBlank() && password.isNotBlank(),
                ) { Text("Sign in") }
                AuthMode.SIGNUP -> Button(
                    {
                        if (coachingCode.isNotBlank() && onRegisterWithCode != null) onRegisterWithCode(name, email, password, coachingCode)
                        else onRegister(name, email, password, goal)
                    },
                    Modifier.fillMaxWidth(),
                    enabled = !busy && name.isNotBlank() && email.isNotBlank() && password.isNotBlank(),
                ) { Text("Create account") }
                AuthMode.FORGOT_PASSWORD -> Button(
                    { onRequestReset(email) }, Modifier.fillMaxWidth(),
                    enabled = !busy && email.isNotBlank(),
                ) { Text("Send reset link") }
            }
            if (busy) CircularProgressIndicator()
            if (mode == AuthMode.LOGIN) {
                if (picking) GoogleAccountPicker({ idToken, pickedName, pickedEmail -> picking = false; onGoogleSignIn(idToken, pickedName, pickedEmail) }, { picking = false })
                else OutlinedButton({ picking = true }, Modifier.fillMaxWidth(), enabled = !busy) { Text("Continue with Google") }
                TextButton({ toReset() }) { Text("Forgot password?") }
                TextButton({ toSignUp() }) { Text("New here? Create an account") }
            } else {
                TextButton({ toLogin() }) { Text("Back to sign in") }
            }
        }
    }
}
