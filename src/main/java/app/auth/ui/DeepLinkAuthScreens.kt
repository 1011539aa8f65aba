@file:JvmName("DeepLinkAuthScreensKt")

package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth.AuthButtonContent2
import app.auth.ResetPasswordSubmitJob
import app.auth.SubmitAuthAction
import app.repo.BelteDexRepo
import app.theme.ThemeColors
import kotlinx.coroutines.launch

/**
 * Route reset_password?token= (the reset link's deep link): a new password, typed twice, is sent
 * with the link's token by SubmitAuthAction, which launches ResetPasswordSubmitJob variant 0;
 * onDone follows a reset that the server accepted, onBack leaves the screen.
 */
@Composable
fun ResetPasswordScreen(repository: BelteDexRepo, token: String, onDone: () -> Unit, onBack: () -> Unit) {
    val password = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    val isSaving = remember { mutableStateOf(false) }
    val isDone = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val mismatch = confirmPassword.value.isNotEmpty() && confirmPassword.value != password.value
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Text("Reset password", color = ThemeColors.TextPrimary())
        Text("Choose a new password to get back in.", color = ThemeColors.TextSecondary())
        OutlinedTextField(password.value, { password.value = it }, label = { Text("New password") },
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth())
        OutlinedTextField(confirmPassword.value, { confirmPassword.value = it }, label = { Text("Confirm password") },
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth())
        if (mismatch) Text("Passwords don't match", color = ThemeColors.error())
        message.value?.let { Text(it) }
        val canSubmit = token.isNotBlank() && password.value.isNotBlank() && !mismatch
        val submit = SubmitAuthAction(canSubmit, scope, isSaving, repository, token, onDone, password, isDone, message)
        Button(
            onClick = { submit.invoke() },
            enabled = canSubmit && !isSaving.value,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(if (isSaving.value) "Saving…" else "Reset password") }
        TextButton(onClick = onBack) { Text("Back") }
    }
}

/**
 * Route verify_email?email= (the verification link's deep link): the code sent to email is checked
 * through ResetPasswordSubmitJob variant 1 (the verify-otp call), and Resend code mails a new one
 * (resendVerification); onVerified follows a code that the server accepted, onBack leaves the screen.
 */
@Composable
fun VerifyEmailScreen(repository: BelteDexRepo, email: String, onVerified: () -> Unit, onBack: () -> Unit) {
    val code = remember { mutableStateOf("") }
    val isVerifying = remember { mutableStateOf(false) }
    val isDone = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Text("Verify your email", color = ThemeColors.TextPrimary())
        Text("Enter the code sent to $email.", color = ThemeColors.TextSecondary())
        OutlinedTextField(code.value, { code.value = it }, label = { Text("Code") }, modifier = Modifier.fillMaxWidth())
        message.value?.let { Text(it) }
        Button(
            onClick = {
                isVerifying.value = true
                scope.launch {
                    ResetPasswordSubmitJob(1, repository, email, onVerified, code, isVerifying, isDone, message).run()
                }
            },
            enabled = email.isNotBlank() && code.value.isNotBlank() && !isVerifying.value,
            modifier = Modifier.fillMaxWidth(),
        ) { AuthButtonContent2(0, isVerifying).invoke(this, currentComposer, 0) }
        TextButton(
            onClick = {
                scope.launch {
                    message.value = if (repository.resendVerification(email)) "A new code is on its way to $email." else "Couldn't send a new code. Try again."
                }
            },
            enabled = email.isNotBlank() && !isVerifying.value,
        ) { Text("Resend code") }
        TextButton(onClick = onBack) { Text("Back") }
    }
}
