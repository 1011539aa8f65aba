package app.tasks

import com.beltedex.shared.store.TutorChatStore

/** The tutor chat's scope banner action (ChatScreenContent, kind 4): clears the folder filter, so the chat reads every folder again. */
class CallbackAction(private val store: TutorChatStore, kind: Int) : () -> Unit {
    override fun invoke() = store.setFolderFilter(emptyList(), emptyList())
}
