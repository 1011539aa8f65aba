@file:JvmName("DeepLinkAuthScreensKt")

package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthButtonContent2
import app.auth.BackLinkSlots
import app.auth.OtpSlots
import app.auth.ResetPasswordCard
import app.auth.ResetPasswordSubmitJob
import app.auth.SubmitAuthAction
import app.auth.linkSlot
import app.repo.BelteDexRepo
import app.theme.ThemeColors
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
private fun slot(holder: Any): @Composable () -> Unit = holder as @Composable () -> Unit

/**
 * Route reset_password?token= (the reset link's deep link): the first commit's ResetPasswordCard in a card under a
 * top bar with BackLinkSlots' back arrow (onBack). The new password, typed twice (one eye shows or hides both), is
 * sent with the link's token by SubmitAuthAction, which launches ResetPasswordSubmitJob variant 0; onDone follows a
 * reset that the server accepted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResetPasswordScreen(repository: BelteDexRepo, token: String, onDone: () -> Unit, onBack: () -> Unit) {
    val password = remember { mutableStateOf("") }
    val showPassword = remember { mutableStateOf(false) }
    val confirmPassword = remember { mutableStateOf("") }
    val isSaving = remember { mutableStateOf(false) }
    val isDone = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val mismatch = confirmPassword.value.isNotEmpty() && confirmPassword.value != password.value
    val canSubmit = token.isNotBlank() && password.value.isNotBlank() && confirmPassword.value.isNotEmpty() && !mismatch
    val submit = SubmitAuthAction(canSubmit, scope, isSaving, repository, token, onDone, password, isDone, message)
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        TopAppBar({}, navigationIcon = { IconButton(onBack, content = slot(BackLinkSlots.backIcon)) })
        Card(Modifier.fillMaxWidth().padding(16.dp)) {
            ResetPasswordCard({ submit.invoke() }, mismatch, canSubmit, password, showPassword, confirmPassword, message, isDone, isSaving)
                .invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Route verify_email?email= (the verification link's deep link), under OtpSlots' title and back arrow (onBack): the
 * code sent to email, in OtpSlots' "6-digit code" field, is checked through ResetPasswordSubmitJob variant 1 (the
 * verify-otp call), and Resend code mails a new one (resendVerification); onVerified follows a code that the server
 * accepted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerifyEmailScreen(repository: BelteDexRepo, email: String, onVerified: () -> Unit, onBack: () -> Unit) {
    val code = remember { mutableStateOf("") }
    val isVerifying = remember { mutableStateOf(false) }
    val isDone = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth()) {
        TopAppBar(slot(OtpSlots.verifyEmailTitle), navigationIcon = { IconButton(onBack, content = slot(OtpSlots.backIcon)) })
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Text("Enter the code sent to $email.", color = ThemeColors.TextSecondary())
            OutlinedTextField(code.value, { code.value = it }, label = slot(OtpSlots.codeLabel), modifier = Modifier.fillMaxWidth())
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
                content = linkSlot(OtpSlots.sixthLinkText),
            )
        }
    }
}
