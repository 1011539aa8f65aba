package app.navigation.routes

import app.repo.BelteDexRepo
import kotlinx.coroutines.launch
import com.beltedex.shared.model.StudyStreak

// Names under which the route builders' jobs call members that stand elsewhere under others.

/** The learner's study streak (BelteDexRepo.fetchStudyStreak, whose log line names it getStudyStreak). */
suspend fun BelteDexRepo.getStudyStreak(): StudyStreak = fetchStudyStreak()

/** Ends the server session that the token belongs to (sign-out's reset): the logout call. */
suspend fun BelteDexRepo.reset(token: String): Boolean = logout(token)

/** Goal.resolvedId under its getter's name. */
fun com.beltedex.shared.model.Goal.getResolvedId(): Int = resolvedId

// The next-concept answer's ids in their field order: concept_id, next_concept_id, the concept object, id.
val com.beltedex.shared.repository.NextConceptResult.a: String? get() = conceptId
val com.beltedex.shared.repository.NextConceptResult.b: String? get() = nextConceptId
val com.beltedex.shared.repository.NextConceptResult.c: kotlinx.serialization.json.JsonElement? get() = concept
val com.beltedex.shared.repository.NextConceptResult.d: String? get() = id

// A created session: its id (the route's session segment) and the concept it starts on.
val com.beltedex.shared.repository.SessionCreateResult.a: String get() = sessionId
val com.beltedex.shared.repository.SessionCreateResult.f: String get() = currentConceptId
val com.beltedex.shared.repository.SessionCreateResult.conceptId: String get() = sessionId
val com.beltedex.shared.repository.SessionCreateResult.conceptUuid: String get() = currentConceptId

/** A practice session's and question's ids. */
val com.beltedex.shared.repository.PracticeSession.id: String get() = sessionId
val com.beltedex.shared.repository.PracticeQuestion.id: String get() = questionId

/** The current goal (AppScreens.launchGeneration), 0 while the plan loads. */
val launchGeneration: Int get() = AppScreens.launchGeneration

/** A session for a goal and concept (AppScreens.createSession); readiness asks for a fresh one. */
suspend fun createSession(goalId: Int, conceptUuid: String?, readiness: Boolean = false): com.beltedex.shared.repository.SessionCreateResult =
    AppScreens.createSession(goalId, conceptUuid, readiness)

/** AppScreens.createSession by the names that the session starter passes; requireWelcome starts a fresh one. */
suspend fun AppScreens.createSession(goalId: Int, conceptId: String?, requireWelcome: Boolean): com.beltedex.shared.repository.SessionCreateResult =
    createSession(goalId, rawGoalId = conceptId, forceRefresh = requireWelcome)

/** Starts the concept session again (the retry of createSession's snackbar), showing it as loading. */
fun AppScreens.startAction(
    scope: kotlinx.coroutines.CoroutineScope, isLoading: androidx.compose.runtime.MutableState<Boolean>, graphId: Int,
    navController: androidx.navigation.NavController, snackbarHostState: androidx.compose.material3.SnackbarHostState,
    conceptId: String?, conceptNameFallback: String, subjectName: String?,
) {
    isLoading.value = true
    scope.launch { createSession(graphId, subjectName, conceptNameFallback, conceptId, navController, snackbarHostState, isLoading, scope) }
}

/** Closes the doubt form once the doubt is submitted: no longer sending, sent, no error. */
@Suppress("UNUSED_PARAMETER")
fun AppScreens.submitDoubtAndFinish(
    scope: kotlinx.coroutines.CoroutineScope, loadingState: androidx.compose.runtime.MutableState<Any?>,
    successState: androidx.compose.runtime.MutableState<Any?>, errorState: androidx.compose.runtime.MutableState<Any?>,
) {
    loadingState.value = false
    successState.value = true
    errorState.value = null
}

/** The repository that the sign-up and password jobs call (createSessionRepository). */
fun AppScreens.repo(): BelteDexRepo = createSessionRepository()

/** The exam that a coaching code enrols the learner for ("exam_name"), under the name sign-up reads. */
val com.beltedex.shared.model.RegisterWithCodeResponse.targetExam: String get() = examName

private val predictionStore = lazy {
    com.beltedex.shared.store.PredictionStore(AppScreens.createSessionRepository(), AppScreens.studentModelStoreLazy.value)
}

/** The prediction store that the results load rebases, built once on the shared student model. */
val AppScreens.predictionStoreLazy: Lazy<com.beltedex.shared.store.PredictionStore> get() = predictionStore

/** Sign-up with a coaching code as the block that the sign-up form launches (SignUpHandler, whose busy flag is nullable). */
@Suppress("UNCHECKED_CAST")
operator fun SuspendActionTask.invoke(
    name: String, email: String, password: String, coachingCode: String,
    navController: androidx.navigation.NavController, errorMsg: androidx.compose.runtime.MutableState<String?>,
    loading: androidx.compose.runtime.MutableState<Boolean?>,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    registerWithCode(name, email, password, coachingCode, navController, errorMsg, loading as androidx.compose.runtime.MutableState<Boolean>)
}
