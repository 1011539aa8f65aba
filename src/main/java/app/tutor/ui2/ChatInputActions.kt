package app.tutor.ui2

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/** The chat input's text change (ChatScreenContent, kind 0): the draft takes the typed text. */
class ActionFactory(private val draft: MutableState<String>, @Suppress("unused") private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        draft.value = text
    }
}

/** The chat input's image pick (ChatScreenContent, kind 0): opens the picker for any image. */
class ComposerUtils(private val picker: c.l_2, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = picker.launch("image/*")
}

/**
 * The chat input's photo button (DeferredActionLambda's kind 0, which stays out as R8's merge): with
 * the camera permission, a fresh photo file (kept in [photoUri]) goes to the camera; without it, the
 * permission is asked for.
 */
class TakePhotoAction(
    private val context: Context,
    private val camera: c.l_2,
    private val permission: c.l_2,
    private val photoUri: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val uri = createPhotoUri(context)
            photoUri.value = uri
            if (uri != null) camera.launch(uri)
        } else {
            permission.launch(android.Manifest.permission.CAMERA)
        }
    }
}

/** The chat's input row with the draft [text]; its controls take input only while [enabled]. */
@Composable
fun SurfaceCard(text: String, onTextChange: (String) -> Unit, enabled: Boolean, onSend: () -> Unit, onPickImage: () -> Unit, onTakePhoto: () -> Unit) =
    ChatInputBar(text, onTextChange, !enabled, onSend, onPickImage, onTakePhoto)
