package app.session2

import app.repo.TutorRepository
import kotlinx.coroutines.CoroutineScope

class ReviewLoadLambda(
    private val mode: Int,
    private val repo: TutorRepository
) : suspend (CoroutineScope) -> Any? {

    /**
     * Mode 0 loads the dashboard. Every other mode loads the mastery streak.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> repo.getDashboard()
            else -> repo.getMasteryStreak()
        }
    }
}
