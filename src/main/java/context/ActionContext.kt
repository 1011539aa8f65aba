package context

/** A draw op's character span in the narration: start and end offsets. */
typealias ActionContext = Pair<Int, Int>
