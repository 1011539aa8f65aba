/*
 * Loads an exam's subjects into Compose state and, if filtering is enabled, narrows the concepts
 * to those matching the subjects' topics. The exam id comes from countSource when it is positive.
 * Otherwise it comes from the goal found for defaultCount, and falls back to defaultCount itself.
 * An exception puts its message into the error state. Loading is cleared after both success and a
 * caught exception.
 */
package app.navigation.routes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.beltedex.shared.model.Concept
import com.beltedex.shared.model.SubjectInfo
import kotlinx.coroutines.CoroutineScope

class SubjectsFilterCoroutine(
    private val defaultCount: Int,
    private val filterEnabled: Boolean,
    private val countSource: MutableIntState,
    private val subjectsLiveData: MutableState<List<SubjectInfo>>,
    private val conceptsLiveData: MutableState<List<Concept>>,
    private val errorLiveData: MutableState<String?>,
    private val loadingLiveData: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repo = AppScreens.createSessionRepository()
            val examId = if (countSource.intValue > 0) {
                countSource.intValue
            } else {
                // For example, with countSource 0 and a goal examId of 0, the id falls back to
                // defaultCount.
                repo.findGoal(defaultCount).examId.takeIf { it > 0 } ?: defaultCount
            }
            val subjects = repo.getAvailableSubjects(examId)
            subjectsLiveData.value = subjects.subjects

            if (filterEnabled) {
                // Concepts are fetched by defaultCount, not by the resolved exam id. Names are
                // lowercased so the match ignores case.
                val allConcepts = repo.getConcepts(defaultCount)
                val allowedNames = subjects.subjects
                    .flatMap { subject -> subject.topics.map { it.name.lowercase() } }
                    .toSet()
                // Keep only concepts whose name or topic matches a topic of the loaded subjects
                conceptsLiveData.value = allConcepts.filter { concept ->
                    allowedNames.contains(concept.name.lowercase()) || allowedNames.contains(concept.topic.lowercase())
                }
            }
        } catch (exc: Exception) {
            errorLiveData.value = exc.message
        }
        loadingLiveData.value = false
    }
}
