package app.chapter

/**
 * How far the session's bottom sheet is open: HIDDEN, PEEK (a strip showing) or FULL. The sheet's
 * anchors, its drag results and the fraction it reports branch on the declaration order.
 */
enum class ContentHolder { HIDDEN, PEEK, FULL }

/** The sheet's open state under the name its anchors use. */
typealias SheetDetent = ContentHolder
