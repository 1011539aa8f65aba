@file:[JvmName("AuthScreensKt") JvmMultifileClass]
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.session.ui.runComposable

/**
 * The sign-in form (LoginScreens.loginScreen draws it; AuthTextFieldContent replays it): the e-mail and password
 * fields, the error, "Sign in", the Google button (while its picker is closed) and the links to the reset and
 * sign-up forms.
 */
@Composable
fun SignInScreen(
    email: String,
    password: String,
    busy: Boolean,
    picking: Boolean,
    error: String?,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onSignIn: () -> Unit,
    onGoogle: () -> Unit,
    toReset: () -> Unit,
    toSignUp: () -> Unit,
) {
    OutlinedTextField(email, onEmailChange, Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true)
    PasswordField(password, onPasswordChange)
    if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
    Button(onSignIn, Modifier.fillMaxWidth(), enabled = !busy && email.isNotBlank() && password.isNotBlank()) { Text("Sign in") }
    if (busy) CircularProgressIndicator()
    if (!picking) OutlinedButton(onGoogle, Modifier.fillMaxWidth(), enabled = !busy, content = linkSlot(AuthScreenSlots.firstLinkText))
    TextButton(toReset, content = linkSlot(AuthScreenSlots.secondLinkText))
    TextButton(toSignUp, content = linkSlot(AuthScreenSlots.thirdLinkText))
}

/**
 * The sign-up form (LoginScreens.loginScreen draws it; AuthFooterContent replays it): name, e-mail, password,
 * goal and, when [withCode], the coaching code; "Create account" runs [onCreateWithCode] when a code is given,
 * else [onCreate]; the way back to sign-in.
 */
@Composable
fun SignUpScreen(
    name: String,
    email: String,
    password: String,
    goal: String,
    coachingCode: String,
    busy: Boolean,
    withCode: Boolean,
    error: String?,
    registered: Boolean,
    onNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onGoalChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onCreate: () -> Unit,
    onCreateWithCode: () -> Unit,
    toLogin: () -> Unit,
) {
    OutlinedTextField(name, onNameChange, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
    OutlinedTextField(email, onEmailChange, Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true)
    PasswordField(password, onPasswordChange)
    OutlinedTextField(goal, onGoalChange, Modifier.fillMaxWidth(), label = { Text("What are you studying for?") }, singleLine = true)
    if (withCode) {
        OutlinedTextField(coachingCode, onCodeChange, Modifier.fillMaxWidth(), label = { Text("Coaching code (optional)") }, singleLine = true)
    }
    if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
    if (registered) messageSlot(AuthScreenSlots.accountCreatedMessage)()
    Button(
        { if (withCode && coachingCode.isNotBlank()) onCreateWithCode() else onCreate() },
        Modifier.fillMaxWidth(),
        enabled = !busy && name.isNotBlank() && email.isNotBlank() && password.isNotBlank(),
    ) { Text("Create account") }
    if (busy) CircularProgressIndicator()
    TextButton(toLogin, content = linkSlot(AuthScreenSlots.fourthLinkText))
}

/** AuthScreenSlots' and OtpSlots' link texts (composable lambdas of one argument), as a button's content. */
fun linkSlot(holder: ComposableLambda): @Composable RowScope.() -> Unit = { holder.invoke(this, currentComposer, 0) }

/** AuthScreenSlots' status messages (AuthScreens' account-created and reset-link-sent columns). */
@Suppress("UNCHECKED_CAST")
internal fun messageSlot(holder: Any): @Composable () -> Unit = holder as @Composable () -> Unit

@Composable
private fun PasswordField(password: String, onChange: (String) -> Unit) = OutlinedTextField(
    password, onChange, Modifier.fillMaxWidth(), label = { Text("Password") },
    singleLine = true, visualTransformation = PasswordVisualTransformation(),
)

/** [SignInScreen] for the restart lambda that hands in its composer (AuthTextFieldContent). */
fun SignInScreen(
    email: String, password: String, busy: Boolean, picking: Boolean, error: String?,
    onEmailChange: (String) -> Unit, onPasswordChange: (String) -> Unit,
    onSignIn: () -> Unit, onGoogle: () -> Unit, toReset: () -> Unit, toSignUp: () -> Unit,
    composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    SignInScreen(email, password, busy, picking, error, onEmailChange, onPasswordChange, onSignIn, onGoogle, toReset, toSignUp)
}

/** [SignUpScreen] for the restart lambda that hands in its composer (AuthFooterContent). */
fun SignUpScreen(
    name: String, email: String, password: String, goal: String, coachingCode: String,
    busy: Boolean, withCode: Boolean, error: String?, registered: Boolean,
    onNameChange: (String) -> Unit, onEmailChange: (String) -> Unit, onPasswordChange: (String) -> Unit,
    onGoalChange: (String) -> Unit, onCodeChange: (String) -> Unit,
    onCreate: () -> Unit, onCreateWithCode: () -> Unit, toLogin: () -> Unit,
    composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    SignUpScreen(
        name, email, password, goal, coachingCode, busy, withCode, error, registered,
        onNameChange, onEmailChange, onPasswordChange, onGoalChange, onCodeChange, onCreate, onCreateWithCode, toLogin,
    )
}
