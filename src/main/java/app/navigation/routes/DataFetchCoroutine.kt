/*
 * Loads exam data from the repository as a coroutine body. Variant 0 returns the exam id paired
 * with its subjects, and any other variant returns the exam readiness. Repository failures become
 * null instead of being thrown.
 */
package app.navigation.routes

import app.repo.StudyRepository
import com.beltedex.shared.model.SubjectsResponse
import com.beltedex.shared.repository.ExamReadiness
import kotlinx.coroutines.CoroutineScope

class DataFetchCoroutine(
    private val variant: Int,
    private val examId: Int,
    private val repository: StudyRepository,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (variant) {
            0 -> fetchSubjects()
            else -> fetchReadiness()
        }

    private suspend fun fetchSubjects(): Pair<Int, SubjectsResponse?> {
        val id = examId
        // If the call fails, the pair holds null for the subjects, but the caller still gets the
        // id it asked about.
        val subjects = runCatching { repository.getAvailableSubjects(id) }.getOrNull()
        return Pair(id, subjects)
    }

    private suspend fun fetchReadiness(): ExamReadiness? =
        runCatching { repository.getExamReadiness(examId) }.getOrNull()
}
