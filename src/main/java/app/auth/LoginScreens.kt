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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The sign-in screen: signing in, creating an account and asking for a password-reset link, each
 * handed to the caller; the caller reports loading, errors and the outcome back.
 */
object LoginScreens {
    private enum class Mode { SIGN_IN, REGISTER, RESET }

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
    ) {
        var mode by rememberSaveable { mutableStateOf(Mode.SIGN_IN) }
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
                    Mode.SIGN_IN -> "Welcome back"
                    Mode.REGISTER -> "Create your account"
                    Mode.RESET -> "Reset password"
                },
                style = MaterialTheme.typography.headlineSmall,
            )
            if (mode == Mode.REGISTER) {
                OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
            }
            OutlinedTextField(email, { email = it.trim() }, Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true)
            if (mode != Mode.RESET) {
                OutlinedTextField(
                    password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Password") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation(),
                )
            }
            if (mode == Mode.REGISTER) {
                OutlinedTextField(goal, { goal = it }, Modifier.fillMaxWidth(), label = { Text("What are you studying for?") }, singleLine = true)
            }
            if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
            if (mode == Mode.REGISTER && registered) Text("Account created! You're all set.")
            if (mode == Mode.RESET && resetSent) Text("Reset link sent! Check your email.")
            when (mode) {
                Mode.SIGN_IN -> Button(
                    { onLogin(email, password) }, Modifier.fillMaxWidth(),
                    enabled = !loading && email.isNotBlank() && password.isNotBlank(),
                ) { Text("Sign in") }
                Mode.REGISTER -> Button(
                    { onRegister(name, email, password, goal) }, Modifier.fillMaxWidth(),
                    enabled = !loading && name.isNotBlank() && email.isNotBlank() && password.isNotBlank(),
                ) { Text("Create account") }
                Mode.RESET -> Button(
                    { onRequestReset(email) }, Modifier.fillMaxWidth(),
                    enabled = !loading && email.isNotBlank(),
                ) { Text("Send reset link") }
            }
            if (loading) CircularProgressIndicator()
            if (mode == Mode.SIGN_IN) {
                TextButton({ mode = Mode.RESET }) { Text("Forgot password?") }
                TextButton({ mode = Mode.REGISTER }) { Text("New here? Create an account") }
            } else {
                TextButton({ mode = Mode.SIGN_IN }) { Text("Back to sign in") }
            }
        }
    }
}
