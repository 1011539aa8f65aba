package app.keys

import com.beltedex.shared.model.SessionReviewQuestion
import com.beltedex.shared.model.SessionTranscriptTurn

/** A review list row's key (the session review's kinds 11 and 12): a turn's or a question's sequence number, else the item itself. */
class ItemKeyLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (item) {
        is SessionTranscriptTurn -> "turn:${item.seq}"
        is SessionReviewQuestion -> "question:${item.seq}"
        else -> "$kind:$item"
    }
}

/**
 * A lazy list's key by index, the item-key cases (17 to 22) of app.tutor.ui2.LambdaDispatcher, which
 * stays out as R8's merge: [key] of the [items] entry at that index.
 */
class LambdaDispatcher(kind: Int, private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
