/*
 * Runs as a suspend coroutine body in one of two modes, chosen by which constructor was used.
 * Without a repository it reads the streak and session history from a newly created session
 * repository and stores the streak, the session count and finally false into the three states.
 * With a repository it reads an id and a count from the first two states and, only when the count
 * is exactly one, stores the fetched plan week, or null on failure, into the third.
 */
package app.navigation.routes

import androidx.compose.runtime.MutableState
import app.data.StudyRepository
import com.beltedex.shared.model.StudyStreak
import com.beltedex.shared.repository.PlanScheduleWeek
import kotlinx.coroutines.CoroutineScope

/**
 * Variant 0 loads the study streak and the session count, then clears the loading flag.
 * Variant 1 loads the plan week for the id in the first state when the count is exactly one.
 */
class StudyStreakLoader private constructor(
    private val streakState: MutableState<Any?>,
    private val countState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val repository: StudyRepository?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Supplying a repository selects variant 1, where the first two states are read as inputs
     * instead of written.
     */
    constructor(
        repository: StudyRepository,
        streakState: MutableState<Any?>,
        countState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
    ) : this(streakState, countState, loadingState, repository, 1)

    constructor(
        streakState: MutableState<Any?>,
        countState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
    ) : this(streakState, countState, loadingState, null, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.variant != 0) {
            val streakId = streakState.value as String?
            if (streakId == null) return
            val weekCount = (countState.value as Number).toInt()
            if (weekCount != 1) return
            // A failed fetch stores null into the third state instead of propagating.
            val week: PlanScheduleWeek? = try {
                repository!!.fetchPlanWeek(streakId)
            } catch (e: Exception) {
                null
            }
            loadingState.value = week
        } else {
            loadStreak()
        }
    }

    private suspend fun loadStreak() {
        try {
            val repo = AppStores.createSessionRepository()
            val rebuiltStreak = try {
                repo.getStudyStreak()
            } catch (e: Exception) {
                StudyStreak()
            }
            streakState.value = rebuiltStreak
            val sessions = try {
                repo.getSessionHistory(100)
            } catch (e: Exception) {
                emptyList()
            }
            countState.value = sessions.size
        } catch (e: Exception) {
            // Any failure still ends the loading state below.
        }
        // Sits after the outer try, so loading ends false even if creating the repository throws;
        // inner failures fall back to a default StudyStreak and a count of 0.
        loadingState.value = false
    }
}
