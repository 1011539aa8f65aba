package app.review

import com.beltedex.shared.store.SessionStore

/** The live session's store, if a session screen holds one. */
val activeSessionStore: SessionStore? get() = SessionScreens.sessionStore
