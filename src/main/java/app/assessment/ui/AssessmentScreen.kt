package app.assessment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.assessment.ui2.AssessmentQuestionContent
import app.assessment.ui2.LoadAssessmentAction
import app.repo.BelteDexRepo
import com.beltedex.shared.model.AssessmentAnswerResult
import com.beltedex.shared.model.AssessmentDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The assessment screens that the second navigation graph opens under this name. */
object AssessmentScreen {

    /**
     * Taking an assessment (route assessment_taking/{assessmentId}): LoadAssessmentAction loads it
     * with its saved answers and clock, AssessmentQuestionContent shows one question at a time and
     * sends each chosen answer. The bar moves between questions and opens the question list;
     * Submit asks first, with the count of unanswered questions, then submits the assessment and
     * hands its id to onSubmitted.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SessionScreen(
        assessmentId: String,
        onBack: () -> Unit,
        onSubmitted: (String) -> Unit,
        repo: BelteDexRepo,
    ) {
        val loading = remember { mutableStateOf(true) }
        val assessment = remember { mutableStateOf<AssessmentDetail?>(null) }
        val answers = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
        val selectedOption = remember { mutableStateOf<String?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val timeRemaining = remember { mutableIntStateOf(0) }
        val questionIndex = remember { mutableIntStateOf(0) }
        val result = remember { mutableStateOf<AssessmentAnswerResult?>(null) }
        val isSubmitting = remember { mutableStateOf(false) }
        val showQuestionList = remember { mutableStateOf(false) }
        val confirmSubmit = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val loader = remember(assessmentId) {
            LoadAssessmentAction(repo, assessmentId, loading, assessment, answers, selectedOption, error, timeRemaining)
        }
        LaunchedEffect(assessmentId) { loader.loadAssessment() }
        val detail = assessment.value
        val timed = (detail?.timeLimitMinutes ?: 0) > 0
        // The clock counts down once a second while the assessment is open.
        LaunchedEffect(timed, loading.value) {
            if (timed && !loading.value) {
                while (timeRemaining.intValue > 0) {
                    delay(1000)
                    timeRemaining.intValue -= 1
                }
            }
        }
        val questions = detail?.questions.orEmpty()
        val question = questions.getOrNull(questionIndex.intValue)
        val answered = questions.count { answers.value.containsKey(it.id) }
        fun goTo(index: Int) {
            questionIndex.intValue = index
            selectedOption.value = answers.value[questions[index].id]
            result.value = null
        }
        fun submit() {
            scope.launch {
                isSubmitting.value = true
                try {
                    repo.submitPractice(assessmentId)
                    onSubmitted(assessmentId)
                } catch (e: Exception) {
                    error.value = e.message ?: "Failed to submit assessment"
                } finally {
                    isSubmitting.value = false
                }
            }
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(detail?.examName?.ifBlank { null } ?: "Assessment") },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                        }
                    },
                    actions = {
                        if (timed) {
                            val seconds = timeRemaining.intValue
                            Text(String.format("%d:%02d", seconds / 60, seconds % 60), modifier = Modifier.padding(end = 8.dp))
                        }
                        if (questions.isNotEmpty()) {
                            TextButton(onClick = { showQuestionList.value = !showQuestionList.value }) {
                                Text("${questionIndex.intValue + 1}/${questions.size}")
                            }
                        }
                    },
                )
            },
            bottomBar = {
                if (questions.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        OutlinedButton(
                            onClick = { goTo(questionIndex.intValue - 1) },
                            enabled = questionIndex.intValue > 0,
                            modifier = Modifier.weight(1f),
                        ) { Text("Previous") }
                        if (questionIndex.intValue < questions.size - 1) {
                            Button(onClick = { goTo(questionIndex.intValue + 1) }, modifier = Modifier.weight(1f)) {
                                Text("Next")
                            }
                        } else {
                            Button(
                                onClick = { confirmSubmit.value = true },
                                enabled = !isSubmitting.value,
                                modifier = Modifier.weight(1f),
                            ) { Text("Submit") }
                        }
                    }
                }
            },
        ) { padding ->
            AssessmentQuestionContent(
                padding, loading, error, { scope.launch { error.value = null; loader.loadAssessment() } },
                question, questions.size, answered, questionIndex, scope, repo, assessmentId,
                selectedOption, answers, result, isSubmitting, showQuestionList, questions,
            )
        }
        if (confirmSubmit.value) {
            val unanswered = questions.size - answered
            AlertDialog(
                onDismissRequest = { confirmSubmit.value = false },
                title = { Text("Submit assessment?") },
                text = {
                    Text(
                        "$answered of ${questions.size} questions answered." +
                            if (unanswered > 0) "\n$unanswered question" + (if (unanswered > 1) "s" else "") + " unanswered." else "",
                    )
                },
                confirmButton = {
                    TextButton(onClick = { confirmSubmit.value = false; submit() }) { Text("Submit") }
                },
                dismissButton = {
                    TextButton(onClick = { confirmSubmit.value = false }) { Text("Cancel") }
                },
            )
        }
    }
}
