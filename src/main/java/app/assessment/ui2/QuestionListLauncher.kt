package app.assessment.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import kotlinx.coroutines.CoroutineScope

/**
 * The custom quiz panel's list (QuestionPanel) under the name it builds it by: TopicListContent over the same
 * sixteen values in the same order (the topics chosen, the topics, the topic filter, the question counts and the
 * count chosen, the difficulties and the one chosen, the time limits and the one chosen, practice mode, the
 * error, the scope, the repository, the start callback, the starting flag and the exam id).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun QuestionListLauncher(
    selected: MutableState<*>, topics: MutableState<*>, filter: MutableState<*>, counts: List<*>, count: MutableIntState,
    difficulties: List<*>, difficulty: MutableState<*>, timeLimits: List<*>, timeLimit: MutableState<*>,
    practiceMode: MutableState<*>, error: MutableState<*>, scope: CoroutineScope, repo: BelteDexRepo,
    onStarted: (Any?) -> Unit, starting: MutableState<*>, examId: MutableIntState,
): TopicListContent = TopicListContent(
    selected as MutableState<Set<String>>, topics as MutableState<List<String>>, filter as MutableState<String?>,
    counts as List<String>, count, difficulties as List<String>, difficulty as MutableState<String?>,
    timeLimits as List<String>, timeLimit as MutableState<String?>, practiceMode as MutableState<String?>,
    error as MutableState<String?>, scope, repo, onStarted, starting as MutableState<Boolean>, examId,
)
