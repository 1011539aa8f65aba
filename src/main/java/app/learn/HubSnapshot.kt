/*
 * Immutable snapshot of one hub view: an optional hero recommendation, exam countdown, scores,
 * streak, today's and review-due progress, gap lists, and loading, empty and error flags.
 */
package app.learn

data class HubSnapshot(
    val hero: RankedRecommendation?,
    val daysUntilExam: Int,
    val readinessPct: Int,

    val currentScore: Float,
    val targetScore: Float,

    val streakDays: Int,
    val todayConcepts: List<*>,
    val todayCompleted: Int,
    val todayTotal: Int,

    val srsDueCount: Int,
    val srsItems: List<*>,

    val highImpactGaps: List<*>,
    val weakAreas: List<*>,
    val mockExamSuggested: Boolean,

    val isLoading: Boolean,
    val isEmpty: Boolean,
    val lastRefresh: Long,
    val error: String?
)
