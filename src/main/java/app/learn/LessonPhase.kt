package app.learn

/** Phase of the live lesson as the session screen shows it (VoiceStateMachine.derivedVoiceState). */
enum class LessonPhase { IDLE, CONNECTING, CONNECTED, STARTING, ACTIVE, LISTENING, THINKING, SPEAKING, ERROR, ASSESS, INFER }
