// Stands in for R8's l2.h_2, the clipboard as the text field's selection manager holds it: a puts a text on the
// platform's ClipboardManager.
@file:Suppress("ClassName")

package l2

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class h_2(private val manager: ClipboardManager) {
    fun a(entry: AnnotatedString) = manager.setText(entry)
}
