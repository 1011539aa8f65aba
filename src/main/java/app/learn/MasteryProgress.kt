/*
 * Every field has a default, so MasteryProgress() gives zero counts, streakRequired 2,
 * maxQuestions 10, null thetas and gapActive false.
 */
package app.learn

data class MasteryProgress(
    val currentStreak: Int = 0,
    val streakRequired: Int = 2,
    val totalCorrect: Int = 0,
    val totalAttempted: Int = 0,
    val maxQuestions: Int = 10,
    val thetaBefore: Float? = null,
    val thetaAfter: Float? = null,
    val gapActive: Boolean = false
)
