/*
 * Holds a chapter's id, title, state and check flag as an immutable value, with equality, hashing
 * and text form each built from all four fields.
 */
package app.chapter

class Chapter(
    val mcId: String,
    val title: String,
    val state: ChapterState,
    val hasCheck: Boolean,
) {
    /** The chapter states, read as ChapterStatus.State.LIVE and so on. */
    companion object {
        /**
         * JvmField exposes State as a plain static field on Chapter, so Java callers read it
         * without a Companion accessor.
         */
        @JvmField val State = ChapterStates
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is Chapter) return false
        return this.mcId == other.mcId &&
            this.title == other.title &&
            this.state == other.state &&
            this.hasCheck == other.hasCheck
    }

    /**
     * Folds the field hashes in the same order that equals compares them, so chapters that are
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        var h = mcId.hashCode()
        h = 31 * h + title.hashCode()
        h = 31 * h + state.hashCode()
        h = 31 * h + hasCheck.hashCode()
        return h
    }

    override fun toString(): kotlin.String = buildString {
        append("Chapter(")
        append("mcId=").append(mcId).append(", ")
        append("title=").append(title).append(", ")
        append("state=").append(state).append(", ")
        append("hasCheck=").append(hasCheck).append(")")
    }
}
