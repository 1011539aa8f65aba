package app.chapter

/**
 * How far the session's bottom sheet is open: HIDDEN, PEEK (a strip showing) or FULL. The sheet's
 * anchors, its drag results and the fraction it reports branch on the declaration order.
 */
enum class ContentHolder : SheetState, SheetMode, chapter.CheckVisibility { HIDDEN, PEEK, FULL }

/** The sheet's open state under the name its anchors use. */
typealias SheetDetent = ContentHolder

/**
 * The same sheet state under the name the tutor's sheet content casts to (Java can't see a
 * typealias): ContentHolder implements it, and its constants are ContentHolder's.
 */
interface SheetState {
    companion object {
        @JvmField val HIDDEN = ContentHolder.HIDDEN
        @JvmField val PEEK = ContentHolder.PEEK
        @JvmField val FULL = ContentHolder.FULL
    }
}

/** The same sheet state under the name the explain chip hands to the sheet's callback. */
interface SheetMode {
    companion object {
        @JvmField val HIDDEN = ContentHolder.HIDDEN
        @JvmField val PEEK = ContentHolder.PEEK
        @JvmField val FULL = ContentHolder.FULL
    }
}
