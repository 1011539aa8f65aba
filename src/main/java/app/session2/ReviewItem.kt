package app.session2

/** One block of a session review's printed notes: a [StyledText] line or a [GapMarker] of vertical space. */
interface ReviewItem

/** How a [StyledText] block of the review's notes is set, from the title down to the smaller sub-lines. */
enum class BlockStyle { TITLE, META, SECTION, SUBHEAD, BODY, BODY_STRONG, SUB }
