package exam

/**
 * The learner's standing against the exam, as the countdown card shows it: days left, readiness in percent (negative
 * while unknown), the projected score and the target score (0 when no target is set).
 */
class ExamProgress(
    @JvmField val daysLeft: Int,
    @JvmField val percent: Int,
    @JvmField val projectedScore: Float,
    @JvmField val targetScore: Float,
)
