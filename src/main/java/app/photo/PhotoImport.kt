package app.photo

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

/** A picked photo's import, as the ask-a-question screen does it: its bytes read from the Uri, then handed to the screen's states. */
object PhotoImport {
    @JvmStatic fun readUriBytes(context: Context, uri: Uri): ByteArray? = app.askquestion.readUriBytes(context, uri)

    @JvmStatic fun onImageBytesLoaded(error: MutableState<*>, bitmap: MutableState<*>, bytes: MutableState<*>, fileName: MutableState<*>, mimeType: MutableState<*>, data: ByteArray) =
        app.askquestion.AskQuestionComponents.onImageBytesLoaded(error, bitmap, bytes, fileName, mimeType, data)
}
