package app.doubts.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * A library document's tap: its file opens in the app that views it. A document that has no file
 * yet does nothing. The item scope of its row is taken and not kept.
 */
class CompetitionItemCallback(
    private val document: com.beltedex.shared.model.LibraryDocument,
    itemScope: LazyItemScope,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val url = document.fileUrl ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
