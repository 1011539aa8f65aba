package profile

import androidx.compose.runtime.MutableState

/** The settings' "Edit profile" row: fills the name draft with the current display name and opens the edit dialog. */
class EditProfileAction(
    private val displayName: String, private val nameDraft: MutableState<Any?>, private val showEditDialog: MutableState<Any?>,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        nameDraft.value = displayName
        showEditDialog.value = true
    }
}
