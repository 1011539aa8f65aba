package voicecontrol

/** The voice controller of the session player is the app's VoiceSessionManager. */
typealias VoiceController = com.beltedex.shared.voice.VoiceSessionManager

/** What the tutor's voice is doing: the lesson's phase (SPEAKING, LISTENING, THINKING, ERROR ...). */
typealias SpeakerState = app.learn.LessonPhase

/** How the question sheet lays out: on its own, or inside the player layout beside the segment. */
enum class PlayerLayoutMode { STANDALONE, PLAYER }
