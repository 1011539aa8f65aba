package app.tutor.ui2

import androidx.compose.foundation.lazy.LazyListState
import com.beltedex.shared.store.TutorChatStore

/** Scrolls [repo] to the newest turn of [open], if there is one. */
suspend fun scrollToLastTurnJob(open: TutorChatStore.ChatState.Open, repo: LazyListState) {
    // An empty list has no last index, since size - 1 would be -1.
    if (open.turns.isNotEmpty()) {
        repo.animateScrollToItem(open.turns.size - 1)
    }
}
