package app.tutor.ui2

import com.beltedex.shared.store.TutorChatStore

// The chat screen's names for the store's fields: a turn holds one role's text, so a user turn's
// text is its question and an assistant turn's text is its answer; the chat is sending while the
// store streams a reply.

val TutorChatStore.ChatTurn.question: String get() = text

val TutorChatStore.ChatTurn.answer: String get() = text

val TutorChatStore.ChatState.Open.sending: Boolean get() = isStreaming
