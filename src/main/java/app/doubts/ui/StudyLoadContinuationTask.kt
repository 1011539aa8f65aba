package app.doubts.ui

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.repository.PracticeSession
import com.beltedex.shared.repository.PracticeSummary
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * StudyLoadContinuation.kt's loads as the launchable coroutine that the plan's scope dialog actions
 * (ScopeDialogAction) construct: the replan form runs replanAndLoadSchedule (the plan id, the week, its
 * error and loading flag); kind 6 runs quitAndLoadPracticeSummary (the summary, the session and the
 * flag that shows the summary). The completion is unused.
 */
@Suppress("UNCHECKED_CAST")
class StudyLoadContinuation private constructor(
    private val repository: BelteDexRepo,
    private val states: List<MutableState<*>>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        queryState: MutableState<*>,
        repository: BelteDexRepo,
        scheduleState: MutableState<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(repository, listOf(queryState, scheduleState, errorState, loadingState), 3)

    constructor(
        repository: BelteDexRepo,
        summaryState: MutableState<*>,
        sessionState: MutableState<*>,
        loadingState: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int,
    ) : this(repository, listOf(summaryState, sessionState, loadingState), kind)

    /** Kind 0, the library question (askLibraryQuestion): the query, the answer, its error and loading flag. */
    constructor(
        kind: Int,
        repository: BelteDexRepo,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        queryState: Any?,
        answerState: MutableState<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
    ) : this(repository, listOf(queryState as MutableState<*>, answerState, errorState, loadingState), kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            askLibraryQuestion(
                repository, states[0] as MutableState<String?>, states[1] as MutableState<String?>,
                states[2] as MutableState<String?>, states[3] as MutableState<Boolean>,
            )
        } else if (kind == 3) {
            replanAndLoadSchedule(
                repository, states[0] as MutableState<String?>, states[1] as MutableState<Any?>,
                states[2] as MutableState<String?>, states[3] as MutableState<Boolean>,
            )
        } else {
            quitAndLoadPracticeSummary(
                repository, states[0] as MutableState<PracticeSummary?>, states[1] as MutableState<PracticeSession?>,
                states[2] as MutableState<Boolean>,
            )
        }
    }
}
