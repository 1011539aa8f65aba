package app.assessment.ui2

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.repository.Competition
import kotlinx.coroutines.CoroutineScope

/**
 * One section's load as GoalLoadCoroutine launches it: ExamDataLoader's tab [variant] for
 * [examId] into [state]. The continuation slot of the compiled form is unused.
 */
class SectionLoader(
    private val repository: BelteDexRepo,
    private val examId: Int,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ExamDataLoader(variant, state, repository, examId)
}

/** The public competitions of one exam. */
suspend fun BelteDexRepo.getCompetitions(examId: Int): List<Competition> = getCompetitions().filter { it.examId == examId }
