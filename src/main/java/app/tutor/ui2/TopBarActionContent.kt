package app.tutor.ui2

import androidx.compose.runtime.Composer
import com.beltedex.shared.store.TutorChatStore

/**
 * The label of the tutor chat top bar's Sources button; the button itself is enabled only while
 * the chat is open.
 */
class TopBarActionContent(val open: TutorChatStore.ChatState.Open?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            t0.la_2.b("Sources", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        }
    }
}
