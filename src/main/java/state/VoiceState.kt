package state

/** The session store's name for the lesson phase that VoiceStateMachine.derivedVoiceState gives. */
typealias VoiceState = app.learn.LessonPhase
