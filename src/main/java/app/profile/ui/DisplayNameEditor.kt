package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.session.SessionManager

/**
 * The settings' "Edit profile" row (StateUpdateAction mode 0 fills the field with the learner's name and opens
 * the editor) and the display-name editor that it opens: the name field and
 * its save button (ToggleSectionContent, mode 0), which saves through saveDisplayName and closes.
 */
@Composable
fun DisplayNameEditor() {
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val open = remember { mutableStateOf(false) }
    if (!open.value) {
        TextButton({ StateUpdateAction(SessionManager.getUserName(), name, open, 0).invoke() }) {
            Column {
                ProfileSectionContent.editProfileInstance.invoke(currentComposer, 0)
                Text("Change your display name")
            }
        }
        return
    }
    Column {
        OutlinedTextField(
            name.value, { name.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { ProfileSectionContent.displayNameInstance.invoke(currentComposer, 0) },
        )
        ToggleSectionContent(scope, name, saving, open, 0).invoke(currentComposer, 0)
    }
}
