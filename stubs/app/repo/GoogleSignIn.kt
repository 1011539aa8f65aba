// Stand-in for Google sign-in's account picker, a sign-in service that is not rebuilt here: it asks
// for the Google account to use (its e-mail address and name) and hands back an ID token for it. The
// token is an unsigned JWT of the account's claims, which the backend stand-in reads; no Google
// server is asked.
package app.repo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import java.util.Base64

/** The account picker: [onPicked] gets the ID token, name and e-mail of the account given, [onCancel] closes it. */
@Composable
fun GoogleAccountPicker(onPicked: (idToken: String, name: String, email: String) -> Unit, onCancel: () -> Unit) {
    var email by rememberSaveable { mutableStateOf("") }
    var name by rememberSaveable { mutableStateOf("") }
    Column {
        Text("Choose a Google account")
        OutlinedTextField(email, { email = it.trim() }, Modifier.fillMaxWidth(), label = { Text("Google account") }, singleLine = true)
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Account name") }, singleLine = true)
        Row {
            TextButton(onCancel) { Text("Cancel") }
            Button({ onPicked(idTokenFor(email, name), name.trim(), email) }, enabled = "@" in email) { Text("Continue") }
        }
    }
}

private fun idTokenFor(email: String, name: String): String {
    fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
    fun quote(s: String) = "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
    return part("""{"alg":"none","typ":"JWT"}""") + "." +
        part("""{"email":${quote(email)},"name":${quote(name.trim())},"email_verified":true}""") + "."
}
