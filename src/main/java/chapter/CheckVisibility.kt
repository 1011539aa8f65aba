package chapter

/** How much of a micro check the lesson shows: none of it, or the whole card. */
enum class CheckVisibility { HIDDEN, FULL }
