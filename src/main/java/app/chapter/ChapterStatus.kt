package app.chapter

/** A chapter of the session's rail (mcId, title, state, hasCheck) is Chapter; ChapterStatus.State names its states. */
typealias ChapterStatus = Chapter

/** ChapterStatus.State.LIVE and the rest: the values of ChapterState. */
object ChapterStates {
    val LIVE = ChapterState.LIVE
    val UPCOMING = ChapterState.UPCOMING
    val DONE = ChapterState.DONE
}
