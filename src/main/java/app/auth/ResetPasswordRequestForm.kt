@file:[JvmName("AuthScreensKt") JvmMultifileClass]

package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The reset-password request as its restart lambda calls it: the email typed, a Send button (off
 * while loading) that hands it to onSubmit, the message when there is one, and once the link is
 * sent a button back to sign-in (onDone); onBack leaves the screen.
 */
@Composable
fun ResetPasswordScreen(
    email: String, isLoading: Boolean, message: String?, sent: Boolean,
    onSubmit: ea.c_2, onBack: ea.a_2, onDone: ea.a_2,
) {
    val typed = remember(email) { mutableStateOf(email) }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Reset password")
        OutlinedTextField(typed.value, { typed.value = it }, Modifier.fillMaxWidth(), label = { Text("Email") }, enabled = !sent)
        if (!message.isNullOrBlank()) Text(message)
        if (sent) {
            Button({ onDone.invoke() }, Modifier.fillMaxWidth()) { Text("Back to sign in") }
        } else {
            Button({ onSubmit.invoke(typed.value) }, Modifier.fillMaxWidth(), enabled = !isLoading && typed.value.isNotBlank()) {
                Text(if (isLoading) "Sending…" else "Send reset link")
            }
        }
        TextButton({ onBack.invoke() }) { Text("Back") }
    }
}
