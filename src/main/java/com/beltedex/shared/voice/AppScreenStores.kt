package com.beltedex.shared.voice

import com.beltedex.shared.store.SessionStore

// The voice package's names for the stores that AppScreens creates once per process.

/** The live session's whiteboard. */
typealias WhiteboardStore = com.beltedex.shared.store.SyncedWhiteboardStore

/** The avatar conductor of beats and camera. */
typealias ConductorStore = com.beltedex.shared.store.ConductorStore

/** A session store over its own voice connection, as SessionViewModel builds one. */
fun VoiceSessionStore(): SessionStore = SessionStore(VoiceSessionManager(VoiceStateMachine()))

/** AppScreens only creates these; no part of the app reads a member of them. */
class LessonStore

class QuestionContextStore

class LiveCoachStore
