package app.chapter

/** Where a chapter of the session stands: the live one, one still to come, or one done. */
enum class ChapterState { LIVE, UPCOMING, DONE }
