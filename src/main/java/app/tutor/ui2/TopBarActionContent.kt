package app.tutor.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.session.ui.runComposable
import com.beltedex.shared.store.TutorChatStore

/**
 * The tutor chat top bar's Sources button (ChatTopBarContent): the folder icon, its badge counting the folders that
 * the chat includes or excludes (ChatBadgeContent); the button itself is enabled only while the chat is open.
 */
class TopBarActionContent(val open: TutorChatStore.ChatState.Open?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        BadgedBox(badge = { ChatBadgeContent(open)(this, currentComposer, 0) }) {
            Icon(Icons.Outlined.Folder, contentDescription = "Sources")
        }
    }
}
