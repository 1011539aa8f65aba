package app.study

import app.learn.RankedRecommendation

/** Ranks recommendations best first: the higher score comes first; equal scores keep their order. */
internal class RankedRecommendationComparator : Comparator<RankedRecommendation> {
    override fun compare(a: RankedRecommendation, b: RankedRecommendation): Int = b.score.compareTo(a.score)
}
