package app.tutor.ui2

// The streaming TTS player's state and mode (only their resting values are named by the player) and
// its request: the text of a TtsJob.

/** What the player is doing; IDLE when nothing streams. */
enum class LessonIconSet { IDLE }

/** How the player plays; NONE when it isn't playing. */
enum class PlaybackMode { NONE }

/** A TtsJob's kind of speech. */
enum class TtsKind { SPEECH }

typealias TtsRequest = TtsJob
