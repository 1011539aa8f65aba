package app.assessment.ui

import app.plan.ui.AnimatedPanelContentLambda
import app.plan.ui.PlanComposables
import app.doubts.ui.PlanListContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.assessment.ui2.AnswerProgressContent
import app.assessment.ui2.QuestionCounterContent
import app.assessment.ui2.QuizContent
import app.assessment.ui2.TypographyTokens
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.navigation.routes.AppScreens
import app.theme.AppColors
import app.tutor.ui.PlanTitleLambda
import com.beltedex.shared.repository.CustomizePlanRequest
import com.beltedex.shared.repository.PlanRecord
import com.beltedex.shared.repository.ScopeTree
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
     * hands its id to onSubmitted; Back asks first too (Leave, or Continue). The bar's and dialogs'
     * labels are the screen's holders (TypographyTokens).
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
        // SelectAnswerAction saves each choice in this map in place.
        val answers = remember { mutableStateOf<Map<String, String>>(mutableMapOf()) }
        val selectedOption = remember { mutableStateOf<String?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val timeRemaining = remember { mutableIntStateOf(0) }
        val questionIndex = remember { mutableIntStateOf(0) }
        val result = remember { mutableStateOf<AssessmentAnswerResult?>(null) }
        val isSubmitting = remember { mutableStateOf(false) }
        val showQuestionList = remember { mutableStateOf(false) }
        val confirmSubmit = remember { mutableStateOf(false) }
        val confirmLeave = remember { mutableStateOf(false) }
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
        // The selection that SelectAnswerAction sets with each saved choice recomposes the count.
        val answered = selectedOption.value.let { questions.count { answers.value.containsKey(it.id) } }
        // The timer chip reads its alpha from a state; it stays opaque here.
        val chipAlpha = remember { mutableFloatStateOf(1f) }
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
        BackArrowScaffold(
            detail?.examName?.ifBlank { null } ?: "Assessment",
            { confirmLeave.value = true },
            actions = {
                if (questions.isNotEmpty()) {
                    TextButton(onClick = { showQuestionList.value = !showQuestionList.value }) {
                        QuestionCounterContent(questions.size, questionIndex, timeRemaining, chipAlpha).invoke(currentComposer, 0)
                    }
                }
            },
            bottomBar = {
                if (questions.isNotEmpty()) {
                    QuizContent(
                        questions, questions.size, questions.size, questionIndex, result, answers, selectedOption,
                        isSubmitting, confirmSubmit, 1,
                    ).invoke(currentComposer, 0)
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
                title = { TypographyTokens.bodySmallStyle.invoke(currentComposer, 0) },
                text = { AnswerProgressContent(answered, questions.size, unanswered).invoke(currentComposer, 0) },
                confirmButton = {
                    TextButton(onClick = { confirmSubmit.value = false; submit() }) { TypographyTokens.labelSmallStyle.invoke(this, currentComposer, 0) }
                },
                dismissButton = {
                    TextButton(onClick = { confirmSubmit.value = false }) { TypographyTokens.bodyLargeStyle.invoke(this, currentComposer, 0) }
                },
            )
        }
        // Back (the bar's arrow or the device's) asks first: the answers sent are saved, so the learner may leave
        // and resume later, or continue.
        BackHandler(enabled = !confirmLeave.value) { confirmLeave.value = true }
        if (confirmLeave.value) {
            AlertDialog(
                onDismissRequest = { confirmLeave.value = false },
                title = { TypographyTokens.labelLargeStyle.invoke(currentComposer, 0) },
                text = { TypographyTokens.labelMediumStyle.invoke(currentComposer, 0) },
                confirmButton = {
                    TextButton(onClick = { confirmLeave.value = false; onBack() }) { TypographyTokens.titleMediumStyle.invoke(this, currentComposer, 0) }
                },
                dismissButton = {
                    TextButton(onClick = { confirmLeave.value = false }) { TypographyTokens.titleSmallStyle.invoke(this, currentComposer, 0) }
                },
            )
        }
    }

    /**
     * The plan editor (route plan_editor): loadPlanAndScope loads the active plan and its scope
     * tree with the choices saved on the server. The learner keeps or drops the primary exam and
     * the plan's other exams, and whole subjects or single concepts (SubjectScopeCard); Save sends
     * the choices back as the plan's customisation and goes back.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun StartScreen(onBack: () -> Unit) {
        val repo = remember { AppScreens.createSessionRepository() }
        val loading = remember { mutableStateOf(true) }
        val error = remember { mutableStateOf<String?>(null) }
        val plan = remember { mutableStateOf<PlanRecord?>(null) }
        val tree = remember { mutableStateOf<ScopeTree?>(null) }
        val includePrimary = remember { mutableStateOf(true) }
        val otherExams = remember { mutableStateOf<Set<Int>>(emptySet()) }
        // As loadPlanAndScope fills them: the subjects left out, and the concepts left out.
        val excludedSubjects = remember { mutableStateOf<Set<String>>(emptySet()) }
        val excludedConcepts = remember { mutableStateOf<Set<String>>(emptySet()) }
        val justLoaded = remember { mutableStateOf(true) }
        val expanded = remember { mutableStateOf<Set<String>>(emptySet()) }
        val saving = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // The exams kept when the plan was loaded, against which the selection bar counts the change.
        val examsAtLoad = remember { mutableIntStateOf(0) }
        LaunchedEffect(Unit) {
            loadPlanAndScope(repo, loading, error, plan, tree, includePrimary, otherExams, excludedSubjects, excludedConcepts, justLoaded)
            examsAtLoad.intValue = (if (includePrimary.value) 1 else 0) + otherExams.value.size
        }
        // The title is the first commit's: "Edit your plan" over the plan's exam name (or its code), in words.
        BackArrowScaffold("Edit plan", onBack, titleContent = { PlanTitleLambda(AppColors.current, plan, 1).invoke(currentComposer, 0) }) { padding ->
            if (loading.value) {
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                return@BackArrowScaffold
            }
            val subjects = tree.value?.subjects.orEmpty()
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                error.value?.let { message -> item { Text(message, color = AppColors.danger) } }
                // The first commit's scope list (the exam-scope editor's): the exams kept, then a card per subject.
                val exams = plan.value?.exams.orEmpty()
                PlanListContent(
                    exams.firstOrNull { it.isPrimary }, exams.filter { !it.isPrimary }, tree.value, includePrimary, justLoaded,
                    otherExams, excludedSubjects, expanded, excludedConcepts, 1,
                ).invoke(this)
                item {
                    val kept = (if (includePrimary.value) 1 else 0) + otherExams.value.size
                    val save = {
                        saving.value = true
                        scope.launch {
                            val allSubjects = subjects.map { it.subjectId }
                            val request = CustomizePlanRequest(
                                additionalExamIds = otherExams.value.toList(),
                                includeCore = includePrimary.value,
                                includeSubjectIds = if (excludedSubjects.value.isEmpty()) null
                                else allSubjects.filterNot { it in excludedSubjects.value },
                                excludeConceptIds = excludedConcepts.value.toList(),
                            )
                            if (repo.customizePlan(request)) onBack()
                            saving.value = false
                        }
                        Unit
                    }
                    // The first commit's selection bar (the change in exams, Cancel and Save & regenerate) in its bordered panel.
                    AnimatedPanelContentLambda(kept - examsAtLoad.intValue, kept, AppColors.current, onBack, save, kept > 0, saving.value)
                        .invoke(this, currentComposer, 0)
                }
                item { PlanComposables.spacer.invoke(this, currentComposer, 0) }
            }
        }
    }
}
