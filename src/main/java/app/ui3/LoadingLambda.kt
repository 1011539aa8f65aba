package app.ui3

import app.recommendations.RecommendationItem

/** A recommendation card's start click: hands the card's item to onStart. */
class LoadingLambda(
    private val onStart: (Any?) -> Any?,
    private val item: RecommendationItem,
    @Suppress("unused") private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = onStart(item)
}
