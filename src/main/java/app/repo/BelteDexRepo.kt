package app.repo

import app.session.ApiConfig
import app.learn.MemoryUnitAction
import com.beltedex.shared.model.SrsCard
import app.learn.ReplayManifest
import app.learn.ReplaySegmentInfo
import app.learn.ReplayTimelineEntry
import app.learn.ReviewCardData
import app.serial.JsonCodec
import com.beltedex.shared.model.AcceptChallengeResponse
import com.beltedex.shared.model.AssessmentAnswerResult
import com.beltedex.shared.model.AssessmentDetail
import com.beltedex.shared.model.AssessmentResults
import com.beltedex.shared.model.AssessmentStartResponse
import com.beltedex.shared.model.Assignment
import com.beltedex.shared.model.AssignmentsResponse
import com.beltedex.shared.model.AuthState
import com.beltedex.shared.model.BillingSubscription
import com.beltedex.shared.model.CalsaLiaAnswerRequest
import com.beltedex.shared.model.CalsaLiaAnswerResponse
import com.beltedex.shared.model.CalsaLiaCompleteRequest
import com.beltedex.shared.model.CalsaLiaCompleteResponse
import com.beltedex.shared.model.CalsaLiaTodayResponse
import com.beltedex.shared.model.ChallengeDetails
import com.beltedex.shared.model.Concept
import com.beltedex.shared.model.CreateChallengeRequest
import com.beltedex.shared.model.CreateChallengeResponse
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.model.DiagnosticAnswerRequest
import com.beltedex.shared.model.DiagnosticAnswerResponse
import com.beltedex.shared.model.DiagnosticCompleteRequest
import com.beltedex.shared.model.DiagnosticCompleteResponse
import com.beltedex.shared.model.DiagnosticStartRequest
import com.beltedex.shared.model.DiagnosticStartResponse
import com.beltedex.shared.model.Doubt
import com.beltedex.shared.model.EvidenceBatch
import com.beltedex.shared.model.EvidenceEvent
import com.beltedex.shared.model.EvidenceIngestResult
import com.beltedex.shared.model.ExplanationEvalRequest
import com.beltedex.shared.model.ExplanationEvalResponse
import com.beltedex.shared.model.GapItem
import com.beltedex.shared.model.GapsResponse
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.LearnerProfile
import com.beltedex.shared.model.LibraryAskRequest
import com.beltedex.shared.model.LibraryAskResponse
import com.beltedex.shared.model.LibraryDocument
import com.beltedex.shared.model.LibraryDocumentsResponse
import com.beltedex.shared.model.LibraryFolder
import com.beltedex.shared.model.MasteryVallaVikResponse
import com.beltedex.shared.model.NotificationPrefs
import com.beltedex.shared.model.NotificationsResponse
import com.beltedex.shared.model.OnboardingCompletePayload
import com.beltedex.shared.model.OnboardingCompleteResponse
import com.beltedex.shared.model.PaymentHistoryItem
import com.beltedex.shared.model.PracticeStats
import com.beltedex.shared.model.PrivacySettings
import com.beltedex.shared.model.ProgressTreeResponse
import com.beltedex.shared.model.QuestionExtraction
import com.beltedex.shared.model.QuizTopicsResponse
import com.beltedex.shared.model.RebaseRequest
import com.beltedex.shared.model.RebaseResult
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.model.AppNotification
import com.beltedex.shared.model.Discussion
import com.beltedex.shared.model.RegisterWithCodeResponse
import com.beltedex.shared.model.ScanItem
import com.beltedex.shared.model.ScansResponse
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.model.SeedQuestion
import com.beltedex.shared.model.SessionAiReviewResponse
import com.beltedex.shared.model.SessionReplayResponse
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.model.SrsDueResponse
import com.beltedex.shared.model.SrsGradeRequest
import com.beltedex.shared.model.SrsGradeResponse
import com.beltedex.shared.model.StreakSummary
import com.beltedex.shared.model.StudentModel
import com.beltedex.shared.model.StudyStreak
import com.beltedex.shared.model.SubjectsResponse
import com.beltedex.shared.model.TimeRemainingResponse
import com.beltedex.shared.model.TodayChallengeResponse
import com.beltedex.shared.model.TodayConceptItem
import com.beltedex.shared.model.TodayConceptsResponse
import com.beltedex.shared.model.TopicsBySubjectResponse
import com.beltedex.shared.model.TutorPolicyRequest
import com.beltedex.shared.model.TutorPolicyResponse
import com.beltedex.shared.model.VallaVikSnapshot
import com.beltedex.shared.model.WeeklyChallengesResponse
import com.beltedex.shared.model.WeeklyPlan
import com.beltedex.shared.model.WhatIfRequest
import com.beltedex.shared.repository.ActiveVoiceSession
import com.beltedex.shared.repository.ActiveVoiceSessionEnvelope
import com.beltedex.shared.repository.AuthMe
import com.beltedex.shared.model.PasswordChangeRequest
import com.beltedex.shared.repository.CombinedHistoryItem
import com.beltedex.shared.repository.CombinedHistoryResponse
import com.beltedex.shared.repository.CompetitionEnterResult
import com.beltedex.shared.repository.CompetitionsResponse
import com.beltedex.shared.repository.CustomizePlanRequest
import com.beltedex.shared.repository.DashboardResponse
import com.beltedex.shared.repository.FoldersResponse
import com.beltedex.shared.repository.DiscussionsResponse
import com.beltedex.shared.repository.DoubtCreateRequest
import com.beltedex.shared.repository.DoubtEnrollment
import com.beltedex.shared.repository.DoubtsResponse
import com.beltedex.shared.repository.EntitlementResult
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.GoalsResponse
import com.beltedex.shared.repository.LeaderboardStanding
import com.beltedex.shared.repository.NextConceptResult
import com.beltedex.shared.repository.PlanActiveResponse
import com.beltedex.shared.repository.PlanScheduleDay
import com.beltedex.shared.repository.PlanScheduleWeek
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.repository.PracticeGapStatus
import com.beltedex.shared.repository.PracticeHint
import com.beltedex.shared.repository.PracticeNextResult
import com.beltedex.shared.repository.PracticeOverview
import com.beltedex.shared.repository.PracticeSession
import com.beltedex.shared.repository.PracticeSkipResult
import com.beltedex.shared.repository.PracticeSummary
import com.beltedex.shared.repository.PracticeSummaryEnvelope
import com.beltedex.shared.repository.PracticeSummaryMastery
import com.beltedex.shared.repository.PracticeSummaryStats
import com.beltedex.shared.repository.PublicLeaderboard
import com.beltedex.shared.repository.RecResponse
import com.beltedex.shared.repository.ScopeTree
import com.beltedex.shared.repository.SessionCreateResult
import com.beltedex.shared.repository.SessionFetchResult
import com.beltedex.shared.repository.SessionsResponse
import com.beltedex.shared.repository.StudyPlan
import com.beltedex.shared.repository.VoiceConfig
import com.beltedex.shared.repository.VoiceQuota
import com.beltedex.shared.repository.WeakTopicsResponse
import com.beltedex.shared.util.DoubtDraftBuilder
import com.beltedex.shared.util.HttpResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.serializer

/**
 * The token is not fixed when the repo is built: sessionStore is invoked by authHeaders,
 * getVoiceConfig and extractQuestionFile at the moment each request is made. A repo created before
 * sign-in therefore starts sending the new token as soon as sessionStore returns it, and it stops
 * sending one once the store returns null or blank.
 */
class BelteDexRepo(
    /** Returns the current access token used for the bearer header. */
    private val sessionStore: () -> String?,
) {
    val baseUrl: String get() = ApiConfig.baseUrl.trimEnd('/')
    /**
     * The one client behind every request in this class, the multipart uploads in uploadDocument,
     * askWithImage and extractQuestionFile included.
     */
    val httpClient = PlatformHttpClient()
    /**
     * json and jsonCodec name the same JsonCodec object, and fetchSessionReview and getConcepts
     * also reach JsonCodec directly. Whatever settings JsonCodec has therefore apply to all of
     * them alike. The exceptions are createSession and completeOnboarding, which each build their
     * own Json instance for one step.
     */
    val json = JsonCodec
    val jsonCodec = JsonCodec

    /**
     * Delegates to the companion's JsonObject.getString extension. getPaymentHistory reads each of
     * its optional payment fields through this wrapper.
     */
    private fun getString(obj: JsonObject, key: String): String? = obj.getString(key)
    private fun getPrimitive(obj: JsonObject, key: String): JsonPrimitive? = obj.getPrimitive(key)
    /**
     * escape and jsonEscape both forward to JsonStrings.escape. registerWithCode uses the first,
     * and resendVerification and loginWithGoogle use the second. In every case the caller writes
     * the surrounding double quotes itself.
     */
    private fun escape(text: String): String = JsonStrings.escape(text)
    private fun jsonEscape(text: String): String = JsonStrings.escape(text)
    /**
     * Forwards to the public parseOnboardingResponse of the repo it is given. completeOnboarding
     * passes this, so all three of its tiers read their replies with the same parser and the same
     * fallback profile.
     */
    private fun parseOnboardingResponse(repo: BelteDexRepo, rawJson: String, fallbackProfile: LearnerProfile) =
        repo.parseOnboardingResponse(rawJson, fallbackProfile)

    // ── Calls that the screens make without an exam id: they use the learner's first goal ──

    /** The ids of the learner's goals. */
    suspend fun fetchGoalIds(): List<Int> = getGoals().map { it.resolvedId }

    /** The study plan for the exam of the learner's first goal; empty without a goal. */
    suspend fun fetchStudyPlan(): List<com.beltedex.shared.repository.StudyPlanItem> =
        getGoals().firstOrNull()?.let { getStudyPlan(it.examId).plan } ?: emptyList()

    /** The recommendations for the exam of the learner's first goal; empty without a goal. */
    suspend fun fetchRecommendations(): List<Recommendation> =
        getGoals().firstOrNull()?.let { fetchRecommendations(it.examId) } ?: emptyList()

    /** The names of the weakest topics for the exam of the learner's first goal. */
    suspend fun fetchWeakTopics(): List<String> =
        getGoals().firstOrNull()?.let { goal -> fetchWeakTopics(goal.examId).map { it.conceptName } } ?: emptyList()

    /** The concepts to focus on today: the names at the top of the first goal's study plan. */
    suspend fun fetchFocusConcepts(): List<String> =
        getGoals().firstOrNull()?.let { goal -> getTodayConcepts(goal.resolvedId, 3).concepts.map { it.name } } ?: emptyList()

    /** The learner's goals as records for the study-goals list; "goal" is the name that removeStudyGoal takes. */
    suspend fun fetchStudyGoals(): List<Map<String, Any>> = getGoals().map { g ->
        listOfNotNull(
            "id" to g.resolvedId,
            "goal" to g.title.ifBlank { g.examName },
            "exam_name" to g.examName,
            g.subject?.let { "subject" to it },
            g.targetDate?.let { "target_date" to it },
            "progress_percent" to g.progressPercent,
            "total_concepts" to g.totalConcepts,
            "completed_concepts" to g.completedConcepts,
        ).toMap()
    }

    /**
     * Adds the exam named [goal] as a goal (POST /api/goals, the goal endpoint of onboarding), with the
     * [subject] studied for it and its [minutes] a week (weekly_goal_minutes, the week's goal of the study streak).
     */
    suspend fun addStudyGoal(goal: String, subject: String, minutes: Int) {
        // Both strings are written through JsonStrings.quote and minutes as a bare integer. A
        // transport exception from post is not caught here and reaches the caller.
        val response = httpClient.post("$baseUrl/api/goals",
            """{"exam_name":${JsonStrings.quote(goal)},"subject":${JsonStrings.quote(subject)},"weekly_goal_minutes":$minutes}""", authHeaders())
        // Success is all the caller learns; the reply body is not read. A failed status becomes an
        // ApiException whose text comes from errorMessage.
        if (!response.isSuccessful) throw ApiException(response.statusCode, errorMessage(response))
    }

    /** Removes the goal whose record name ("goal" in [fetchStudyGoals]) is [goal]: DELETE /api/goals/{id}. */
    suspend fun removeStudyGoal(goal: String) {
        // Matches on title or examName, the same two values fetchStudyGoals puts under "goal".
        // With no match the method returns without any request. With several matches, only the
        // first goal in list order is deleted.
        val id = getGoals().firstOrNull { it.title == goal || it.examName == goal }?.resolvedId ?: return
        val response = httpClient.delete("$baseUrl/api/goals/$id", authHeaders())
        if (!response.isSuccessful) throw ApiException(response.statusCode, errorMessage(response))
    }

    /** The learner's recent tutoring and practice sessions, as records. */
    suspend fun listSessions(): List<Map<String, Any>> =
        getSessionHistory().map { records(SessionHistoryEntry.serializer(), it) }

    /** Feedback on past attempts: the combined coach and practice history, as records. */
    suspend fun fetchFeedback(): List<Map<String, Any>> =
        getCombinedHistory().items.map { records(CombinedHistoryItem.serializer(), it) }

    /** A model as a flat record: its non-null fields by their JSON names. */
    private fun <T> records(serializer: KSerializer<T>, value: T): Map<String, Any> =
        (json.json.encodeToJsonElement(serializer, value) as JsonObject)
            .filterValues { it !is JsonNull }
            .mapValues { (_, v) -> if (v is JsonPrimitive) v.content else v }

    /**
     * What the practice screen takes beside its subjects (SubjectsFilterCoroutine loads those) for [goalId]
     * (else the first goal, the plan's): the exam's name, or with [assignments] the topics of the learner's
     * assignments; the concepts of the latest sessions by name. [context] is the caller's and is not read here.
     */
    suspend fun fetchPracticeOverview(context: android.content.Context, goalId: Int, assignments: Boolean): PracticeOverview {
        // Goal lookup order: the goal whose resolvedId equals goalId, else the first goal, else an
        // empty Goal(). A getGoals error is not caught and propagates.
        val goals = getGoals()
        val goal = goals.firstOrNull { it.resolvedId == goalId } ?: goals.firstOrNull() ?: Goal()
        // Reads the five latest sessions. A blank conceptName is replaced by the conceptId,
        // entries that end up null are dropped, and distinct keeps the first occurrence of each
        // name in history order.
        val recent = getSessionHistory(5).mapNotNull { s -> s.conceptName.ifBlank { s.conceptId } }.distinct()
        // With assignments set, the title is the fixed text "Assignments" and the topics are the
        // distinct topics of getStudentAssignments, which yields an empty list on any failure.
        if (assignments) {
            val list = getStudentAssignments()
            return PracticeOverview("Assignments", list.map { it.topic }.distinct(), recent)
        }
        // Without assignments, the topic list is empty and the title is the exam name of the goal
        // chosen above, or that of Goal() when the learner has none.
        return PracticeOverview(goal.examName, emptyList(), recent)
    }

    /**
     * Repository for the backend API.
     */
    suspend fun fetchScopeTree(): ScopeTree? {
        // Three cases give null: a non-2xx status, a body that decodes to null through the
        // nullable ScopeTree? type, and any Exception thrown by the request or the decode. Callers
        // cannot tell these cases apart.
        return try {
            val response = httpClient.get("$baseUrl/api/plans/me/scope-tree", authHeaders())
            if (!response.isSuccessful) return null
            if (response.isSuccessful) {
                // Logs the status, the success flag, the body length and at most 3000 characters
                // of the body. Many of the calls below print this same line before decoding.
                println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
                json.decode<ScopeTree?>(response.body)
            } else {
                val errorBody = try { json.parseElement(response.body) as? JsonObject } catch (e: Exception) { null }
                val detail = errorBody?.get("detail")
                val legacyMessage = errorBody?.get("message")
                val legacyError = errorBody?.get("error")
                val msg = when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    legacyMessage is JsonPrimitive -> legacyMessage.content
                    legacyError is JsonPrimitive -> legacyError.content
                    legacyError is JsonObject -> (legacyError["message"] as? JsonPrimitive)?.content
                        ?: (legacyError["detail"] as? JsonPrimitive)?.content
                        ?: (legacyError["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, msg)
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun startMockExam(
        examId: Int,
        questionCount: Int,
        timeLimitMinutes: Int?,
        difficulty: String,
        practiceMode: Boolean,
        shuffleQuestions: Boolean
    ): AssessmentStartResponse {
        // Carries its own trailing comma so the difficulty field can follow it directly. A null
        // time limit leaves the key out of the body altogether.
        val timeLimitFragment = if (timeLimitMinutes != null) "\"time_limit_minutes\":$timeLimitMinutes," else ""
        // Hand-built body. examId 3, questionCount 20, no limit, "medium", practiceMode false,
        // shuffleQuestions true gives
        // {"exam_id":3,"question_count":20,"difficulty":"medium","practice_mode":false,"shuffle_questions":true}.
        // With a 60-minute limit, "time_limit_minutes":60, sits between question_count and
        // difficulty.
        val body = buildString {
            append("""{"exam_id":""")
            append(examId)
            append(""","question_count":""")
            append(questionCount)
            append(",")
            append(timeLimitFragment)
            append(""""difficulty":"""")
            append(difficulty)
            append("""","practice_mode":""")
            append(practiceMode)
            append(""","shuffle_questions":""")
            append(shuffleQuestions)
            append("}")
        }
        println("BelteDexRepo: startMockExam body=$body")
        val response = httpClient.post("$baseUrl/api/practice/mock-exam/start", body, authHeaders())
        println("BelteDexRepo: startMockExam response=${response.body.take(300)}")
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        // A 2xx body that does not match AssessmentStartResponse throws from decode as a
        // serialization error, not as ApiException.
        if (response.isSuccessful) {
            return json.decode<AssessmentStartResponse>(response.body)
        }
        // Error bodies may carry `detail` (a string, or an object with message/detail/error),
        // a `message` string, or `error` (a string, or an object with message/detail/code).
        val msg = try {
            // A body that is not JSON throws from parseElement and lands in the catch below. For
            // example, an HTML error page sent with status 502 gives "Request failed (502)".
            val obj = json.parseElement(response.body) as? JsonObject
            val detail = obj?.get("detail")
            val legacyMessage = obj?.get("message")
            val legacyError = obj?.get("error")
            when {
                detail is JsonPrimitive -> detail.content
                // An object detail settles the text by itself.
                // {"detail":{"code":"X"},"message":"Y"} yields "Request failed (<status>)" and
                // never reaches "Y", because the nested lookups end in that fallback.
                detail is JsonObject ->
                    (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                legacyMessage is JsonPrimitive -> legacyMessage.content
                legacyError is JsonPrimitive -> legacyError.content
                legacyError is JsonObject ->
                    (legacyError["message"] as? JsonPrimitive)?.content
                        ?: (legacyError["detail"] as? JsonPrimitive)?.content
                        ?: (legacyError["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                else -> "Request failed (${response.statusCode})"
            }
        } catch (e: Exception) {
            "Request failed (${response.statusCode})"
        }
        throw ApiException(response.statusCode, msg)
    }

    /**
     * Sent with only the Content-Type header and no Authorization. The result is whether the
     * status was successful, and any Exception, including a transport failure, gives false.
     */
    suspend fun requestPasswordReset(email: String): Boolean {
        val body = """{"email":"${JsonStrings.escape(email)}"}"""
        return try {
            val url = "$baseUrl/api/v2/auth/forgot-password"
            val response = httpClient.post(url, body, mapOf("Content-Type" to "application/json"))
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }


    suspend fun fetchScoreGaps(goalId: Int, topN: Int): List<GapItem> {
        val url = "$baseUrl/api/coaching/score-projection/gaps?goal_id=$goalId&top_n=$topN"
        // The request sits outside the try, so a transport exception reaches the caller unchanged.
        // Only the decoding and the error handling below are guarded.
        val response = httpClient.get(url, authHeaders())
        return try {
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                // First attempt: a wrapper object whose gaps field holds the list.
                val wrapper = json.decodeFromString(response.body, GapsResponse.serializer())
                wrapper.gaps
            } else {
                // Parse error from the error JSON body
                val errorMsg = try {
                    val el = json.parseToJsonElement(response.body)
                    val obj = el as? JsonObject
                    val detail = obj?.get("detail")
                    val msgField = obj?.get("message")
                    val errorField = obj?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        msgField is JsonPrimitive -> msgField.content
                        errorField is JsonPrimitive -> errorField.content
                        errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                            ?: (errorField["detail"] as? JsonPrimitive)?.content
                            ?: (errorField["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (e: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, errorMsg)
            }
        } catch (e: ApiException) {
            // Server errors must reach the caller. ApiException is therefore rethrown before the
            // generic catch below can treat the body as a bare array.
            throw e
        } catch (e: Exception) {
            // If the body wasn't a GapsResponse, try parsing as a raw array
            json.decodeFromString(response.body, ListSerializer(GapItem.serializer()))
        }
    }

    suspend fun startPractice(conceptId: String, nodeId: Int, examId: Int): PracticeSession {
        // conceptId is placed between quotes as given, while nodeId and examId are bare numbers.
        // ("c-12", 4, 9) gives {"concept_id":"c-12","node_id":4,"exam_id":9}.
        val body = """{"concept_id":"$conceptId","node_id":$nodeId,"exam_id":$examId}"""
        println("BelteDexRepo: startPractice body=$body")
        val response = httpClient.post("${baseUrl}/api/mastery/practice/start", body, authHeaders())
        println("BelteDexRepo: startPractice response=${response.body.take(300)}")
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            // Parse error from the error JSON body
            val errorMsg = try {
                val el = json.parseToJsonElement(response.body)
                val obj = el as? JsonObject
                val detail = obj?.get("detail")
                val msgField = obj?.get("message")
                val errorField = obj?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    msgField is JsonPrimitive -> msgField.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, errorMsg)
        }
        // Decoding happens only after the status check. A 2xx body that does not match
        // PracticeSession throws from decodeFromString.
        return json.decodeFromString(response.body, PracticeSession.serializer())
    }


    // BelteDexRepo: the calls that fetch the active plans and a coach session.
    suspend fun getActivePlans(): PlanActiveResponse = try {
        // Every failure yields an empty PlanActiveResponse. A non-2xx status returns early, and
        // any Exception from the request or the decode is caught at the end of the expression.
        val resp = httpClient.get("$baseUrl/api/plans/active", authHeaders())
        if (!resp.isSuccessful) return PlanActiveResponse()
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (resp.isSuccessful) {
            json.decode<PlanActiveResponse>(resp.body)
        } else {
            val root = try {
                json.parseElement(resp.body) as? JsonObject
            } catch (_: Exception) {
                throw ApiException(resp.statusCode, "Request failed (${resp.statusCode})")
            }
            val detail = root?.get("detail")
            val message = root?.get("message")
            val error = root?.get("error")
            val parsed = when (detail) {
                is JsonPrimitive -> detail.content
                is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                    ?: (detail["detail"] as? JsonPrimitive)?.content
                    ?: (detail["error"] as? JsonObject)?.let { obj -> (obj["message"] as? JsonPrimitive)?.content }
                    ?: (detail["error"] as? JsonPrimitive)?.content
                    ?: "Request failed (${resp.statusCode})"

                else -> when (message) {
                    is JsonPrimitive -> message.content
                    else -> when (error) {
                        is JsonPrimitive -> error.content
                        is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"

                        else -> "Request failed (${resp.statusCode})"
                    }
                }
            }
            throw ApiException(resp.statusCode, parsed)
        }
    } catch (e: Exception) {
        PlanActiveResponse()
    }

    suspend fun getSession(sessionId: String): SessionFetchResult = try {
        // sessionId is placed in the path as given. A non-2xx status and any Exception both give
        // an empty SessionFetchResult; only the exception case is logged.
        val resp = httpClient.get("$baseUrl/api/coach/session/$sessionId", authHeaders())
        if (!resp.isSuccessful) return SessionFetchResult()
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (resp.isSuccessful) {
            json.decode<SessionFetchResult>(resp.body)
        } else {
            val root = try {
                json.parseElement(resp.body) as? JsonObject
            } catch (_: Exception) {
                throw ApiException(resp.statusCode, "Request failed (${resp.statusCode})")
            }
            val detail = root?.get("detail")
            val message = root?.get("message")
            val error = root?.get("error")
            val parsed = when (detail) {
                is JsonPrimitive -> detail.content
                is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                    ?: (detail["detail"] as? JsonPrimitive)?.content
                    ?: (detail["error"] as? JsonObject)?.let { obj -> (obj["message"] as? JsonPrimitive)?.content }
                    ?: (detail["error"] as? JsonPrimitive)?.content
                    ?: "Request failed (${resp.statusCode})"

                else -> when (message) {
                    is JsonPrimitive -> message.content
                    else -> when (error) {
                        is JsonPrimitive -> error.content
                        is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"

                        else -> "Request failed (${resp.statusCode})"
                    }
                }
            }
            throw ApiException(resp.statusCode, parsed)
        }
    } catch (e: Exception) {
        println("BelteDexRepo: getSession failed: ${e.message}")
        SessionFetchResult()
    }



    suspend fun submitAnswer(practiceId: String, questionId: String, answer: String): AssessmentAnswerResult {
        // JsonPrimitive.toString() yields a quoted, escaped JSON string literal
        val body = """{"question_id":${JsonPrimitive(questionId)},"answer":${JsonPrimitive(answer)},"time_spent_seconds":0}"""
        val resp: HttpResponse = httpClient.post("$baseUrl/api/practice/$practiceId/answer", body, authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            val detail = try {
                // The local json declared here shadows the codec only inside this try block. Its
                // own right-hand side, and the decode at the end of the method, still use the
                // class's codec.
                val json = json.parseElement(resp.body) as? JsonObject
                val detailEl = json?.get("detail")
                val messageEl = json?.get("message")
                val errorEl = json?.get("error")
                when {
                    detailEl is JsonPrimitive -> detailEl.content
                    detailEl is JsonObject -> {
                        (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    }
                    messageEl is JsonPrimitive -> messageEl.content
                    errorEl is JsonPrimitive -> errorEl.content
                    errorEl is JsonObject -> (errorEl["message"] as? JsonPrimitive)?.content
                        ?: (errorEl["detail"] as? JsonPrimitive)?.content
                        ?: (errorEl["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (_: Exception) { "Request failed (${resp.statusCode})" }
            throw ApiException(resp.statusCode, detail)
        }
        // A 2xx body that does not match AssessmentAnswerResult throws from decode rather than as
        // ApiException.
        return json.decode(resp.body, AssessmentAnswerResult.serializer())
    }

    suspend fun getActiveVoiceSession(): ActiveVoiceSession? = try {
        // Null means there is no session to resume. Four cases produce it: a non-2xx status, which
        // is logged; an envelope whose active field is null; a session with a blank sessionId; and
        // any Exception other than cancellation.
        val resp: HttpResponse = httpClient.get("$baseUrl/api/v2/voice/session/active", authHeaders())
        if (!resp.isSuccessful) { println("BelteDexRepo: getActiveVoiceSession HTTP ${resp.statusCode} — treating as no active session"); null }
        else {
            println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
            json.decode(resp.body, ActiveVoiceSessionEnvelope.serializer()).active
                ?.takeIf { !it.sessionId.isBlank() }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that a cancelled coroutine stops, instead of being read as
        // "no active session".
        if (e is CancellationException) throw e
        println("BelteDexRepo: getActiveVoiceSession failed: ${e.message}"); null
    }

    suspend fun getSessionReplay(sessionId: String): List<com.beltedex.shared.model.ReplayMessage> {
        return try {
            // A non-2xx status and any Exception both yield an empty list, so an empty replay and
            // a failed load look the same to the caller.
            val resp: HttpResponse = httpClient.get("$baseUrl/api/coach/session/$sessionId/replay", authHeaders())
            if (!resp.isSuccessful) return emptyList()
            json.decode(resp.body, SessionReplayResponse.serializer()).messages
        } catch (e: Exception) { println("BelteDexRepo: getSessionReplay failed: ${e.message}"); emptyList() }
    }





    // ── HTTP + JSON ──────────────────────────────────────────────────────────

// ═════════════════════════════════════════════════════════════════════════
//  MASTERY
// ═════════════════════════════════════════════════════════════════════════

    @Throws(ApiException::class)
    internal suspend fun submitPracticeAnswer(
        practiceId: String, questionId: String, answer: String, timeTakenSec: Float, hintsUsed: Int
    ): PracticeAnswerResult {
        // timeTakenSec is written with Float.toString, e.g. 12.5f as 12.5, and hintsUsed as a bare
        // integer. The ids pass through JsonPrimitive, so they arrive quoted and escaped.
        val res = httpClient.post(
            "$baseUrl/api/mastery/practice/$practiceId/answer",
            """{"question_id":${JsonPrimitive(questionId)},"answer":${JsonPrimitive(answer)},"time_taken_sec":$timeTakenSec,"hints_used":$hintsUsed}""",
            authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${res.statusCode} isSuccessful=${res.isSuccessful} bodyLen=${res.body.length} body=${res.body.take(3000)}")
        if (!res.isSuccessful) {
            // Pick the server's error text from "detail", "message" or "error", whichever form it takes
            val message = try {
                val obj = json.parseElement(res.body) as? JsonObject
                // An object detail without message, detail or error text yields null here, and the
                // elvis after the catch turns that into "Request failed (<status>)". The top-level
                // message and error are consulted only when detail is absent or is neither a
                // string nor an object, e.g. an array.
                when (val detail = obj?.get("detail")) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> {
                        val d = detail
                        (d["message"] as? JsonPrimitive)?.content
                            ?: (d["detail"] as? JsonPrimitive)?.content
                            ?: ((d["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (d["error"] as? JsonPrimitive)?.content
                    }
                    else -> ((obj?.get("message") as? JsonPrimitive)?.content ?: (obj?.get("error") as? JsonPrimitive)?.content ?: (obj?.get("error") as? JsonObject)?.let { error ->
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                    })
                }
            } catch (e: Exception) { null } ?: "Request failed (${res.statusCode})"
            throw ApiException(res.statusCode, message)
        }
        return json.decode(res.body, PracticeAnswerResult.serializer())
    }

    /**
     * Loads one practice attempt by id. Failures throw ApiException using the same lookup as
     * submitPracticeAnswer, and a 2xx body that does not match AssessmentDetail throws from
     * decode.
     */
    @Throws(ApiException::class)
    internal suspend fun getAssessment(practiceId: String): AssessmentDetail {
        val res = httpClient.get("$baseUrl/api/practice/$practiceId", authHeaders())
        println("BelteDexRepo.parse: statusCode=${res.statusCode} isSuccessful=${res.isSuccessful} bodyLen=${res.body.length} body=${res.body.take(3000)}")
        if (!res.isSuccessful) {
            // Pick the server's error text from "detail", "message" or "error", whichever form it takes
            val message = try {
                val obj = json.parseElement(res.body) as? JsonObject
                when (val detail = obj?.get("detail")) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> {
                        val d = detail
                        (d["message"] as? JsonPrimitive)?.content
                            ?: (d["detail"] as? JsonPrimitive)?.content
                            ?: ((d["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (d["error"] as? JsonPrimitive)?.content
                    }
                    else -> ((obj?.get("message") as? JsonPrimitive)?.content ?: (obj?.get("error") as? JsonPrimitive)?.content ?: (obj?.get("error") as? JsonObject)?.let { error ->
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                    })
                }
            } catch (e: Exception) { null } ?: "Request failed (${res.statusCode})"
            throw ApiException(res.statusCode, message)
        }
        return json.decode(res.body, AssessmentDetail.serializer())
    }

// ═════════════════════════════════════════════════════════════════════════
//  COACHING
// ═════════════════════════════════════════════════════════════════════════

    internal suspend fun fetchSessionReview(sessionId: String): SessionReviewPayload {
        // A failed status throws with the fixed text "Failed to load session review", not the
        // server's message. getSessionReviewForExport wraps this call to get null instead of an
        // exception.
        val res = httpClient.get("$baseUrl/api/coach/sessions/$sessionId/review", authHeaders())
        if (!res.isSuccessful) throw ApiException(res.statusCode, "Failed to load session review")
        // JsonCodec is the same object as the json field, so this decodes exactly as the other
        // calls do.
        val reviewJson = JsonCodec
        return reviewJson.decode(res.body, SessionReviewPayload.serializer())
    }


    // ===== Rank/Flip =====

    suspend fun submitCalsaLiaAnswer(request: CalsaLiaAnswerRequest): CalsaLiaAnswerResponse {
        // The request is encoded through the codec with its own serializer; no JSON is assembled
        // by hand here.
        val jsonBody = json.encode(request, CalsaLiaAnswerRequest.serializer())
        val url = "$baseUrl/api/coaching/rank-flip/answer"
        val httpResponse = httpClient.post(url, jsonBody, authHeaders())
        println("BelteDexRepo.parse: statusCode=${httpResponse.statusCode} isSuccessful=${httpResponse.isSuccessful} bodyLen=${httpResponse.body.length} body=${httpResponse.body.take(3000)}")
        if (!httpResponse.isSuccessful) {
            val errorDetail = try {
                val errorRoot = json.parseToElement(httpResponse.body) as? JsonObject
                // The three lookups are chained with elvis. An object detail without text still
                // yields the fallback string and stops the chain. A detail that is an array, or
                // absent, gives null and lets "message" and then "error" be tried.
                errorRoot?.get("detail")?.let { detailEl ->
                    when (detailEl) {
                        is JsonPrimitive -> detailEl.content
                        is JsonObject -> (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${httpResponse.statusCode})"
                        else -> null
                    }
                } ?: errorRoot?.get("message")?.let { messageEl ->
                    when (messageEl) {
                        is JsonPrimitive -> messageEl.content
                        else -> null
                    }
                } ?: errorRoot?.get("error")?.let { errorEl ->
                    when (errorEl) {
                        is JsonPrimitive -> errorEl.content
                        is JsonObject -> (errorEl["message"] as? JsonPrimitive)?.content
                            ?: (errorEl["detail"] as? JsonPrimitive)?.content
                            ?: (errorEl["code"] as? JsonPrimitive)?.content
                        else -> null
                    }
                }
            } catch (e: Exception) { null }
            throw ApiException(httpResponse.statusCode, errorDetail ?: "Request failed (${httpResponse.statusCode})")
        }
        // Decoding runs only on success; a body that doesn't match CalsaLiaAnswerResponse throws
        // from decode.
        return json.decode(httpResponse.body, CalsaLiaAnswerResponse.serializer())
    }

    // ===== Practice scoreboard =====

    suspend fun fetchPracticeResults(sessionId: String): AssessmentResults {
        // sessionId is placed in the path as given. A 2xx body decodes to AssessmentResults, and
        // any other status throws ApiException.
        val url = "$baseUrl/api/practice/$sessionId/results"
        val httpResponse = httpClient.get(url, authHeaders())
        println("BelteDexRepo.parse: statusCode=${httpResponse.statusCode} isSuccessful=${httpResponse.isSuccessful} bodyLen=${httpResponse.body.length} body=${httpResponse.body.take(3000)}")
        if (!httpResponse.isSuccessful) {
            val errorDetail = try {
                // Same error-message lookup as submitCalsaLiaAnswer, so both calls report server
                // errors the same way.
                val errorRoot = json.parseToElement(httpResponse.body) as? JsonObject
                errorRoot?.get("detail")?.let { detailEl ->
                    when (detailEl) {
                        is JsonPrimitive -> detailEl.content
                        is JsonObject -> (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${httpResponse.statusCode})"
                        else -> null
                    }
                } ?: errorRoot?.get("message")?.let { messageEl ->
                    when (messageEl) {
                        is JsonPrimitive -> messageEl.content
                        else -> null
                    }
                } ?: errorRoot?.get("error")?.let { errorEl ->
                    when (errorEl) {
                        is JsonPrimitive -> errorEl.content
                        is JsonObject -> (errorEl["message"] as? JsonPrimitive)?.content
                            ?: (errorEl["detail"] as? JsonPrimitive)?.content
                            ?: (errorEl["code"] as? JsonPrimitive)?.content
                        else -> null
                    }
                }
            } catch (e: Exception) { null }
            throw ApiException(httpResponse.statusCode, errorDetail ?: "Request failed (${httpResponse.statusCode})")
        }
        return json.decode(httpResponse.body, AssessmentResults.serializer())
    }

    // ===== Session review (exports) =====

    /** Same payload as fetchSessionReview, but returns null on failure.
     *  Rethrows CancellationException so cooperative cancellation isn't swallowed. */
    suspend fun getSessionReviewForExport(sessionId: String): SessionReviewPayload? {
        return try {
            fetchSessionReview(sessionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            println("BelteDexRepo: getSessionReviewForExport failed: ${e.message}")
            null
        }
    }

    // ===== Brain Map =====

    /** PATCH /api/v4/brain-map/{id}/memory/{memory_id} with {action}. */
    suspend fun updateVallaVikMemory(vallaVikId: Int, memoryId: String, action: MemoryUnitAction): Boolean {
        // The body has action.value as its only field. Nothing here catches exceptions, so a
        // transport failure reaches the caller, while a non-2xx status simply returns false.
        val body = "{\"action\":\"" + action.value + "\"}"
        val url = baseUrl + "/api/v4/brain-map/" + vallaVikId + "/memory/" + memoryId
        val resp = httpClient.patch(url, body, authHeaders())
        return resp.isSuccessful
    }


    // Repository for BelteDex API operations.

    /**
     * Returns the current user's student assignments.
     * Calls GET /api/partners/assignments/student/
     */
    suspend fun getStudentAssignments(): List<Assignment> {
        val url = "$baseUrl/api/partners/assignments/student/"
        // Every failure path ends in an empty list. A thrown request becomes a failed Result, a
        // non-2xx status returns from the function at once, and decoding tries the wrapper first
        // and then a bare array.
        return runCatching { httpClient.get(url, headers = authHeaders()) }.mapCatching { response ->
            if (!response.isSuccessful) return emptyList()
            val body = response.body
            runCatching {
                println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${body.length} body=${body.take(3000)}")
                if (!response.isSuccessful) throw ApiException(response.statusCode, errorMessage(response))
                // Primary format: an object whose assignments field holds the list. A failure here
                // moves on to recoverCatching, which reads the same body as a plain array.
                json.decodeFromString<AssignmentsResponse>(body).assignments
            }.recoverCatching {
                // Fall back to parsing the body as a bare JSON array of assignments.
                json.decodeFromString<List<Assignment>>(body)
            }.getOrDefault(emptyList())
        }.getOrDefault(emptyList())
    }

    /**
     * Calls GET /api/coach/srs/due?limit=N
     */
    suspend fun getSrsDueCards(limit: Int): List<SrsCard> =
        runCatching {
            // limit goes into the query as given. runCatching is inline, so this return sends an
            // empty list straight out of getSrsDueCards on a non-2xx status.
            val response = httpClient.get("$baseUrl/api/coach/srs/due?limit=$limit", headers = authHeaders())
            if (!response.isSuccessful) return emptyList()
            json.decodeFromString<SrsDueResponse>(response.body).cards
        }.onFailure {
            // Only thrown failures reach this log. A non-2xx status returns without any log line.
            println("BelteDexRepo: getSrsDueCards failed: ${it.message}")
        }.getOrElse { emptyList() }

    /**
     * Sends updated notification prefs to the backend.
     * Calls PUT /api/user/notifications
     */
    suspend fun saveNotificationPrefs(prefs: NotificationPrefs): Boolean {
        // The prefs are encoded before runCatching, so an encoding error propagates. Request
        // failures, thrown or non-2xx, become false.
        val body = json.encodeToString(prefs)
        return runCatching {
            val response = httpClient.put(
                url = "$baseUrl/api/user/notifications",
                body = body,
                headers = authHeaders()
            )
            response.isSuccessful
        }.getOrDefault(false)
    }

    /**
     * Used by addStudyGoal, removeStudyGoal and getStudentAssignments. A body that is not a JSON
     * object leaves root null, every branch misses, and the result is "Request failed (<status>)".
     * {"detail":{"message":"Goal exists"}} gives "Goal exists".
     */
    private fun errorMessage(response: HttpResponse): String {
        val root = runCatching { json.parseToJsonElement(response.body) as? JsonObject }.getOrNull()
        val detail = root?.get("detail")
        val message = root?.get("message")
        val error = root?.get("error")
        return when {
            detail is JsonPrimitive -> detail.content
            detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                ?: (detail["detail"] as? JsonPrimitive)?.content
                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                ?: (detail["error"] as? JsonPrimitive)?.content
                ?: "Request failed (${response.statusCode})"
            message is JsonPrimitive -> message.content
            error is JsonPrimitive -> error.content
            error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                ?: (error["detail"] as? JsonPrimitive)?.content
                ?: (error["code"] as? JsonPrimitive)?.content
                ?: "Request failed (${response.statusCode})"
            else -> "Request failed (${response.statusCode})"
        }
    }

    /**
     * Built fresh on every call, so a token change reaches the next request. A null or blank token
     * leaves the Authorization header out; token "abc" gives "Authorization: Bearer abc".
     * Content-Type is always application/json.
     */
    fun authHeaders(): Map<String, String> = buildMap {
        put("Content-Type", "application/json")
        sessionStore()?.takeIf { it.isNotBlank() }?.let { put("Authorization", "Bearer $it") }
    }

    suspend fun getAvailableSubjects(examId: Int): SubjectsResponse = try {
        // Any non-2xx status or any Exception gives an empty SubjectsResponse. The raw body is
        // logged first, cut to 500 characters, before the status is checked.
        val response = httpClient.get("$baseUrl/api/learning/exams/$examId/subjects", authHeaders())
        println("BelteDexRepo: getAvailableSubjects response=${response.body.take(500)}")
        if (!response.isSuccessful) {
            SubjectsResponse()
        } else {
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                json.decode(response.body, SubjectsResponse.serializer())
            } else {
                val err = try { 
                    json.parseElement(response.body) as? JsonObject 
                } catch (_: Exception) { null }
                
                val detail = err?.get("detail")
                val errMsg = err?.get("message")
                val errField = err?.get("error")
                
                // The error text may sit in detail, message or error, as plain text or a nested object
                val msg = when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    errMsg is JsonPrimitive -> errMsg.content
                    errField is JsonPrimitive -> errField.content
                    errField is JsonObject -> (errField["message"] as? JsonPrimitive)?.content
                        ?: (errField["detail"] as? JsonPrimitive)?.content
                        ?: (errField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, msg)
            }
        }
    } catch (e: Exception) {
        println("BelteDexRepo: getAvailableSubjects failed: ${e.message}")
        SubjectsResponse()
    }

    suspend fun getStudentModel(goalId: Int): StudentModel {
        // Throws on failure. An object detail that lacks message, detail and error text yields
        // null, and the final elvis supplies the fallback; in that case the top-level message and
        // error are not read.
        val response = httpClient.get("$baseUrl/api/coaching/student-model?goal_id=$goalId", authHeaders())
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val msg = try {
                val errObj = json.parseElement(response.body) as? JsonObject
                val detail = errObj?.get("detail")
                val errMsg = errObj?.get("message")
                val errField = errObj?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    errMsg is JsonPrimitive -> errMsg.content
                    errField is JsonPrimitive -> errField.content
                    errField is JsonObject -> (errField["message"] as? JsonPrimitive)?.content
                        ?: (errField["detail"] as? JsonPrimitive)?.content
                        ?: (errField["code"] as? JsonPrimitive)?.content
                    else -> null
                } ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, msg)
        }
        return json.decode(response.body, StudentModel.serializer())
    }

    suspend fun savePrivacySettings(settings: PrivacySettings): Boolean {
        // Encoding happens before the try and can still throw. The catch takes Throwable, not just
        // Exception, so every failure of the PUT itself becomes false.
        val body = json.encode(settings, PrivacySettings.serializer())
        return try {
            val resp = httpClient.put("$baseUrl/api/user/privacy", body, authHeaders())
            resp.isSuccessful
        } catch (_: Throwable) {
            false
        }
    }

    // Requests that fetch the billing subscription and study plan and that update
    // the profile name, with their error handling.

    // ── Billing ──────────────────────────────────────────────────────────────

    suspend fun getSubscription(): BillingSubscription {
        val response: HttpResponse = httpClient.get(
            "$baseUrl/api/entitlements/portal/my-subscription",
            authHeaders(),
        )
        // A non-2xx status throws at once with the fixed text "Failed to load subscription",
        // before anything is logged. A 2xx body that does not decode throws from decode.
        if (!response.isSuccessful)
            throw ApiException(response.statusCode, "Failed to load subscription")
        val bodyLen = response.body.length
        val truncated = response.body.take(3000)
        println("BelteDexRepo.parse: statusCode=" + response.statusCode + " isSuccessful=" + response.isSuccessful + " bodyLen=" + bodyLen + " body=" + truncated)
        if (!response.isSuccessful) {
            val msg = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detailEl = root?.get("detail")
                val messageEl = root?.get("message")
                val errorEl = root?.get("error")
                // An object "detail" decides the message on its own, falling back to the generic text.
                val detailStr = when (detailEl) {
                    is JsonPrimitive -> detailEl.content
                    is JsonObject -> {
                        val msgField = detailEl["message"] as? JsonPrimitive
                        msgField?.content ?: (detailEl["detail"] as? JsonPrimitive)?.content ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content ?: (detailEl["error"] as? JsonPrimitive)?.content ?: ("Request failed (" + response.statusCode + ")")
                    }
                    else -> null
                }
                val messageStr = (messageEl as? JsonPrimitive)?.content
                val errorStr = when (errorEl) {
                    is JsonPrimitive -> errorEl.content
                    is JsonObject -> {
                        val innerMsg = errorEl["message"] as? JsonPrimitive
                        innerMsg?.content ?: (errorEl["detail"] as? JsonPrimitive)?.content ?: (errorEl["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
                detailStr ?: messageStr ?: errorStr ?: ("Request failed (" + response.statusCode + ")")
            } catch (e: Exception) {
                "Request failed (" + response.statusCode + ")"
            }
            throw ApiException(response.statusCode, msg)
        }
        return json.decode(response.body, BillingSubscription.serializer())
    }

    // ── StudyPlan ─────────────────────────────────────────────────────────────

    suspend fun getStudyPlan(examId: Int): StudyPlan {
        // Only cancellation escapes this method. The ApiException raised for a non-2xx status is
        // caught by the outer catch like any other Exception and logged, and the caller gets an
        // empty StudyPlan. fetchStudyPlan and getTodayConcepts read that empty plan as "no items".
        try {
            val response: HttpResponse = httpClient.get(
                "$baseUrl/api/mastery/analytics/study-plan?exam_id=$examId",
                authHeaders()
            )
            println("BelteDexRepo.parse: statusCode=" + response.statusCode + " isSuccessful=" + response.isSuccessful + " bodyLen=" + response.body.length + " body=" + response.body.take(3000))
            return if (response.isSuccessful) {
                json.decode(response.body, StudyPlan.serializer())
            } else {
                val msg = try {
                    val root = json.parseElement(response.body) as? JsonObject
                    val detailEl = root?.get("detail")
                    val messageEl = root?.get("message")
                    val errorEl = root?.get("error")
                    // An object "detail" decides the message on its own, falling back to the generic text.
                    val detailStr = when (detailEl) {
                        is JsonPrimitive -> detailEl.content
                        is JsonObject -> {
                            val msgField = detailEl["message"] as? JsonPrimitive
                            msgField?.content ?: (detailEl["detail"] as? JsonPrimitive)?.content ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content ?: (detailEl["error"] as? JsonPrimitive)?.content ?: ("Request failed (" + response.statusCode + ")")
                        }
                        else -> null
                    }
                    val messageStr = (messageEl as? JsonPrimitive)?.content
                    val errorStr = when (errorEl) {
                        is JsonPrimitive -> errorEl.content
                        is JsonObject -> {
                            val innerMsg = errorEl["message"] as? JsonPrimitive
                            innerMsg?.content ?: (errorEl["detail"] as? JsonPrimitive)?.content ?: (errorEl["code"] as? JsonPrimitive)?.content
                        }
                        else -> null
                    }
                    detailStr ?: messageStr ?: errorStr ?: ("Request failed (" + response.statusCode + ")")
                } catch (e: Exception) {
                    "Request failed (" + response.statusCode + ")"
                }
                throw ApiException(response.statusCode, msg)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an empty plan.
            throw e
        } catch (e: Exception) {
            println("BelteDexRepo: getStudyPlan FAILED: " + e::class.simpleName + ": " + e.message)
            return StudyPlan()
        }
    }

    // ── Profile ───────────────────────────────────────────────────────────────

    suspend fun updateDisplayName(name: String?): Boolean {
        // Fields are collected as ready-made JSON pairs. A null name leaves the list empty, and
        // the method then reports success without making any request.
        val fields = mutableListOf<String>()
        // The name is passed through JsonStrings.escape and wrapped in double quotes here.
        name?.let { fields.add("\"name\":\"" + JsonStrings.escape(it) + "\"") }
        if (fields.isEmpty()) return true
        return try {
            val response: HttpResponse = httpClient.put(
                "$baseUrl/api/user/profile",
                "{" + fields.joinToString(",") + "}",
                authHeaders(),
            )
            response.isSuccessful
        } catch (e: Exception) { false }
    }


    suspend fun fetchVallaVik(version: Int): VallaVikSnapshot {
        // version is placed in the brain-map path. Unlike the memory and preferences calls on the
        // same path, which return a Boolean, this one throws ApiException on failure.
        val response = httpClient.get("$baseUrl/api/v4/brain-map/$version", authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            // Pick the server's error text from "detail", "message" or "error", falling back to the status code
            val message = try {
                val root = json.parseToJsonElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val msg = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    msg is JsonPrimitive -> msg.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, message)
        }
        return json.decodeFromString(VallaVikSnapshot.serializer(), response.body)
    }

    suspend fun fetchStudyStreak(): StudyStreak {
        return try {
            // Reads the same analytics/streak endpoint as getMasteryStreak but decodes a
            // StudyStreak. A non-2xx status throws and is caught at once, so each failure is
            // logged and yields StudyStreak().
            val response = httpClient.get("$baseUrl/api/mastery/analytics/streak", authHeaders())
            if (!response.isSuccessful) throw ApiException(response.statusCode, "Request failed (${response.statusCode})")
            json.decodeFromString(StudyStreak.serializer(), response.body)
        } catch (e: Exception) {
            println("BelteDexRepo: getStudyStreak FAILED: ${e::class.simpleName}: ${e.message}")
            StudyStreak()
        }
    }

    suspend fun savePreferences(version: Int, preferences: Map<String, Any?>, merge: Boolean): Boolean {
        // Hand-built body. For {"size":2,"on":true,"x":null} with merge true, the result is
        // {"preferences":{"size":2,"on":true,"x":null},"merge":true}. Keys and string values are
        // written through JsonStrings.quote.
        val body = "{" + "\"preferences\":{" +
            preferences.entries.joinToString(",") { (k, v) ->
                val vStr = when (v) {
                    null -> "null"
                    is String -> JsonStrings.quote(v)
                    is Boolean -> if (v) "true" else "false"
                    is Number -> v.toString()
                    else -> JsonStrings.quote(v.toString())
                }
                JsonStrings.quote(k) + ":" + vStr
            } + "},\"merge\":" + (if (merge) "true" else "false") + "}"
        val response = httpClient.patch(
            "$baseUrl/api/v4/brain-map/$version/preferences",
            body,
            authHeaders()
        )
        // Success is the status flag alone. A transport exception from patch is not caught here
        // and reaches the caller.
        return response.isSuccessful
    }

    suspend fun getCombinedHistory(limit: Int = 100): CombinedHistoryResponse {
        return try {
            // The default of 100 sends no query parameter at all. Any other limit, e.g. 20,
            // becomes "?limit=20".
            val query = if (limit != 100) "?limit=$limit" else ""
            val response = httpClient.get("$baseUrl/api/coach/history/combined$query", authHeaders())
            // A non-2xx status returns an empty response without logging. Any Exception, a decode
            // failure included, is logged and also yields an empty response.
            if (!response.isSuccessful) {
                return CombinedHistoryResponse()
            }
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (!response.isSuccessful) {
                // Pick the server's error text from "detail", "message" or "error", falling back to the status code
                val message = try {
                    val root = json.parseToJsonElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val msg = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        msg is JsonPrimitive -> msg.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (e: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, message)
            }
            json.decodeFromString(CombinedHistoryResponse.serializer(), response.body)
        } catch (e: Exception) {
            println("BelteDexRepo: getCombinedHistory FAILED: ${e.message}")
            CombinedHistoryResponse()
        }
    }


    suspend fun getTimeRemaining(sessionId: String): TimeRemainingResponse {
        // sessionId is placed in the path as given. Failures throw ApiException, so a timer caller
        // must catch it; a 2xx body decodes to TimeRemainingResponse.
        val resp = httpClient.get("$baseUrl/api/practice/$sessionId/time-remaining", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            // Take the server's error text from "detail", "message" or "error", in that order
            val message = try {
                val obj = json.parseElement(resp.body) as? JsonObject
                val detail = obj?.get("detail")
                val msg = obj?.get("message")
                val err = obj?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    msg is JsonPrimitive -> msg.content
                    err is JsonPrimitive -> err.content
                    err is JsonObject -> (err["message"] as? JsonPrimitive)?.content
                        ?: (err["detail"] as? JsonPrimitive)?.content
                        ?: (err["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${resp.statusCode})"
            }
            throw ApiException(resp.statusCode, message)
        }
        return json.decode(resp.body, TimeRemainingResponse.serializer())
    }

    // ── Voice Settings ────────────────────────────────────────────────────────

    suspend fun updateVoiceSettings(language: String?, speed: Float?) {
        val parts = mutableListOf<String>()
        if (language != null) {
            // Backslashes are doubled before quotes are escaped, so the backslash added for a
            // quote is not doubled again. a"b becomes a\"b, and a\b becomes a\\b.
            val lang = language.replace("\\", "\\\\").replace("\"", "\\\"")
            // The same language is sent as both tts_language and stt_language.
            parts.add("\"tts_language\":\"$lang\"")
            parts.add("\"stt_language\":\"$lang\"")
        }
        // speed is written with Float.toString, e.g. 1.25f as 1.25.
        if (speed != null) parts.add("\"tts_speed\":$speed")
        // With neither argument set, the method returns without making a request.
        if (parts.isEmpty()) return
        val body = "{${parts.joinToString(",")}}"
        val resp = httpClient.patch("${baseUrl}/api/voice/settings", body, authHeaders())
        // error() throws IllegalStateException carrying the status and the whole body, not
        // ApiException, so a caller catching only ApiException does not catch this.
        if (!resp.isSuccessful) error("updateVoiceSettings failed: ${resp.statusCode} ${resp.body}")
    }

    // ── Concepts ──────────────────────────────────────────────────────────────

    suspend fun getConcepts(kidId: Int): List<Concept> {
        return try {
            // The status is not checked: whatever body arrives is parsed. A body that is not a
            // JSON object returns an empty list, and any Exception is logged and gives the same.
            val resp = httpClient.get("${baseUrl}/api/mastery-map/$kidId", authHeaders())
            val json = JsonCodec
            val root = json.parseElement(resp.body) as? JsonObject ?: return emptyList()
            println("BelteDexRepo: mastery-map keys: ${root.keys}")
            val conceptsArr = root["concepts"] as? JsonArray
            val curriculumArr = root["curriculum"] as? JsonArray
            println("BelteDexRepo: conceptsArr size=${conceptsArr?.size}, curriculumArr size=${curriculumArr?.size}")
            if (curriculumArr?.firstOrNull() != null) {
                println("BelteDexRepo: first curriculum item: ${curriculumArr.firstOrNull().toString().take(500)}")
            }

            val result = arrayListOf<Concept>()

            // Prefer curriculum tree
            if (curriculumArr != null && curriculumArr.size > 0) {
                // The curriculum tree is read first. collectConcepts walks it recursively and
                // fills result, and the flat "concepts" array below is consulted only if the tree
                // yielded nothing.
                collectConcepts(result, curriculumArr, "", "")
            }

            // Fallback: parse from "concepts" array (type-based format)
            if (result.isEmpty() && conceptsArr != null && conceptsArr.size > 0) {
                for (item in conceptsArr) {
                    val obj = item as? JsonObject ?: continue
                    val type = (obj["type"] as? JsonPrimitive)?.content ?: ""
                    // Only entries typed concept or subtopic are kept; every other type is
                    // skipped.
                    if (type != "concept" && type != "subtopic") continue
                    // The node id falls back to the key when the entry has no id.
                    val nodeId = (obj["id"] as? JsonPrimitive)?.content ?: (obj["key"] as? JsonPrimitive)?.content ?: ""
                    val name = (obj["name"] as? JsonPrimitive)?.content ?: ""
                    val path = (obj["path"] as? JsonPrimitive)?.content ?: ""
                    // The path is split on "/" and "." alike. Its first part names the subject and
                    // its second the topic, with underscores turned into spaces and the first
                    // letter upper-cased. "physics/laws_of_motion/x" gives subject "Physics" and
                    // topic "Laws of motion".
                    val parts = path.split("/", ".")
                    val subject = parts.firstOrNull()?.replace("_", " ")?.replaceFirstChar { it.uppercase() } ?: ""
                    val topic = parts.getOrNull(1)?.replace("_", " ")?.replaceFirstChar { it.uppercase() } ?: ""
                    val key = (obj["key"] as? JsonPrimitive)?.content ?: ""
                    // backendId takes the id only when it is a whole number: "42" gives 42, "c42"
                    // gives 0.
                    val backendId = (obj["id"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0
                    result.add(Concept(nodeId, name, subject, topic, key, backendId, masteryLevel = parseMasteryLevel(obj), status = parseMasteryStatus(obj)))
                }
            }

            println("BelteDexRepo: getConcepts($kidId) → ${result.size} concepts loaded")
            result.take(5).forEach {
                println("BelteDexRepo: concept: id=${it.conceptId} nodeId=${it.nodeId} name='${it.name}' key='${it.key}' subject='${it.subject}' topic='${it.topic}'")
            }
            // Logs up to three concepts whose names consist only of digits. all{} is true for an
            // empty string, so concepts with empty names are listed here too.
            result.filter { it.name.all { c -> c.isDigit() } }.take(3).forEach {
                println("BelteDexRepo: BROKEN concept (numeric name): id=${it.conceptId} nodeId=${it.nodeId} name='${it.name}' key='${it.key}'")
            }
            result
        } catch (e: Exception) {
            println("BelteDexRepo: getConcepts($kidId) failed: ${e.message}")
            emptyList()
        }
    }


    // Repository calls that fetch today's challenge, today's concepts and upload a library document,
    // and the code that reads error bodies from failed responses. Members used here but declared elsewhere:
    //   suspend fun findGoal(goalId: Int): Goal
    //   suspend fun getStudyPlan(goalId: Int): StudyPlan
    //   fun authHeaders(): Map<String, String>

    suspend fun getTodayChallenge(goalId: Int): TodayChallengeResponse {
        // goalId goes into the query as given. A non-2xx status throws ApiException, and a 2xx
        // body decodes to TodayChallengeResponse.
        val resp = httpClient.get(
            "${baseUrl}/api/coaching/challenges/today?goal_id=$goalId",
            authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        // The message is computed inline as ApiException's second argument. A body that is not
        // JSON falls to the catch and gives "Request failed (<status>)"; a detail that is neither
        // string nor object moves on to message and then error.
        if (!resp.isSuccessful) throw ApiException(resp.statusCode, try {
            val obj = jsonCodec.parseElement(resp.body)
            val detail = (obj as? JsonObject)?.get("detail")
            val message = (obj as? JsonObject)?.get("message")
            val error = (obj as? JsonObject)?.get("error")
            when {
                detail is JsonPrimitive -> detail.content
                detail is JsonObject -> {
                    (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                }
                message is JsonPrimitive -> (message as JsonPrimitive).content
                else -> {
                    when {
                        error is JsonPrimitive -> (error as JsonPrimitive).content
                        error is JsonObject -> {
                            ((error as JsonObject)["message"] as? JsonPrimitive)?.content
                                ?: ((error as JsonObject)["detail"] as? JsonPrimitive)?.content
                                ?: ((error as JsonObject)["code"] as? JsonPrimitive)?.content
                                ?: "Request failed (${resp.statusCode})"
                        }
                        else -> "Request failed (${resp.statusCode})"
                    }
                }
            }
        } catch (_: Exception) {
            "Request failed (${resp.statusCode})"
        })
        return jsonCodec.decodeFrom(resp.body, TodayChallengeResponse.serializer())
    }

    suspend fun getTodayConcepts(goalId: Int, limit: Int): TodayConceptsResponse {
        return try {
            // findGoal never throws. An unknown goalId or a failed goal load gives Goal(), and an
            // examId of 0 returns an empty response before any plan is fetched.
            val goal = findGoal(goalId)
            val examId = goal.examId
            if (examId == 0) return TodayConceptsResponse()
            // getStudyPlan turns its failures into an empty plan, so a failed plan load yields
            // that plan's default total and an empty list rather than an exception.
            val resp = getStudyPlan(examId)
            // Mapping rules: estMinutes is at least 10 (6 becomes 10, 25 stays 25). isCompleted is
            // true for "mastered" or "expert". priority truncates the score and clamps it to 1..5,
            // so 7.8 gives 5 and 0.4 gives 1. nodeId falls back to 0 when it is not numeric.
            TodayConceptsResponse(
                total = resp.totalConcepts,
                concepts = resp.plan.take(limit).map { TodayConceptItem(
                    cardId = it.conceptId, nodeId = it.nodeId.toIntOrNull() ?: 0, name = it.conceptName, subject = it.subject ?: "",
                    estMinutes = if (it.estimatedMinutes < 10) 10 else it.estimatedMinutes,
                    isCompleted = it.masteryLevel == "mastered" || it.masteryLevel == "expert",
                    mastery = it.theta,
                    priority = it.priorityScore.toInt().coerceIn(1, 5)
                ) }
            )
        } catch (e: Exception) {
            println("BelteDexRepo: getTodayConcepts failed: ${e.message}")
            TodayConceptsResponse()
        }
    }

    suspend fun uploadDocument(bytes: ByteArray, fileName: String, mimeType: String, title: String?, folderId: String?): LibraryDocument {
        val name = fileName
        // A null or blank title falls back to the file name.
        val resolvedTitle = title?.takeIf { it.isNotBlank() } ?: name
        val fields = mutableMapOf<String, String>()
        fields["title"] = resolvedTitle
        // folder_id is added only when a folder is given.
        folderId?.let { fields["folder_id"] = it }
        // postMultipart receives the bytes, the file name, the MIME type, the title and folder
        // fields, and the auth headers. A failed status throws ApiException, and a 2xx body
        // decodes to LibraryDocument.
        val resp = httpClient.postMultipart("${baseUrl}/api/library/documents/upload", bytes, name, mimeType, fields, authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        // The message lookup mirrors getTodayChallenge's. An object detail always ends in its own
        // text or the fallback and never consults message or error.
        if (!resp.isSuccessful) throw ApiException(resp.statusCode, try {
            val obj = jsonCodec.parseElement(resp.body)
            val detail = (obj as? JsonObject)?.get("detail")
            val message = (obj as? JsonObject)?.get("message")
            val error = (obj as? JsonObject)?.get("error")
            when {
                detail is JsonPrimitive -> (detail as JsonPrimitive).content
                detail is JsonObject -> {
                    ((detail as JsonObject)["message"] as? JsonPrimitive)?.content
                        ?: ((detail as JsonObject)["detail"] as? JsonPrimitive)?.content
                        ?: (((detail as JsonObject)["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: ((detail as JsonObject)["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                }
                message is JsonPrimitive -> (message as JsonPrimitive).content
                else -> when {
                    error is JsonPrimitive -> (error as JsonPrimitive).content
                    error is JsonObject -> ((error as JsonObject)["message"] as? JsonPrimitive)?.content
                        ?: ((error as JsonObject)["detail"] as? JsonPrimitive)?.content
                        ?: ((error as JsonObject)["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            }
        } catch (_: Exception) { "Request failed (${resp.statusCode})" })
        return jsonCodec.decodeFrom(resp.body, LibraryDocument.serializer())
    }


    // ── Topics by subject ─────────────────────────────────────────

    suspend fun getTopicsBySubject(examId: Int): TopicsBySubjectResponse {
        // Every Exception, including the ApiException raised below for a non-2xx status, is caught
        // and logged. The caller always receives an empty TopicsBySubjectResponse on failure.
        try {
            val url = "$baseUrl/api/practice/topics-by-subject?exam_id=$examId"
            val headers = authHeaders()
            val response = httpClient.get(url, headers)
            println("BelteDexRepo: getTopicsBySubject statusCode=${response.statusCode} bodyLen=${response.body.length}")
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (!response.isSuccessful) {
                // Pull the error text from "detail", "message" or "error", in that order
                val errorMessage = try {
                    val root = json.parseElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val message = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject ->
                            (detail["message"] as? JsonPrimitive)?.content
                                ?: (detail["detail"] as? JsonPrimitive)?.content
                                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detail["error"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject ->
                            (error["message"] as? JsonPrimitive)?.content
                                ?: (error["detail"] as? JsonPrimitive)?.content
                                ?: (error["code"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (e: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, errorMessage)
            }
            return json.decode(response.body, TopicsBySubjectResponse.serializer())
        } catch (e: Exception) {
            println("BelteDexRepo: getTopicsBySubject FAILED: ${e.message}")
            return TopicsBySubjectResponse()
        }
    }

    /**
     * A thrown exception, including a transport failure, gives false.
     */
    suspend fun upvoteDoubt(doubtId: String): Boolean = try {
        httpClient.post(
            "$baseUrl/api/partners/doubts/$doubtId/upvote",
            "{}",
            authHeaders(),
        )
        true
    } catch (e: Exception) { false }

    suspend fun getUnseenNotificationCount(): Int = try {
        // getNotifications throws on a non-2xx status, and this catch turns that into 0, so a
        // failed load reads as "no unread notifications".
        getNotifications().count { !it.isRead }
    } catch (e: Exception) { 0 }

    // ── OTP verification ───────────────────────────────────────

    suspend fun verifyOtp(email: String, otp: String): Boolean = try {
        // Both values pass through escapeJson inside quotes. Only Content-Type is sent, with no
        // Authorization header, and any Exception gives false.
        val body = """{"email":"${email.escapeJson()}","otp":"${otp.escapeJson()}"}"""
        val response = httpClient.post(
            "$baseUrl/api/v2/auth/verify-otp",
            body,
            mapOf("Content-Type" to "application/json"),
        )
        response.isSuccessful
    } catch (e: Exception) { false }

    // ── Wallet credits ─────────────────────────────────────────

    /** Fetch the user's wallet credits. Returns 0 on a failed response or on error. */
    suspend fun getWalletCredits(): Int {
        return try {
            val response = httpClient.get(
                "$baseUrl/api/entitlements/wallet",
                authHeaders(),
            )
            if (!response.isSuccessful) return 0
            // A body that is not a JSON object gives 0.
            val obj = json.parseElement(response.body) as? JsonObject ?: return 0
            // Accept both "credits" and "balance" field names
            (obj["credits"] as? JsonPrimitive)?.content?.toIntOrNull()?.let { return it }
            (obj["balance"] as? JsonPrimitive)?.content?.toIntOrNull()?.let { return it }
            0
        } catch (e: Exception) {
            0
        }
    }

    // ── Voice Chat config ───────────────────────────────────────────────────

    fun getVoiceConfig(sessionId: String): VoiceConfig {
        val wsUrl = baseUrl
            .replace("http://", "ws://")
            .replace("https://", "wss://") + "/api/v2/voice/ws"
        return VoiceConfig(
            wsUrl,
            sessionStore.invoke().orEmpty(),
            sessionId,
        )
    }


    // Repository for the BelteDex API: reads the current user and the voice quota,
    // with their error handling.
    // ── Auth ─────────────────────────────────────────────────────────────────────

    suspend fun fetchMe(): AuthMe? {
        // Null covers three cases: a thrown request (logged), a non-2xx status (not logged), and a
        // body that fails to decode or decodes to a literal null.
        val response = try {
            httpClient.get("$baseUrl/api/v2/auth/me", authHeaders())
        } catch (e: Exception) {
            println("BelteDexRepo: getCurrentUser failed: ${e.message}")
            return null
        }
        if (!response.isSuccessful) return null
        return try {
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (response.isSuccessful) {
                json.decode(response.body, AuthMe.serializer().nullable)
            } else {
                // Pull a readable message out of the error body, falling back to the status code
                val message = try {
                    val root = json.parseElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val topMessage = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject ->
                            (detail["message"] as? JsonPrimitive)?.content
                                ?: (detail["detail"] as? JsonPrimitive)?.content
                                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detail["error"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        topMessage is JsonPrimitive -> topMessage.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject ->
                            (error["message"] as? JsonPrimitive)?.content
                                ?: (error["detail"] as? JsonPrimitive)?.content
                                ?: (error["code"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (e: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, message)
            }
        } catch (e: Exception) {
            println("BelteDexRepo: getCurrentUser failed: ${e.message}")
            null
        }
    }

    // ── Voice feature gate ───────────────────────────────────────────────────────

    /**
     * Get the signed-in user's current voice quota. Returns a default quota on failure.
     */
    suspend fun getVoiceQuota(): VoiceQuota {
        // Every failure returns a default VoiceQuota: a thrown request, a non-2xx status, or an
        // Exception while decoding.
        val response = try {
            httpClient.get("$baseUrl/api/voice/quota", authHeaders())
        } catch (e: Exception) {
            return VoiceQuota()
        }
        if (!response.isSuccessful) return VoiceQuota()
        return try {
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (response.isSuccessful) {
                json.decode(response.body, VoiceQuota.serializer())
            } else {
                // Pull a readable message out of the error body, falling back to the status code
                val message = try {
                    val root = json.parseElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val topMessage = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject ->
                            (detail["message"] as? JsonPrimitive)?.content
                                ?: (detail["detail"] as? JsonPrimitive)?.content
                                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detail["error"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        topMessage is JsonPrimitive -> topMessage.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject ->
                            (error["message"] as? JsonPrimitive)?.content
                                ?: (error["detail"] as? JsonPrimitive)?.content
                                ?: (error["code"] as? JsonPrimitive)?.content
                                ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (e: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, message)
            }
        } catch (e: Exception) {
            VoiceQuota()
        }
    }


    // This file shows part of the BelteDexRepo class. It covers fetching the daily brief,
    // the voice settings and the dashboard, and turning failed responses into error messages.
    // Used here, declared in other parts:
    //   fun authHeaders(): Map<String, String>
    //   suspend fun getGoals(): List<Goal>
    suspend fun getDailyBrief(goalId: Int): DailyBrief = try {
        // goalId goes into the query as given. A non-2xx status throws an ApiException built by
        // parseErrorMessage, which the catch then logs and replaces with an empty DailyBrief, as
        // it does for any Exception.
        val resp = httpClient.get("$baseUrl/api/coach/daily-brief?goal_id=$goalId", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (resp.isSuccessful) json.decode(resp.body, DailyBrief.serializer())
        else throw ApiException(resp.statusCode, parseErrorMessage(resp))
    } catch (e: Exception) { println("BelteDexRepo: getDailyBrief failed: ${e.message}"); DailyBrief() }
    /**
     * Flattens the top-level object into strings: primitives give their text, while nested arrays
     * or objects give "". {"tts_speed":1.2,"extra":{}} becomes {"tts_speed":"1.2","extra":""}. Any
     * failure gives an empty map.
     */
    suspend fun getVoiceSettings(): Map<String, String> = try {
        val resp = httpClient.get("$baseUrl/api/voice/settings", authHeaders())
        if (resp.isSuccessful) {
            val obj = json.parse(resp.body) as? JsonObject
            if (obj != null) obj.entries.associate { it.key to (it.value.textOf() ?: "") } else emptyMap()
        } else emptyMap()
    } catch (_: Exception) { emptyMap() }
    /**
     * On a non-2xx status or any Exception, a second request loads the goals. If that fails too,
     * the returned dashboard holds an empty goal list.
     */
    suspend fun getDashboard(): DashboardResponse = try {
        val resp = httpClient.get("$baseUrl/api/analytics/dashboard", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (resp.isSuccessful) json.decode(resp.body, DashboardResponse.serializer())
        else throw ApiException(resp.statusCode, parseErrorMessage(resp))
    } catch (_: Exception) {
        // On any failure, build the dashboard from the goals list alone
        DashboardResponse(
            goals = try { getGoals() } catch (_: Exception) { emptyList() }
        )
    }
    /**
     * Used by getDailyBrief and getDashboard. The object detail is tested before the string
     * detail, which gives the same result as the other helpers. A detail that is neither, e.g. an
     * array, moves on to message and then error: {"detail":[],"message":"Bad"} gives "Bad".
     */
    private fun parseErrorMessage(resp: HttpResponse): String {
        val fallback = "Request failed (${resp.statusCode})"
        return try {
            val root = json.parse(resp.body) as? JsonObject
            val detail = root?.get("detail")
            val topMessage = root?.get("message")
            val topError = root?.get("error")
            when {
                detail is JsonObject -> detail["message"].textOf() ?: detail["detail"].textOf() ?: (detail["error"] as? JsonObject)?.get("message").textOf() ?: detail["error"].textOf() ?: fallback
                detail is JsonPrimitive -> detail.content
                else -> topMessage.textOf() ?: topError.textOf() ?: (topError as? JsonObject)?.let { it["message"].textOf() ?: it["detail"].textOf() ?: it["code"].textOf() } ?: fallback
            }
        } catch (_: Exception) { fallback }
    }
    /**
     * Returns a primitive's content, and null for an absent key or a non-primitive element, so the
     * elvis chains in parseErrorMessage can move on to the next candidate.
     */
    private fun JsonElement?.textOf(): String? = (this as? JsonPrimitive)?.content

    /**
     * Fetch the learner's weakest topics for an exam. Any failure yields an
     * empty list.
     */
    suspend fun fetchWeakTopics(examId: Int, limit: Int = 3): List<WeakTopicItem> {
        return try {
            // limit defaults to 3. The exam id and the limit go into the query as given.
            val url = "$baseUrl/api/mastery/analytics/weak-topics?exam_id=$examId&limit=$limit"
            val response = httpClient.get(url, authHeaders())
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                json.decode(response.body, WeakTopicsResponse.serializer()).topics
            } else {
                // The error detail is parsed and thrown, but the catch below
                // turns it into an empty list like any other failure.
                val element = json.parseElement(response.body) as? JsonObject
                val detailElement = element?.get("detail")
                val messageElement = element?.get("message")
                val errorElement = element?.get("error")
                val detail = when {
                    detailElement is JsonPrimitive -> detailElement.content
                    detailElement is JsonObject ->
                        (detailElement["message"] as? JsonPrimitive)?.content
                            ?: (detailElement["detail"] as? JsonPrimitive)?.content
                            ?: ((detailElement["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailElement["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    messageElement is JsonPrimitive -> messageElement.content
                    errorElement is JsonPrimitive -> errorElement.content
                    errorElement is JsonObject ->
                        (errorElement["message"] as? JsonPrimitive)?.content
                            ?: (errorElement["detail"] as? JsonPrimitive)?.content
                            ?: (errorElement["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, detail)
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    @Throws(ApiException::class)
    suspend fun fetchMyEnrollment(): DoubtEnrollment? {
        val url = "$baseUrl/api/partners/doubts/my-enrollment"
        val response = httpClient.get(url, authHeaders())
        // A 404 means the learner has no enrollment and returns null before anything is logged.
        // submitDoubt turns that null into its own 404 message; every other failure throws
        // ApiException.
        if (response.statusCode == 404) return null
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val detail = try {
                val element = json.parseElement(response.body) as? JsonObject
                val detailElement = element?.get("detail")
                val messageElement = element?.get("message")
                val errorElement = element?.get("error")
                when {
                    detailElement is JsonPrimitive -> detailElement.content
                    detailElement is JsonObject ->
                        (detailElement["message"] as? JsonPrimitive)?.content
                            ?: (detailElement["detail"] as? JsonPrimitive)?.content
                            ?: ((detailElement["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailElement["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    messageElement is JsonPrimitive -> messageElement.content
                    errorElement is JsonPrimitive -> errorElement.content
                    errorElement is JsonObject ->
                        (errorElement["message"] as? JsonPrimitive)?.content
                            ?: (errorElement["detail"] as? JsonPrimitive)?.content
                            ?: (errorElement["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, detail)
        }
        // The serializer is nullable, so a 2xx body of literal null also gives null.
        return json.decode(response.body, DoubtEnrollment.serializer().nullable)
    }


    /**
     * Private inline with a reified type, so json.decode<T> can pick the serializer at each call
     * site. getWeekChallenge, getExamReadiness, fetchRecommendations and registerWithCode use it.
     * Unlike parse(response, serializer) further down, it logs up to 3000 characters of the body.
     */
    private suspend inline fun <reified T : Any> parse(response: HttpResponse): T {
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            // Error text is looked up in "detail", then "message", then "error", each as text or nested object
            val errorMessage = try {
                val rootObj = json.parseElement(response.body) as? JsonObject
                val detailElem = rootObj?.get("detail")
                val messageElem = rootObj?.get("message")
                val errorElem = rootObj?.get("error")

                when {
                    detailElem is JsonPrimitive -> detailElem.content
                    detailElem is JsonObject -> {
                        (detailElem["message"] as? JsonPrimitive)?.content
                            ?: (detailElem["detail"] as? JsonPrimitive)?.content
                            ?: ((detailElem["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailElem["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    messageElem is JsonPrimitive -> messageElem.content
                    errorElem is JsonPrimitive -> errorElem.content
                    errorElem is JsonObject -> {
                        (errorElem["message"] as? JsonPrimitive)?.content
                            ?: (errorElem["detail"] as? JsonPrimitive)?.content
                            ?: (errorElem["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, errorMessage)
        }
        return json.decode<T>(response.body)
    }

    suspend fun getWeekChallenge(userGoalId: Int): WeeklyChallengesResponse {
        // userGoalId is sent as the goal_id query value. Failures throw ApiException from parse.
        val resp = httpClient.get("$baseUrl/api/coaching/challenges/week?goal_id=$userGoalId", authHeaders())
        return parse(resp)
    }

    suspend fun getExamReadiness(examId: Int): ExamReadiness {
        // A failed call gives ExamReadiness(false, "fetch_failed") instead of an exception. Only
        // cancellation is rethrown.
        return try {
            val resp = httpClient.get("$baseUrl/api/mastery/analytics/exam-readiness?exam_id=$examId", authHeaders())
            parse(resp)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            ExamReadiness(false, "fetch_failed")
        }
    }


    // This file shows part of the class BelteDexRepo. This part fetches a weekly plan,
    // fetches rank-flip challenge details, and grades an SRS card against the backend.
    // Members used here, declared in other parts:
    //   fun authHeaders(): Map<String, String>

    // ─────────────────────────────────────────────────────────────────────────────
    // BelteDexRepo
    //
    // Data access layer for the backend API.
    // ─────────────────────────────────────────────────────────────────────────────

    // ── Error decoding ───────────────────────────────────────────────────────

    // Picks the most specific message from an error body: "detail", then "message",
    // then "error", looking one level into object values.
    private fun errorText(body: String, status: Int): String {
        // Takes the body and the status rather than the whole response, so callers pass resp.body
        // and resp.statusCode. fetchWeeklyPlan and fetchChallengeDetails use it.
        val fallback = "Request failed ($status)"
        return try {
            val obj = json.parse(body) as? JsonObject
            val detail = obj?.get("detail")
            val message = obj?.get("message")
            val error = obj?.get("error")
            when {
                detail is JsonPrimitive -> detail.content
                detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                    ?: (detail["detail"] as? JsonPrimitive)?.content
                    ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                    ?: (detail["error"] as? JsonPrimitive)?.content
                    ?: fallback
                message is JsonPrimitive -> message.content
                error is JsonPrimitive -> error.content
                error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                    ?: (error["detail"] as? JsonPrimitive)?.content
                    ?: (error["code"] as? JsonPrimitive)?.content
                    ?: fallback
                else -> fallback
            }
        } catch (e: Exception) {
            fallback
        }
    }

    // ── Learning Plan ─────────────────────────────────────────────────────────

    suspend fun fetchWeeklyPlan(planId: String): WeeklyPlan {
        // Any Exception, including the ApiException thrown for a non-2xx status, becomes an empty
        // WeeklyPlan.
        return try {
            val resp = httpClient.get(url = "$baseUrl/api/learning/plans/$planId/week", headers = authHeaders())
            println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
            if (resp.isSuccessful) json.decode(resp.body, WeeklyPlan.serializer())
            else throw ApiException(resp.statusCode, errorText(resp.body, resp.statusCode))
        } catch (e: Exception) {
            WeeklyPlan()
        }
    }

    // ── Rank-Flip Challenges ──────────────────────────────────────────────────

    /**
     * Fetches challenge details for the given challengeId from
     * GET /api/coaching/rank-flip/challenge/{challenge_id}.
     */
    suspend fun fetchChallengeDetails(challengeId: String): ChallengeDetails {
        // Unlike fetchWeeklyPlan, failures here reach the caller as ApiException carrying
        // errorText's message, and a mismatched 2xx body throws from decode.
        val resp = httpClient.get(
            url = "$baseUrl/api/coaching/rank-flip/challenge/$challengeId",
            headers = authHeaders(),
        )
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            throw ApiException(resp.statusCode, errorText(resp.body, resp.statusCode))
        }
        return json.decode(resp.body, ChallengeDetails.serializer())
    }

    // ── SRS Grade ─────────────────────────────────────────────────────────────

    suspend fun gradeSrsCard(cardId: Long, rating: Int): SrsGradeResponse? {
        return try {
            // Both request and response go through serializers. A non-2xx status or any Exception
            // gives null, and only the exception is logged.
            val body = json.encode(SrsGradeRequest(cardId, rating), SrsGradeRequest.serializer())
            val resp = httpClient.post(url = "$baseUrl/api/coach/srs/grade", body = body, headers = authHeaders())
            if (resp.isSuccessful) json.decode(resp.body, SrsGradeResponse.serializer()) else null
        } catch (e: Exception) {
            println("BelteDexRepo: gradeSrsCard failed: ${e.message}")
            null
        }
    }

    suspend fun fetchPracticeGapStatus(topicId: String, questionData: String): PracticeGapStatus {
        return try {
            // questionData is appended as the qid query value as given. A non-2xx status returns
            // the default PracticeGapStatus, as does any Exception.
            val response = httpClient.get(
                "$baseUrl/api/mastery/practice/$topicId/gap-status?qid=$questionData",
                authHeaders()
            )
            if (!response.isSuccessful) return PracticeGapStatus()
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) json.decode<PracticeGapStatus>(response.body)
            else {
                // Pull the server's error message out of the body, falling back to the status code.
                val root = try { json.parse(response.body) as? JsonObject } catch (_: Exception) { null }
                val detail = root?.get("detail"); val msg = root?.get("message"); val err = root?.get("error")
                throw ApiException(response.statusCode, when (detail) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> (detail["message"] as? JsonPrimitive)?.content ?: (detail["detail"] as? JsonPrimitive)?.content ?: (detail["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content } ?: (detail["error"] as? JsonPrimitive)?.content ?: "Request failed (${response.statusCode})"
                    else -> when (msg) {
                        is JsonPrimitive -> msg.content
                        else -> (err as? JsonObject)?.let { e -> (e["message"] as? JsonPrimitive)?.content ?: (e["detail"] as? JsonPrimitive)?.content ?: (e["code"] as? JsonPrimitive)?.content } ?: (err as? JsonPrimitive)?.content
                    }
                } ?: "Request failed (${response.statusCode})")
            }
        } catch (_: Exception) { PracticeGapStatus() }
    }


    /**
     * Catches Throwable, so a failed goal load and an unknown id both yield Goal().
     * getTodayConcepts then checks that result's examId against 0.
     */
    suspend fun findGoal(goalId: Int): Goal = try {
        getGoals().firstOrNull { it.resolvedId == goalId } ?: Goal()
    } catch (_: Throwable) { Goal() }

    suspend fun fetchDiscussions(): List<Discussion> {
        // Any Exception, including the ApiException raised below for a non-2xx status, ends as an
        // empty list.
        return try {
            val response = httpClient.get("$baseUrl/api/discussions", authHeaders())
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) json.decode<DiscussionsResponse>(response.body).discussions
            else {
                // Pull the server's error message out of the body, falling back to the status code.
                val root = try { json.parse(response.body) as? JsonObject } catch (_: Exception) { null }
                val detail = root?.get("detail"); val msg = root?.get("message"); val err = root?.get("error")
                throw ApiException(response.statusCode, when (detail) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> (detail["message"] as? JsonPrimitive)?.content ?: (detail["detail"] as? JsonPrimitive)?.content ?: (detail["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content } ?: (detail["error"] as? JsonPrimitive)?.content ?: "Request failed (${response.statusCode})"
                    else -> when (msg) {
                        is JsonPrimitive -> msg.content
                        else -> (err as? JsonObject)?.let { e -> (e["message"] as? JsonPrimitive)?.content ?: (e["detail"] as? JsonPrimitive)?.content ?: (e["code"] as? JsonPrimitive)?.content } ?: (err as? JsonPrimitive)?.content
                    }
                } ?: "Request failed (${response.statusCode})")
            }
        } catch (_: Exception) { emptyList() }
    }


    /**
     * Throws ApiException with the server's text on failure. findGoal and getDashboard catch it,
     * while fetchGoalIds, fetchStudyPlan and the other goal-less helpers at the top let it
     * through.
     */
    suspend fun getGoals(): List<Goal> {
        val response =
            httpGetOrThrowJson(
                url = "$baseUrl/api/learning/goals",
                headers = authHeaders(),
                parse = { body -> json.decode(body, GoalsResponse.serializer()) }
            )
        return response.goals
    }

    /**
     * The same path as the POST in submitDoubt, with its trailing slash. Failures throw
     * ApiException.
     */
    suspend fun getDoubts(): List<Doubt> {
        val response =
            httpGetOrThrowJson(
                url = "$baseUrl/api/partners/doubts/",
                headers = authHeaders(),
                parse = { body -> json.decode(body, DoubtsResponse.serializer()) }
            )
        return response.doubts
    }

    // Logs the response, throws ApiException with the server's error text on failure,
    // otherwise parses the body.
    private suspend inline fun <T> httpGetOrThrowJson(
        url: String,
        headers: Map<String, String>,
        parse: (String) -> T
    ): T {
        // Because this function is inline, the parse lambda runs in the caller's frame. Exceptions
        // from the request or from parse propagate unchanged.
        val response = httpClient.get(url, headers)

        val logLine =
            "BelteDexRepo.parse: statusCode=" +
                response.statusCode +
                " isSuccessful=" +
                response.isSuccessful +
                " bodyLen=" +
                response.body.length +
                " body=" +
                response.body.take(3000)

        println(logLine)

        if (!response.isSuccessful) {
            val detail =
                try {
                    val element =
                        json.parseElement(
                            response.body
                        )
                    val obj = element as? JsonObject
                    val detailEl = obj?.get("detail")
                    val messageEl = obj?.get("message")
                    val errorEl = obj?.get("error")

                    when {
                        detailEl is JsonPrimitive -> detailEl.content
                        detailEl is JsonObject -> {
                            val primitive = detailEl["message"] as? JsonPrimitive
                            primitive?.content
                                ?: (detailEl["detail"] as? JsonPrimitive)?.content
                                ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detailEl["error"] as? JsonPrimitive)?.content
                                ?: ("Request failed (" + response.statusCode + ")")
                        }

                        messageEl is JsonPrimitive -> messageEl.content
                        errorEl is JsonPrimitive -> errorEl.content
                        errorEl is JsonObject -> {
                            val primitive = errorEl["message"] as? JsonPrimitive
                            primitive?.content
                                ?: (errorEl["detail"] as? JsonPrimitive)?.content
                                ?: (errorEl["code"] as? JsonPrimitive)?.content
                                ?: ("Request failed (" + response.statusCode + ")")
                        }

                        else -> "Request failed (" + response.statusCode + ")"
                    }
                } catch (e: Exception) {
                    "Request failed (" + response.statusCode + ")"
                }
            // Only non-2xx statuses reach this throw. Each object branch of the lookup carries its
            // own fallback, so the text is never null.
            throw ApiException(response.statusCode, detail)
        }

        return parse(response.body)
    }


    /**
     * BelteDex API client using multiplatform http + dedicated JsonCodec.
     * Sends auth headers with each request.
     */

    suspend fun getLearnerProfile(): LearnerProfile {
        try {
            val response = httpClient.get(
                url = "$baseUrl/api/learning/learner-profile",
                headers = authHeaders()
            )
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                // A 2xx body is decoded by reified type. A decode failure is caught below like any
                // other, so the caller then gets an empty profile.
                return json.decode<LearnerProfile>(response.body)
            }
            val msg = try {
                val root = json.parse(response.body) as? kotlinx.serialization.json.JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is kotlinx.serialization.json.JsonPrimitive -> detail.content
                    detail is kotlinx.serialization.json.JsonObject -> {
                        (detail["message"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (detail["detail"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (detail["error"] as? kotlinx.serialization.json.JsonObject)
                                ?.get("message")?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content }
                            ?: (detail["error"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    message is kotlinx.serialization.json.JsonPrimitive -> message.content
                    error is kotlinx.serialization.json.JsonPrimitive -> error.content
                    error is kotlinx.serialization.json.JsonObject -> {
                        (error["message"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (error["detail"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (error["code"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, msg)
        } catch (e: Exception) {
            // Any failure, including an error response, falls back to an empty profile.
            return LearnerProfile()
        }
    }

    suspend fun acceptCalsaLiaChallenge(challengeId: String): AcceptChallengeResponse {
        // Posts an empty string as the body, not "{}". Failures throw ApiException, and a 2xx body
        // must decode to AcceptChallengeResponse.
        val response = httpClient.post(
            url = "$baseUrl/api/coaching/rank-flip/challenge/$challengeId/accept",
            body = "",
            headers = authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val msg = try {
                val root = json.parse(response.body) as? kotlinx.serialization.json.JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is kotlinx.serialization.json.JsonPrimitive -> detail.content
                    detail is kotlinx.serialization.json.JsonObject -> {
                        (detail["message"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (detail["detail"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (detail["error"] as? kotlinx.serialization.json.JsonObject)
                                ?.get("message")?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content }
                            ?: (detail["error"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    message is kotlinx.serialization.json.JsonPrimitive -> message.content
                    error is kotlinx.serialization.json.JsonPrimitive -> error.content
                    error is kotlinx.serialization.json.JsonObject -> {
                        (error["message"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (error["detail"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: (error["code"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, msg)
        }

        return json.decode<AcceptChallengeResponse>(response.body)
    }


    // Library Documents
    suspend fun listDocuments(folderId: String? = null, search: String? = null, limit: Int): LibraryDocumentsResponse {
        // offset is fixed at 0, so only the first limit documents are listed.
        val params = mutableListOf("limit=$limit", "offset=0")
        // folder_id is appended as given.
        folderId?.let { params.add("folder_id=$it") }
        // Only spaces are encoded, as %20: search "newton laws" becomes search=newton%20laws. A
        // null or blank search adds nothing.
        if (!search.isNullOrBlank()) params.add("search=${search.replace(" ", "%20")}")
        val query = params.joinToString("&")
        // The request is outside the try, so a transport exception reaches the caller.
        val response = httpClient.get("$baseUrl/api/library/documents?$query", authHeaders())
        // Parse response: prefer the wrapper object, fall back to a bare array
        return try {
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                json.decodeFromString(LibraryDocumentsResponse.serializer(), response.body)
            } else {
                val message = try {
                    val element = json.parseToJsonElement(response.body)
                    val obj = element as? JsonObject
                    when {
                        obj?.get("detail") is JsonPrimitive -> (obj["detail"] as JsonPrimitive).content
                        obj?.get("detail") is JsonObject -> {
                            val d = obj["detail"] as JsonObject
                            (d["message"] as? JsonPrimitive)?.content
                                ?: (d["detail"] as? JsonPrimitive)?.content
                                ?: ((d["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (d["error"] as? JsonPrimitive)?.content
                        }
                        obj?.get("message") is JsonPrimitive -> (obj["message"] as JsonPrimitive).content
                        obj?.get("error") is JsonPrimitive -> (obj["error"] as JsonPrimitive).content
                        obj?.get("error") is JsonObject -> (obj["error"] as JsonObject).let {
                            (it["message"] as? JsonPrimitive)?.content
                                ?: (it["detail"] as? JsonPrimitive)?.content
                                ?: (it["code"] as? JsonPrimitive)?.content
                        }
                        else -> null
                    }
                } catch (e: Exception) {
                    null
                } ?: "Request failed (${response.statusCode})"
                throw ApiException(response.statusCode, message)
            }
        } catch (e: Exception) {
            // The ApiException from the non-2xx branch is rethrown. Any other failure means the
            // wrapper decode failed, so the body is read as a bare array and total is set to its
            // size, e.g. three documents give total 3. If that decode also fails, its exception
            // propagates.
            if (e is ApiException) throw e
            // If the server returned a bare array, decode it as a list and wrap it
            val list = json.decodeFromString(ListSerializer(LibraryDocument.serializer()), response.body)
            LibraryDocumentsResponse(total = list.size, documents = list)
        }
    }

    @Throws(ApiException::class)
    suspend fun askLibrary(request: LibraryAskRequest): LibraryAskResponse {
        // Encoded with the request's serializer. A non-2xx status throws ApiException, where an
        // object detail without text gives null and then the fallback.
        val body = json.encodeToString(LibraryAskRequest.serializer(), request)
        val response = httpClient.post("$baseUrl/api/library/documents/ask", body, authHeaders())
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val message = try {
                val element = json.parseToJsonElement(response.body)
                val obj = element as? JsonObject
                when {
                    obj?.get("detail") is JsonPrimitive -> (obj["detail"] as JsonPrimitive).content
                    obj?.get("detail") is JsonObject -> {
                        val d = obj["detail"] as JsonObject
                        (d["message"] as? JsonPrimitive)?.content
                            ?: (d["detail"] as? JsonPrimitive)?.content
                            ?: ((d["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (d["error"] as? JsonPrimitive)?.content
                    }
                    obj?.get("message") is JsonPrimitive -> (obj["message"] as JsonPrimitive).content
                    obj?.get("error") is JsonPrimitive -> (obj["error"] as JsonPrimitive).content
                    obj?.get("error") is JsonObject -> (obj["error"] as JsonObject).let {
                        (it["message"] as? JsonPrimitive)?.content
                            ?: (it["detail"] as? JsonPrimitive)?.content
                            ?: (it["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
            } catch (e: Exception) {
                null
            } ?: "Request failed (${response.statusCode})"
            throw ApiException(response.statusCode, message)
        }
        return json.decodeFromString(LibraryAskResponse.serializer(), response.body)
    }


    suspend fun getMasteryVallaVik(courseId: Int): MasteryVallaVikResponse {
        val response = httpClient.get(
            "$baseUrl/api/v4/brain-map/$courseId/mastery",
            authHeaders()
        )
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            val msg = try {
                val el = json.parseToJsonElement(response.body)
                val obj = el as? JsonObject
                val detailEl = obj?.get("detail")
                val messageEl = obj?.get("message")
                val errorEl = obj?.get("error")
                when {
                    detailEl is JsonPrimitive -> detailEl.content
                    detailEl is JsonObject -> {
                        (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    messageEl is JsonPrimitive -> messageEl.content
                    errorEl is JsonPrimitive -> errorEl.content
                    errorEl is JsonObject -> {
                        (errorEl["message"] as? JsonPrimitive)?.content
                            ?: (errorEl["detail"] as? JsonPrimitive)?.content
                            ?: (errorEl["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, msg)
        }
        // The target type is inferred from the return type, so a 2xx body must match
        // MasteryVallaVikResponse or decodeFromString throws.
        return json.decodeFromString(response.body)
    }

    suspend fun listLibraryFolders(): List<LibraryFolder> {
        val url = "$baseUrl/api/library/folders"

        // The status is not read. An error body simply fails both decodes below and yields an
        // empty list, while a transport exception here is not caught.
        val resp = httpClient.get(url, authHeaders())

        // Falls back to a { "folders": [...] } wrapper when the body is not a bare list;
        // any further failure yields an empty list.
        return try {
            json.decodeFromString(ListSerializer(LibraryFolder.serializer()), resp.body)
        } catch (_: Exception) {
            try {
                // A JSON array, or an object without "folders", fails this decode and lands in the
                // catch below.
                json.decodeFromString(FoldersResponse.serializer(), resp.body).folders
            } catch (_: Exception) {
                emptyList()
            }
        }
    }

    suspend fun askWithImage(
        imageBytes: ByteArray,
        fileName: String,
        mimeType: String,
        question: String
    ): LibraryAskResponse {
        val url = "$baseUrl/api/library/documents/ask-with-image"
        // The question travels as a multipart text field beside the image bytes.
        val fields = mapOf("question" to question)

        val resp = httpClient.postMultipart(
            url = url,
            bytes = imageBytes,
            fileName = fileName,
            mimeType = mimeType,
            fields = fields,
            headers = authHeaders()
        )

        println(
            "BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}"
        )
        if (!resp.isSuccessful) {
            val msg = try {
                val el = json.parseToJsonElement(resp.body)
                val obj = el as? JsonObject
                val detailEl = obj?.get("detail")
                val messageEl = obj?.get("message")
                val errorEl = obj?.get("error")
                when {
                    detailEl is JsonPrimitive -> detailEl.content
                    detailEl is JsonObject -> {
                        (detailEl["message"] as? JsonPrimitive)?.content
                            ?: (detailEl["detail"] as? JsonPrimitive)?.content
                            ?: ((detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailEl["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    }
                    messageEl is JsonPrimitive -> messageEl.content
                    errorEl is JsonPrimitive -> errorEl.content
                    errorEl is JsonObject -> {
                        (errorEl["message"] as? JsonPrimitive)?.content
                            ?: (errorEl["detail"] as? JsonPrimitive)?.content
                            ?: (errorEl["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    }
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${resp.statusCode})"
            }
            throw ApiException(resp.statusCode, msg)
        }

        // The type is inferred from the return type as LibraryAskResponse.
        return json.decodeFromString(resp.body)
    }


    // Repository calls that fetch the learner's mastery streak and scan list, and read their
    // responses and error bodies.
    suspend fun getMasteryStreak(): StreakSummary = try {
        val url = "$baseUrl/api/mastery/analytics/streak"
        val response = httpClient.get(url, authHeaders())
        // handleStreakResponse returns an empty StreakSummary for a non-2xx status, so only a
        // successful response reaches parseStreakResponse.
        handleStreakResponse(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Throwable is caught after cancellation has been rethrown, so every other failure is
        // logged with its class name and gives StreakSummary().
        val type = e::class.simpleName
        println("BelteDexRepo: getMasteryStreak FAILED: $type: ${e.message}")
        StreakSummary()
    }


    private fun handleStreakResponse(response: HttpResponse): StreakSummary {
    if (!response.isSuccessful) return StreakSummary()
    return parseStreakResponse(response)
    }

    /**
     * Internal, so it can also be called with a prepared HttpResponse. On an error response it
     * throws ApiException, and a body that is not JSON throws the fallback message straight from
     * the first catch.
     */
    internal fun parseStreakResponse(response: HttpResponse): StreakSummary {
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        return if (response.isSuccessful) {
            json.decodeFromString(StreakSummary.serializer(), response.body)
        } else {
            val (detail, message, error) = try {
                val root = json.parseToJsonElement(response.body) as? JsonObject
                Triple(root?.get("detail"), root?.get("message"), root?.get("error"))
            } catch (_: Exception) {
                throw ApiException(response.statusCode, "Request failed (${response.statusCode})")
            }
            val msg = try {
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, msg)
        }
    }

    suspend fun listMyScans(): List<ScanItem> = try {
        val response = httpClient.get("$baseUrl/api/ask-question/scans", authHeaders())
        handleScansResponse(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        println("BelteDexRepo: listMyScans failed: ${e.message}")
        emptyList()
    }

    private fun handleScansResponse(response: HttpResponse): List<ScanItem> {
    if (!response.isSuccessful) {
        // A non-2xx status is logged and read as "no scans".
        println("BelteDexRepo: listMyScans HTTP ${response.statusCode} — treating as empty")
        return emptyList()
    }
    return parseScansResponse(response).scans
    }

    /**
     * Built like parseStreakResponse: a 2xx body decodes to ScansResponse, and any other status
     * throws ApiException.
     */
    internal fun parseScansResponse(response: HttpResponse): ScansResponse {
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        return if (response.isSuccessful) {
            json.decodeFromString(ScansResponse.serializer(), response.body)
        } else {
            val (detail, message, error) = try {
                val root = json.parseToJsonElement(response.body) as? JsonObject
                Triple(root?.get("detail"), root?.get("message"), root?.get("error"))
            } catch (_: Exception) {
                throw ApiException(response.statusCode, "Request failed (${response.statusCode})")
            }
            val msg = try {
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, msg)
        }
    }



    // ── Voices ────────────────────────────────────────────────────────────

    suspend fun listVoices(): com.beltedex.shared.model.VoiceListResponse {
        return try {
            val response = httpClient.get(
                url = "${baseUrl}/api/v4/voices",
                headers = authHeaders(),
            )
            // A non-2xx status skips this block and reaches the empty VoiceListResponse after it.
            // Any Throwable is logged with its class name and gives the same default.
            if (response.isSuccessful) {
                println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
                if (response.isSuccessful) {
                    return json.decode(response.body, com.beltedex.shared.model.VoiceListResponse.serializer())
                }
                val errMessage = try {
                    val root = json.parseElement(response.body)
                    val obj = root as? JsonObject
                    val detail = obj?.get("detail")
                    val message = obj?.get("message")
                    val error = obj?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        // An object "detail" is searched on its own and never falls back to "message" or "error"
                        detail is JsonObject -> (detail.get("message") as? JsonPrimitive)?.content
                            ?: (detail.get("detail") as? JsonPrimitive)?.content
                            ?: ((detail.get("error") as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail.get("error") as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> (error.get("message") as? JsonPrimitive)?.content
                            ?: (error.get("detail") as? JsonPrimitive)?.content
                            ?: (error.get("code") as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, errMessage)
            }
            com.beltedex.shared.model.VoiceListResponse()
        } catch (e: Throwable) {
            println("BelteDexRepo: listVoices FAILED: ${e::class.simpleName}: ${e.message}")
            com.beltedex.shared.model.VoiceListResponse()
        }
    }

    suspend fun assignVoice(
        voiceId: String,
        confirmedBy: String,
    ): com.beltedex.shared.model.VoiceAssignmentResult? {
        val body =
            buildJsonObject {
                put("voice_id", voiceId)
                put("reason", confirmedBy)
            }.toString()
        val response = httpClient.post(
            url = "${baseUrl}/api/v4/student-voice-assignment",
            body = body,
            headers = authHeaders(),
        )
        // A non-2xx status gives null. A 2xx body is decoded as nullable, so a literal null also
        // gives null. Exceptions from the request or the decode are not caught.
        return if (response.isSuccessful) {
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                json.decode(response.body, com.beltedex.shared.model.VoiceAssignmentResult.serializer().nullable)
            } else {
                val errMessage = try {
                    val root = json.parseElement(response.body)
                    val obj = root as? JsonObject
                    val detail = obj?.get("detail")
                    val message = obj?.get("message")
                    val error = obj?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        // An object "detail" is searched on its own and never falls back to "message" or "error"
                        detail is JsonObject -> (detail.get("message") as? JsonPrimitive)?.content
                            ?: (detail.get("detail") as? JsonPrimitive)?.content
                            ?: ((detail.get("error") as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail.get("error") as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> (error.get("message") as? JsonPrimitive)?.content
                            ?: (error.get("detail") as? JsonPrimitive)?.content
                            ?: (error.get("code") as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, errMessage)
            }
        } else {
            null
        }
    }

    // ── Mistake Journal ───────────────────────────────────────────────────

    suspend fun loadMistakeJournal(): List<com.beltedex.shared.model.MistakeEntry> {
        return try {
            // Reads the misconceptions list. A non-2xx status or any Exception gives an empty
            // list.
            val response = httpClient.get(
                url = "${baseUrl}/api/coach/misconceptions",
                headers = authHeaders(),
            )
            if (response.isSuccessful) {
                json.decode(response.body, com.beltedex.shared.model.MistakeJournalResponse.serializer()).misconceptions
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            println("BelteDexRepo: getMistakeJournal failed: ${e.message}")
            emptyList()
        }
    }



    /* v2 voice bootstrap. With a seed question the body is a JSON object that always sets
     * force_new and carries the seed; without one the body uses the caller's force flag.
     * A concept id of "auto" or a blank one is sent as null.
     *
     * A 404 with detail.code NO_GOAL / GOAL_NOT_FOUND maps to ApiException(404, <code>).
     * Any other failure (transport or non-2xx) falls back to legacy createSession when the
     * goal id is positive — EXCEPT for a seeded call, whose failure throws an ApiException.
     *
     * On success session_id must be present and non-blank; concept_name / action / exam_slug
     * default to "", plan_cursor and seeded read leniently. `subject` ← concept_id. */
    suspend fun bootstrapVoiceSession(
        goalId: Int?,
        conceptId: String?,
        forceNew: Boolean = false,
        seedQuestion: SeedQuestion? = null,
    ): SessionCreateResult {
        val body = if (seedQuestion != null) {
            // Built with buildJsonObject, so text is escaped by the library. A null goalId or
            // concept id is written as JSON null through the nullable overloads of put.
            buildJsonObject {
                put("goal_id", goalId)
                put("concept_id", conceptId?.takeIf { it != "auto" && it.isNotBlank() })
                put("force_new", true)
                put(
                    "seed_question",
                    buildJsonObject {
                        put("scan_id", seedQuestion.scanId)
                        put("text", seedQuestion.text)
                        put("image_url", seedQuestion.imageUrl)
                    },
                )
            }.toString()
        } else {
            """{"goal_id":${goalId ?: "null"},"concept_id":${conceptId?.takeIf { it != "auto" && it.isNotBlank() }?.let { JsonPrimitive(it).toString() } ?: "null"},"force_new":$forceNew}"""
        }
        println("BelteDexRepo: bootstrapVoiceSession body=${body.take(500)}")

        val resp = try {
            httpClient.post("$baseUrl/api/v2/voice/session", body, authHeaders())
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Seeded callers never fall back to createSession: surface the transport failure instead.
            if (seedQuestion != null) {
                println("BelteDexRepo: seeded bootstrapVoiceSession transport FAILED (${e.message}) — NOT falling back")
                throw ApiException(0, "seeded voice bootstrap failed: ${e.message}")
            }
            println("BelteDexRepo: bootstrapVoiceSession transport FAILED (${e.message}) — falling back to legacy createSession")
            // Without a positive goal id, the original transport exception is rethrown.
            return goalId?.takeIf { it > 0 }?.let { createSession(it, conceptId, forceNew) } ?: throw e
        }

        println("BelteDexRepo: bootstrapVoiceSession status=${resp.statusCode} response=${resp.body.take(500)}")

        if (resp.isSuccessful) {
            val root = json.parseElement(resp.body) as? JsonObject
                ?: throw Exception("Invalid bootstrap response format: ${resp.body}")
            // session_id must be a non-null, non-blank primitive. A number such as 15 is accepted
            // as "15".
            val sessionId = root.getStringOrNull("session_id")?.takeIf { it.isNotBlank() }
                ?: throw Exception("No session_id in bootstrap response: ${resp.body}")
            return SessionCreateResult(
                sessionId = sessionId,
                conceptName = root.getStringOrNull("concept_name").orEmpty(),
                subject = root.getStringOrNull("concept_id").orEmpty(),
                cardId = root.getStringOrNull("concept_id").orEmpty(),
                action = root.getStringOrNull("action").orEmpty(),
                examSlug = root.getStringOrNull("exam_slug").orEmpty(),
                planCursor = root.getStringOrNull("plan_cursor")?.toIntOrNull(),
                seeded = (root["seeded"] as? JsonPrimitive)?.booleanOrNull ?: false,
            )
        }

        if (resp.statusCode == 404) {
            // The two designed 404 codes map to an ApiException whether or not the call is seeded;
            // an unreadable error body counts as no code.
            val errCode = try { ((json.parseElement(resp.body) as? JsonObject)?.get("detail") as? JsonObject)?.get("code")?.jsonPrimitive?.contentOrNull } catch (_: Exception) { null }
            // Example: a 404 with {"detail":{"code":"NO_GOAL"}} throws ApiException(404, "Cannot
            // start a session: NO_GOAL"). Any other 404 goes on to the seeded check and then the
            // fallback.
            if (errCode == "NO_GOAL" || errCode == "GOAL_NOT_FOUND") {
                throw ApiException(404, "Cannot start a session: $errCode")
            }
        }

        if (seedQuestion != null) {
            // Seeded + any other non-2xx → error, never the legacy fallback.
            throw ApiException(resp.statusCode, "seeded voice bootstrap failed (${resp.statusCode})")
        }

        // Unseeded fallback for any other failure; without a positive goal id the failure is thrown.
        println("BelteDexRepo: bootstrapVoiceSession HTTP ${resp.statusCode} — falling back to legacy createSession")
        return goalId?.takeIf { it > 0 }?.let { createSession(it, conceptId, forceNew) }
            ?: throw ApiException(resp.statusCode, "voice bootstrap failed (${resp.statusCode})")
    }

    suspend fun getLeaderboardStanding(examCode: String): LeaderboardStanding {
        // examCode goes into the query as given. Failures throw ApiException, and a 2xx body
        // decodes to LeaderboardStanding.
        val resp = httpClient.get("$baseUrl/api/leaderboard/me?exam_code=$examCode", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            val msg = try {
                val jo = json.parseElement(resp.body) as? JsonObject
                val detail = jo?.get("detail")
                val message = jo?.get("message")
                val error = jo?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${resp.statusCode})"
            }
            throw ApiException(resp.statusCode, msg)
        }
        return json.decode(resp.body, LeaderboardStanding.serializer())
    }

    // Notification preferences
    suspend fun getNotificationPrefs(): NotificationPrefs {
        val url = baseUrl + "/api/user/notifications"
        val headers = authHeaders()
        val response = httpClient.get(url, headers)
        // A non-2xx status throws the fixed text "Failed to load notification preferences" before
        // the response is logged.
        if (!response.isSuccessful) throw ApiException(response.statusCode, "Failed to load notification preferences")
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val msg = try {
                val elem = json.parseElement(response.body) as? JsonObject
                val detail = elem?.get("detail")
                val message = elem?.get("message")
                val error = elem?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                    else -> null
                } ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) { "Request failed (${response.statusCode})" }
            throw ApiException(response.statusCode, msg)
        }
        // Decoded by the type inferred from the return type, NotificationPrefs.
        return json.decode(response.body)
    }

    suspend fun markAllNotificationsRead(): Boolean = try {
        val url = "$baseUrl/api/notifications/read-all"
        // Posts an empty string as the body. Any Exception gives false.
        val response = httpClient.post(url, "", authHeaders())
        response.isSuccessful
    } catch (_: Exception) { false }

    /**
     * Check if the current user has access to a feature defined by a feature_code.
     * On any network, parse or server error the failure is logged and a default
     * EntitlementResult is returned instead.
     */
    suspend fun checkEntitlement(featureCode: String): EntitlementResult = try {
        // The body is a JsonObject, so its toString escapes featureCode: "voice" gives
        // {"feature_code":"voice"}.
        val body = JsonObject(mapOf("feature_code" to JsonPrimitive(featureCode))).toString()
        val url = "$baseUrl/api/entitlements/check"
        val response = httpClient.post(url, body, authHeaders())
        val parseDebug = "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
            " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        println(parseDebug)
        if (!response.isSuccessful) {
            val msg = try {
                val elem = json.parseElement(response.body) as? JsonObject
                val detail = elem?.get("detail")
                val message = elem?.get("message")
                val error = elem?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                    else -> null
                } ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) { "Request failed (${response.statusCode})" }
            throw ApiException(response.statusCode, msg)
        }
        // The ApiException thrown above is caught by the same catch as any other failure, so
        // callers only ever receive a decoded result or the default EntitlementResult().
        json.decode(response.body)
    } catch (e: Exception) {
        println("BelteDexRepo: entitlement check failed (allowing): " + e.message)
        EntitlementResult()
    }




    suspend fun getNotifications(): List<AppNotification> {
        val url = baseUrl + "/api/notifications"
        val response = httpClient.get(url, authHeaders())
        // A failed load throws with the fixed text "Failed to load notifications".
        // getUnseenNotificationCount catches that and reports 0.
        if (!response.isSuccessful) throw ApiException(response.statusCode, "Failed to load notifications")
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            // Pull the server's error text out of "detail", "message" or "error"
            val message = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val messageField = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    messageField is JsonPrimitive -> messageField.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, message)
        }
        val parsed = json.decodeFromString<NotificationsResponse>(
            response.body,
            NotificationsResponse.serializer()
        )
        return parsed.notifications
    }

    suspend fun markNotificationRead(notificationId: String): Boolean {
        return try {
            val url = baseUrl + "/api/notifications/" + notificationId + "/read"
            // Uses PUT with an empty body, unlike the POST of markAllNotificationsRead. Any
            // Exception gives false.
            val response = httpClient.put(url, "", authHeaders())
            response.isSuccessful
        } catch (_: Exception) { false }
    }

    suspend fun completeOnboarding(payload: OnboardingCompletePayload): OnboardingCompleteResponse {
        // Built from the payload. It is returned when no tier answers, and it is handed to
        // parseOnboardingResponse as the fallback when a server reply lacks a readable profile.
        val localProfile = LearnerProfile(
            payload.name,
            payload.gradeRange,
            payload.examId,
            payload.examName,
            payload.examDate,
            true
        )
        // A Json built here with encodeDefaults = true, so fields still at their default values
        // are written into the wizard body too.
        val bodyJson = Json { encodeDefaults = true }.encodeToString(
            OnboardingCompletePayload.serializer(),
            payload
        )

        try {
            val url = baseUrl + "/api/learning/onboarding/wizard"
            val resp = httpClient.post(url, bodyJson, authHeaders())
            // Tier 1, the wizard endpoint. A 2xx reply that parseOnboardingResponse cannot read
            // falls through to the next tier.
            if (resp.isSuccessful) {
                val result = parseOnboardingResponse(this, resp.body, localProfile)
                if (result != null) return result
            } else if (resp.statusCode == 404 || resp.statusCode == 501 || resp.statusCode in 500..599 || resp.statusCode == 0) {
                // Endpoint missing or server error: try the next tier
            } else {
                // Any other non-2xx status, e.g. 400 or 422, stops onboarding with an ApiException
                // carrying the first 120 characters of the body. 404, 5xx and a status of 0 move
                // on to the next tier instead.
                val snippet = resp.body.take(120)
                throw ApiException(resp.statusCode, "Onboarding wizard failed: $snippet")
            }
        } catch (e: ApiException) {
            // Only that ApiException escapes. Other exceptions from tier 1 are swallowed, and the
            // next tier runs.
            throw e
        } catch (_: Exception) {}

        val goalExamId = payload.examId
        // Tiers 2 and 3 need an exam id. Without one, the local result is returned at once.
        if (goalExamId != null) {
            try {
                val url = baseUrl + "/api/learning/onboarding/complete"
                // Tier 2 body. Exam id 5, exam name "Exam A" and no date give
                // {"goal":{"exam_id":5,"exam_name":"Exam
                // A","target_score":null},"profile":{"name":...,"grade_range":...},"subjects":[],"schedule":{}}.
                val sb = StringBuilder("{")
                sb.append("\"goal\":{")
                sb.append("\"exam_id\":$goalExamId")
                // Only double quotes are escaped in the exam name.
                payload.examName?.let { sb.append(",\"exam_name\":\"${it.replace("\"", "\\\"")}\"") }
                payload.examDate?.let { sb.append(",\"target_date\":\"$it\"") }
                sb.append(",\"target_score\":null")
                sb.append("},")
                sb.append("\"profile\":{")
                sb.append("\"name\":\"${payload.name.replace("\"", "\\\"")}\"")
                // The grade range is sent as its enum constant's name in lower case.
                sb.append(",\"grade_range\":\"${payload.gradeRange.name.lowercase()}\"")
                sb.append("}")
                sb.append(",\"subjects\":[]")
                sb.append(",\"schedule\":{}")
                sb.append("}")
                val resp = httpClient.post(url, sb.toString(), authHeaders())
                if (resp.isSuccessful) {
                    val result = parseOnboardingResponse(this, resp.body, localProfile)
                    if (result != null) return result
                }
            } catch (_: Exception) {}

            try {
                // Tier 3 posts just the goal fields to /api/goals and hands the reply to the same
                // parser. A non-2xx status or an exception falls through to the local result.
                val url = baseUrl + "/api/goals"
                val sb = StringBuilder("{")
                sb.append("\"exam_id\":$goalExamId")
                payload.examName?.let { sb.append(",\"exam_name\":\"${it.replace("\"", "\\\"")}\"") }
                payload.examDate?.let { sb.append(",\"target_date\":\"$it\"") }
                sb.append("}")
                val resp = httpClient.post(url, sb.toString(), authHeaders())
                if (resp.isSuccessful) {
                    val result = parseOnboardingResponse(this, resp.body, localProfile)
                    if (result != null) return result
                }
            } catch (_: Exception) {}
        }

        println("BelteDexRepo: completeOnboarding all tiers failed; returning local fallback")
        // No goal or plan id is known at this point, so both are null.
        return OnboardingCompleteResponse(localProfile, null, null)
    }

    suspend fun getPaymentHistory(): List<PaymentHistoryItem> {
        return try {
            val url = baseUrl + "/api/entitlements/portal/my-payments"
            val response = httpClient.get(url, authHeaders())
            if (!response.isSuccessful) return emptyList()
            val root = json.parseElement(response.body) as? JsonObject ?: return emptyList()
            // The list is read from payments, or else from items. A body with neither array gives
            // an empty list.
            val arr = root["payments"] as? JsonArray ?: root["items"] as? JsonArray ?: return emptyList()
            arr.mapNotNull { elem ->
                val obj = elem as? JsonObject ?: return@mapNotNull null
                PaymentHistoryItem(
                    id = getString(obj, "id") ?: getString(obj, "payment_id") ?: "",
                    amount = getString(obj, "amount")?.toFloatOrNull()?.div(100f) ?: 0f,
                    currency = getString(obj, "currency") ?: "INR",
                    status = getString(obj, "status") ?: "",
                    description = getString(obj, "description") ?: getString(obj, "plan_code") ?: "",
                    createdAt = getString(obj, "created_at") ?: getString(obj, "date") ?: "",
                    paymentMethod = getString(obj, "payment_method") ?: ""
                )
            }
        } catch (_: Exception) { emptyList() }
    }


    /**
     * Marks a plan item as pinned / un-pinned.
     *
     * Returns true on 2xx, false on any failure.
     */
    suspend fun pinItem(itemIndex: Int, planId: String, pinned: Boolean): Boolean {
        // pinned is a bare boolean, e.g. {"pinned":true}; planId and itemIndex go into the path.
        // Any Exception gives false.
        val body = """{"pinned":$pinned}"""
        return try {
            val url = "$baseUrl/api/plans/$planId/items/$itemIndex/pin"
            httpClient.post(url, body, headers = authHeaders()).isSuccessful
        } catch (_: Exception) { false }
    }

    /**
     * Fetches today's schedule for a plan. Returns an empty PlanScheduleDay
     * on any failure rather than rethrowing.
     */
    suspend fun getTodayPlan(planId: String): PlanScheduleDay {
        return try {
            val url = "$baseUrl/api/plans/$planId/today"
            val response: HttpResponse = httpClient.get(url, headers = authHeaders())
            // A non-2xx status returns the empty day at once. A decode Exception is caught below
            // with the same result.
            if (!response.isSuccessful) return PlanScheduleDay()
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (response.isSuccessful) {
                json.decodeFromString(PlanScheduleDay.serializer(), response.body)
            } else {
                val detail = try {
                    val obj = json.parseToJsonElement(response.body) as? JsonObject
                    val detailField = obj?.get("detail")
                    val messageField = obj?.get("message")
                    val errorField = obj?.get("error")
                    when {
                        detailField is JsonPrimitive -> detailField.content
                        detailField is JsonObject -> (detailField["message"] as? JsonPrimitive)?.content
                            ?: (detailField["detail"] as? JsonPrimitive)?.content
                            ?: ((detailField["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailField["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        messageField is JsonPrimitive -> messageField.content
                        errorField is JsonPrimitive -> errorField.content
                        errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                            ?: (errorField["detail"] as? JsonPrimitive)?.content
                            ?: (errorField["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, detail)
            }
        } catch (_: Exception) {
            PlanScheduleDay()
        }
    }

    suspend fun ingestEvidence(events: List<EvidenceEvent>): EvidenceIngestResult {
        val serializer: KSerializer<EvidenceBatch> = EvidenceBatch.serializer()
        // The events are wrapped in an EvidenceBatch, so the server receives one object holding
        // the list. An empty list is still posted.
        val body = json.encodeToString(serializer, EvidenceBatch(events = events))
        val url = "$baseUrl/api/coaching/student-model/events"
        val response = httpClient.post(url, body, headers = authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            // Pull the most specific error text the backend sent, falling back to the status code.
            val detail = try {
                val obj = json.parseToJsonElement(response.body) as? JsonObject
                val detailField = obj?.get("detail")
                val messageField = obj?.get("message")
                val errorField = obj?.get("error")
                when {
                    detailField is JsonPrimitive -> detailField.content
                    detailField is JsonObject -> (detailField["message"] as? JsonPrimitive)?.content
                        ?: (detailField["detail"] as? JsonPrimitive)?.content
                        ?: ((detailField["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detailField["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    messageField is JsonPrimitive -> messageField.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, detail)
        }
        // Reached only on success. A 2xx body must decode to EvidenceIngestResult or
        // decodeFromString throws.
        return json.decodeFromString(EvidenceIngestResult.serializer(), response.body)
    }

    /**
     * Marks a plan item complete, sending the given fields as a JSON object.
     * Best-effort: returns true on 2xx, false on any failure.
     */
    suspend fun completeItem(
        planId: String,
        itemIndex: Int,
        fields: Map<String, String>,
    ): Boolean {
        // Every value is sent as a JSON string: ("note" to "done", "score" to "5") gives
        // {"note":"done","score":"5"}, so numbers are never written bare.
        val body = "{" + fields.entries.joinToString(",") { entry -> "\"${entry.key}\":\"${entry.value}\"" } + "}"
        return try {
            val url = "$baseUrl/api/plans/$planId/items/$itemIndex/complete"
            httpClient.post(url, body, headers = authHeaders()).isSuccessful
        } catch (_: Exception) { false }
    }

    suspend fun fetchPlanWeek(planId: String): PlanScheduleWeek = try {
        val response = httpClient.get(
            url = "$baseUrl/api/plans/$planId/week",
            headers = authHeaders()
        )
        // A non-2xx status gives an empty week directly. Any Exception from the request or the
        // decode is caught at the end with the same result.
        if (!response.isSuccessful) {
            PlanScheduleWeek()
        } else {
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (response.isSuccessful) {
                json.decodeFromString(response.body, PlanScheduleWeek.serializer())
            } else {
                // throw takes whichever ApiException the try evaluates to: one with the parsed
                // text, or the fallback one if parsing failed.
                throw try {
                    val rawResponse = json.parseToJsonElement(response.body)
                    val root = rawResponse as? JsonObject
                    val detail = root?.get("detail")
                    val message = root?.get("message")
                    val error = root?.get("error")
                    // Error text: "detail", then "message", then "error"; nested objects are searched as well
                    val text: String = if (detail is JsonPrimitive) {
                        detail.content
                    } else if (detail is JsonObject) {
                        (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    } else if (message is JsonPrimitive) {
                        message.content
                    } else if (error is JsonPrimitive) {
                        error.content
                    } else if (error is JsonObject) {
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    } else {
                        "Request failed (${response.statusCode})"
                    }
                    ApiException(response.statusCode, text)
                } catch (_: Exception) {
                    ApiException(response.statusCode, "Request failed (${response.statusCode})")
                }
            }
        }
    } catch (_: Exception) {
        PlanScheduleWeek()
    }

    /**
     * Best-effort: tell the backend the student left a voice session. Fire-and-forget.
     */
    suspend fun leaveVoiceSession(sessionId: String, reason: String) {
        try {
            // reason is cut to its first 40 characters. Both values are quoted and escaped through
            // JsonPrimitive.
            val body = """{"session_id":${JsonPrimitive(sessionId)},"reason":${JsonPrimitive(reason.take(40))}}"""
            // Only Content-Type is sent, with no Authorization header, and the response is not
            // read.
            httpClient.post(
                url = "$baseUrl/api/v2/voice/leave",
                body = body,
                headers = mapOf("Content-Type" to "application/json")
            )
        } catch (_: Exception) {
            // leave is fire-and-forget; failures are ignored
        }
    }

    @Throws(ApiException::class)
    suspend fun completeCalsaLia(
        request: CalsaLiaCompleteRequest
    ): CalsaLiaCompleteResponse {
        // The request is encoded with its serializer. Failures throw ApiException, built the same
        // way as in fetchPlanWeek.
        val requestBody = json.encodeToString(request, CalsaLiaCompleteRequest.serializer())
        val response = httpClient.post(
            url = "$baseUrl/api/coaching/rank-flip/complete",
            body = requestBody,
            headers = authHeaders()
        )
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            throw try {
                val rawResponse = json.parseToJsonElement(response.body)
                val root = rawResponse as? JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")
                // Error text: "detail", then "message", then "error"; nested objects are searched as well
                val text: String = if (detail is JsonPrimitive) {
                    detail.content
                } else if (detail is JsonObject) {
                    (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                } else if (message is JsonPrimitive) {
                    message.content
                } else if (error is JsonPrimitive) {
                    error.content
                } else if (error is JsonObject) {
                    (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                } else {
                    "Request failed (${response.statusCode})"
                }
                ApiException(response.statusCode, text)
            } catch (_: Exception) {
                ApiException(
                    response.statusCode,
                    "Request failed (${response.statusCode})"
                )
            }
        }

        // A 2xx body that does not match CalsaLiaCompleteResponse throws from decodeFromString.
        // That exception is not wrapped in ApiException.
        return json.decodeFromString(
            response.body,
            CalsaLiaCompleteResponse.serializer()
        )
    }


    // This file shows part of the BelteDexRepo class. This part holds the practice-hint,
    // practice-quit and doubt-submission calls, with their error-message parsing.
    // Members used here, declared in other parts of the class:
    //   fun authHeaders(): Map<String, String>
    //   suspend fun fetchMyEnrollment(): DoubtEnrollment?


    suspend fun getHintForQuestion(practiceId: String, questionId: String, hintLevel: Int): PracticeHint {
        // JsonPrimitive renders the id as a quoted, escaped JSON string
        val body = "{\"question_id\":${JsonPrimitive(questionId)},\"hint_level\":$hintLevel}"
        // hintLevel is a bare integer and questionId a quoted string: ("q1", 2) gives
        // {"question_id":"q1","hint_level":2}.
        val url = "$baseUrl/api/mastery/practice/$practiceId/hint"
        val response = httpClient.post(
            url,
            body,
            authHeaders()
        )
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            val errBody = response.body
            val errMsg = try {
                val obj = json.parse(errBody) as? JsonObject
                val detail = obj?.get("detail")
                val message = obj?.get("message")
                val errorField = obj?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    message is JsonPrimitive -> message.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) { "Request failed (${response.statusCode})" }
            throw ApiException(response.statusCode, errMsg)
        }
        // A 2xx body that does not match PracticeHint throws from decode.
        return json.decode(response.body, PracticeHint.serializer())
    }

    suspend fun quitPractice(practiceId: String) {
        // The response is not read. A transport exception reaches the caller.
        httpClient.post("$baseUrl/api/mastery/practice/$practiceId/quit", "{}", authHeaders())
    }

    suspend fun submitDoubt(title: String, content: String): Doubt {
        // DoubtDraftBuilder returns null for a question it rejects, and that null becomes
        // ApiException(400) before any request is sent.
        val draft = DoubtDraftBuilder.build(question = content, rawSubject = title)
            ?: throw ApiException(400, "Please describe your doubt in at least 10 characters.")
        // Needs the learner's batch. A 404 from fetchMyEnrollment means no enrollment and becomes
        // this 404 message, while other enrollment errors propagate as they are.
        val enrollment = fetchMyEnrollment()
            ?: throw ApiException(404, "You need an active batch enrollment to ask doubts.")
        // Maps the draft onto the request: the batch comes from the enrollment, and the draft's
        // subject is sent as the category.
        val body = json.encode(
            DoubtCreateRequest(
                batchId = enrollment.batchId,
                title = draft.title,
                description = draft.content,
                category = draft.subject,
            ),
            DoubtCreateRequest.serializer(),
        )
        val url = baseUrl + "/api/partners/doubts/"
        val response = httpClient.post(url, body, authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            val errBody = response.body
            val errMsg = try {
                val obj = json.parse(errBody) as? JsonObject
                val detail = obj?.get("detail")
                val message = obj?.get("message")
                val errorField = obj?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    message is JsonPrimitive -> message.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> (errorField["message"] as? JsonPrimitive)?.content
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) { "Request failed (${response.statusCode})" }
            throw ApiException(response.statusCode, errMsg)
        }
        return json.decode(response.body, Doubt.serializer())
    }

    suspend fun fetchPracticeStats(): PracticeStats {
        return try {
            val response = httpClient.get(
                "$baseUrl/api/practice/stats",
                authHeaders()
            )
            println("BelteDexRepo: getPracticeStats statusCode=${response.statusCode} body=${response.body.take(300)}")
            // A non-2xx status returns empty stats at once. Any Exception, decode errors included,
            // is logged and gives the same.
            if (!response.isSuccessful) return PracticeStats()
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) return json.decode(response.body)
            // Pull a readable message out of the server's JSON error body
            val errorMessage = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")

                when (detail) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> detail["message"]?.let { it as? JsonPrimitive }?.content
                        ?: detail["detail"]?.let { it as? JsonPrimitive }?.content
                        ?: detail["error"]?.let { it as? JsonObject }?.get("message")?.let { it as? JsonPrimitive }?.content
                        ?: detail["error"]?.let { it as? JsonPrimitive }?.content
                        ?: "Request failed (${response.statusCode})"

                    else -> when {
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> error["message"]?.let { it as? JsonPrimitive }?.content
                            ?: error["detail"]?.let { it as? JsonPrimitive }?.content
                            ?: error["code"]?.let { it as? JsonPrimitive }?.content
                            ?: "Request failed (${response.statusCode})"

                        else -> "Request failed (${response.statusCode})"
                    }
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, errorMessage)
        } catch (e: Exception) {
            println("BelteDexRepo: getPracticeStats FAILED: ${e.message}")
            PracticeStats()
        }
    }
    suspend fun rebaseScoreProjection(dailyStudyHours: Int): RebaseResult {
        // Encoded by reified type from RebaseRequest, whose only input is dailyStudyHours.
        // Failures throw ApiException.
        val requestBody = json.encode(RebaseRequest(dailyStudyHours))
        val response = httpClient.post(
            "$baseUrl/api/coaching/score-projection/rebase",
            requestBody,
            authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            // Pull a readable message out of the server's JSON error body
            val errorMessage = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")

                when (detail) {
                    is JsonPrimitive -> detail.content
                    is JsonObject -> detail["message"]?.let { it as? JsonPrimitive }?.content
                        ?: detail["detail"]?.let { it as? JsonPrimitive }?.content
                        ?: detail["error"]?.let { it as? JsonObject }?.get("message")?.let { it as? JsonPrimitive }?.content
                        ?: detail["error"]?.let { it as? JsonPrimitive }?.content
                        ?: "Request failed (${response.statusCode})"

                    else -> when {
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> error["message"]?.let { it as? JsonPrimitive }?.content
                            ?: error["detail"]?.let { it as? JsonPrimitive }?.content
                            ?: error["code"]?.let { it as? JsonPrimitive }?.content
                            ?: "Request failed (${response.statusCode})"

                        else -> "Request failed (${response.statusCode})"
                    }
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, errorMessage)
        }
        return json.decode(response.body)
    }

    /**
     * Calls the coaching and mastery endpoints under baseUrl and turns failed responses into
     * ApiException.
     */
    // Strip any trailing slash once up-front so every `"$baseUrl/api/..."` call below
    // produces exactly one `/` between base and path.

    // Error text is taken from "detail", then "message", then "error" (string or nested object).
    @JvmName("parseErrorMessageOf")
    private fun HttpResponse.parseErrorMessage(): String {
        // @JvmName gives this extension its own JVM name, because it compiles to the same
        // signature as parseErrorMessage(resp: HttpResponse). Lookup order: a string detail wins;
        // an object detail without text still yields the fallback and stops; then message, an
        // error string, and an error object. If the error object lacks text, the result is null
        // and the final fallback applies.
        return try {
            val root = json.parseToJsonElement(body) as? JsonObject

            val topDetail = root?.get("detail")
            val topMessage = root?.get("message")
            val topError = root?.get("error")

            (topDetail as? JsonPrimitive)?.content
                ?: (topDetail as? JsonObject)?.let { obj ->
                    ((obj["message"] as? JsonPrimitive)?.content)
                        ?: ((obj["detail"] as? JsonPrimitive)?.content)
                        ?: (((obj["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content)
                        ?: ((obj["error"] as? JsonPrimitive)?.content)
                        ?: "Request failed ($statusCode)"
                }
                ?: (topMessage as? JsonPrimitive)?.content
                ?: (topError as? JsonPrimitive)?.content
                ?: (topError as? JsonObject)?.let { obj ->
                    ((obj["message"] as? JsonPrimitive)?.content)
                        ?: ((obj["detail"] as? JsonPrimitive)?.content)
                        ?: ((obj["code"] as? JsonPrimitive)?.content)
                }
                ?: "Request failed ($statusCode)"
        } catch (e: Exception) {
            val s = statusCode
            "Request failed ($s)"
        }
    }

    /**
     * Used by createChallenge and getPracticeSummary. A 2xx response passes through without
     * effect.
     */
    private fun HttpResponse.throwIfNotSuccessful() {
        if (!isSuccessful) {
            val s = statusCode
            val msg = parseErrorMessage()
            throw ApiException(s, msg)
        }
    }
    suspend fun createChallenge(sourceSprintId: String): CreateChallengeResponse {
        val requestBody = CreateChallengeRequest(sourceSprintId)
        val encodedBody = json.encodeToString(requestBody, CreateChallengeRequest.serializer())
        val url = "$baseUrl/api/coaching/rank-flip/challenge"
        val response =
            httpClient.post(
                url = url,
                body = encodedBody,
                headers = authHeaders(),
            )
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} " +
                "bodyLen=${response.body.length} body=${response.body.take(3000)}",
        )
        response.throwIfNotSuccessful()
        return json.decodeFromString(response.body, CreateChallengeResponse.serializer())
    }
    suspend fun getPracticeSummary(sprintId: String): PracticeSummary {
        val response =
            httpClient.get(
                url = "$baseUrl/api/mastery/practice/$sprintId/summary",
                headers = authHeaders(),
            )
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} " +
                "bodyLen=${response.body.length} body=${response.body.take(3000)}",
        )
        response.throwIfNotSuccessful()
        val envelope = json.decodeFromString(response.body, PracticeSummaryEnvelope.serializer())
        val stats: PracticeSummaryStats? = envelope.stats
        val mastery: PracticeSummaryMastery? = envelope.mastery
        val exitReason = envelope.exitReason
        // Every stat defaults to 0 when the envelope lacks it.
        val totalAttempted = stats?.totalAttempted ?: 0
        return PracticeSummary(
            totalQuestions = totalAttempted,
            accuracy = stats?.accuracy ?: 0.0f,
            timeSpentSec = (stats?.avgTimeSec ?: 0.0f) * totalAttempted,
            thetaStart = mastery?.thetaStart ?: 0.0f,
            thetaEnd = mastery?.thetaEnd ?: 0.0f,
            thetaChange = mastery?.thetaChange ?: 0.0f,
            exitReason = exitReason ?: "",
            hintsUsed = stats?.totalHintsUsed ?: 0,
            correctAnswers = stats?.totalCorrect ?: 0,
            passed = exitReason == "streak_achieved",
        )
    }


    suspend fun recomputeStudentModel(goalId: Int): StudentModel {
        // goalId is the only body field, written as a bare integer.
        val body = """{"goal_id":$goalId}"""
        val response = httpClient.post(
            url = "$baseUrl/api/coaching/student-model/recompute",
            body = body,
            headers = authHeaders(),
        )
        val responseBodyPreview = response.body.take(3000)
        println(TAG + ".parse: statusCode=" + response.statusCode + " isSuccessful=" + response.isSuccessful + " bodyLen=" + response.body.length + " body=" + responseBodyPreview)
        if (!response.isSuccessful) {
            val detail = try {
                // A JSON root that is not an object, e.g. an array, gives the fallback text. An
                // object detail without text also gives the fallback.
                when (val errorEl = json.parseToJsonElement(response.body)) {
                    is JsonObject -> {
                        val detailEl = errorEl["detail"]
                        when {
                            detailEl is JsonPrimitive -> detailEl.content
                            detailEl is JsonObject -> {
                                (detailEl["message"] as? JsonPrimitive)?.content
                                    ?: (detailEl["detail"] as? JsonPrimitive)?.content
                                    ?: (detailEl["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content }
                                    ?: (detailEl["error"] as? JsonPrimitive)?.content
                                    ?: "Request failed (${response.statusCode})"
                            }
                            errorEl["message"] is JsonPrimitive -> (errorEl["message"] as JsonPrimitive).content
                            errorEl["error"] is JsonPrimitive -> (errorEl["error"] as JsonPrimitive).content
                            errorEl["error"] is JsonObject -> {
                                (errorEl["error"] as JsonObject)["message"]?.let { (it as? JsonPrimitive)?.content }
                                    ?: (errorEl["error"] as JsonObject)["detail"]?.let { (it as? JsonPrimitive)?.content }
                                    ?: (errorEl["error"] as JsonObject)["code"]?.let { (it as? JsonPrimitive)?.content }
                                    ?: "Request failed (${response.statusCode})"
                            }
                            else -> "Request failed (${response.statusCode})"
                        }
                    }
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, detail)
        }
        return json.decodeFromString(response.body)
    }

    suspend fun createSession(goalId: Int, conceptId: String?, forceNew: Boolean = false): SessionCreateResult {
        // "auto" and blank concept ids are treated as no concept id and left out of the body.
        val actualConceptId = conceptId?.takeIf { it != "auto" && it.isNotBlank() }
        val bodyBuilder = StringBuilder()
        // Examples: (7, "c-3", true) gives {"goal_id":7,"concept_id":"c-3","force_new":true}; (7,
        // null, false) gives {"goal_id":7}.
        bodyBuilder.append("""{"goal_id":$goalId""")
        if (actualConceptId != null) {
            // JsonPrimitive renders a quoted, escaped JSON string
            bodyBuilder.append(""","concept_id":${JsonPrimitive(actualConceptId)}""")
        }
        if (forceNew) {
            bodyBuilder.append(""","force_new":true""")
        }
        bodyBuilder.append("}")
        val body = bodyBuilder.toString()
        println("$TAG: createSession body=$body")
        val response = httpClient.post(
            url = "$baseUrl/api/coach/session",
            body = body,
            headers = authHeaders(),
        )
        println("$TAG: createSession response=${response.body.take(500)}")
        // The status code is not read. A body that is not a JSON object throws "Invalid response
        // format", and one without id or session_id throws "No id/session_id"; both are plain
        // Exception, not ApiException.
        val responseBody: JsonObject = when (val parsed = Json { ignoreUnknownKeys = true }.parseToJsonElement(response.body)) {
            is JsonObject -> parsed
            else -> throw Exception("Invalid response format: ${response.body}")
        }
        // id is preferred over session_id.
        val sessionId = ((responseBody["id"] as? JsonPrimitive)?.content)
            ?: ((responseBody["session_id"] as? JsonPrimitive)?.content)
            ?: throw Exception("No id/session_id in response: ${response.body}")
        val conceptName = (responseBody["concept_name"] as? JsonPrimitive)?.content ?: ""
        val tuId = (responseBody["tu_id"] as? JsonPrimitive)?.content
        val conceptIdFromResponse = (responseBody["current_concept_id"] as? JsonPrimitive)?.content
        // subject prefers a non-blank tu_id, then current_concept_id, then "".
        // {"tu_id":"","current_concept_id":"k9"} gives "k9".
        val subject = when {
            !tuId.isNullOrBlank() -> tuId
            else -> conceptIdFromResponse ?: ""
        }
        // Unlike bootstrapVoiceSession's result, this one fills currentConceptId, sets
        // totalSegments to 0 and leaves firstSegmentNarration null.
        return SessionCreateResult(
            sessionId = sessionId,
            conceptName = conceptName,
            subject = subject,
            cardId = conceptIdFromResponse ?: "",
            currentConceptId = conceptIdFromResponse ?: "",
            totalSegments = 0,
            firstSegmentNarration = null,
        )
    }

    suspend fun getPrivacySettings(): PrivacySettings {
        return try {
            val response = httpClient.get(url = "$baseUrl/api/user/privacy", headers = authHeaders())
            // A non-2xx status returns default settings before anything is logged.
            if (!response.isSuccessful) return PrivacySettings()
            val responseBodyPreview = response.body.take(3000)
            println(TAG + ".parse: statusCode=" + response.statusCode + " isSuccessful=" + response.isSuccessful + " bodyLen=" + response.body.length + " body=" + responseBodyPreview)
            if (response.isSuccessful) {
                json.decodeFromString(response.body)
            } else {
                val detail = try {
                    when (val errorEl = json.parseToJsonElement(response.body)) {
                        is JsonObject -> {
                            val detailEl = errorEl["detail"]
                            when {
                                detailEl is JsonPrimitive -> detailEl.content
                                detailEl is JsonObject -> {
                                    (detailEl["message"] as? JsonPrimitive)?.content
                                        ?: (detailEl["detail"] as? JsonPrimitive)?.content
                                        ?: (detailEl["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content }
                                        ?: (detailEl["error"] as? JsonPrimitive)?.content
                                        ?: "Request failed (${response.statusCode})"
                                }
                                errorEl["message"] is JsonPrimitive -> (errorEl["message"] as JsonPrimitive).content
                                errorEl["error"] is JsonPrimitive -> (errorEl["error"] as JsonPrimitive).content
                                errorEl["error"] is JsonObject -> {
                                    (errorEl["error"] as JsonObject)["message"]?.let { (it as? JsonPrimitive)?.content }
                                        ?: (errorEl["error"] as JsonObject)["detail"]?.let { (it as? JsonPrimitive)?.content }
                                        ?: (errorEl["error"] as JsonObject)["code"]?.let { (it as? JsonPrimitive)?.content }
                                        ?: "Request failed (${response.statusCode})"
                                }
                                else -> "Request failed (${response.statusCode})"
                            }
                        }
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, detail)
            }
        } catch (_: Throwable) {
            // Always succeed for privacy settings (return defaults)
            PrivacySettings()
        }
    }


    /**
     * Calls POST /api/v2/auth/register.
     * Returns null on a non-2xx response or when the request or parsing fails.
     */
    suspend fun register(email: String, password: String, name: String): AuthState? {
        try {
            // Each value is passed through JsonStrings.escape inside quotes. The call carries only
            // Content-Type and no Authorization header.
            val body = """{"email":"${JsonStrings.escape(email)}","password":"${JsonStrings.escape(password)}","name":"${JsonStrings.escape(name)}"}"""
            val response = httpClient.post(
                "$baseUrl/api/v2/auth/register",
                body,
                mapOf("Content-Type" to "application/json")
            )

            // A non-2xx status gives null, which signUp turns into a SignUpError. Decode failures
            // are logged and also give null.
            if (!response.isSuccessful) return null
            // The body carries the auth state, so only its length is logged.
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length}")
            if (response.isSuccessful) {
                // Decoded as nullable, so a literal null body gives null as well.
                return json.decode(response.body, AuthState.serializer().nullable)
            }

            val code = response.statusCode
            val message = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val messageField = root?.get("message")
                val errorField = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    messageField is JsonPrimitive -> messageField.content
                    errorField is JsonPrimitive -> errorField.content
                    errorField is JsonObject -> errorField["message"]?.let { (it as? JsonPrimitive)?.content }
                        ?: (errorField["detail"] as? JsonPrimitive)?.content
                        ?: (errorField["code"] as? JsonPrimitive)?.content
                    else -> null
                }
            } catch (_: Exception) {
                null
            }
            throw ApiException(code, message ?: "Request failed ($code)")
        } catch (e: Exception) {
            println("BelteDexRepo: registerOpen failed: ${e.message}")
            return null
        }
    }

    /**
     * Calls POST /api/plans/me/customize.
     */
    suspend fun customizePlan(request: CustomizePlanRequest): Boolean {
        return try {
            // Encoding sits inside the try, so an encoding error gives false just like a failed
            // request.
            val body = json.encode(request, CustomizePlanRequest.serializer())
            val response = httpClient.post(
                "$baseUrl/api/plans/me/customize",
                body,
                authHeaders()
            )

            if (!response.isSuccessful) return false
            true
        } catch (e: Exception) {
            false
        }
    }

    /** GET /api/progress/tree. */
    @Throws(ApiException::class)
    suspend fun getProgressTree(): ProgressTreeResponse {
        val headers = authHeaders()
        val response = httpClient.get(
            baseUrl + "/api/progress/tree",
            headers
        )

        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val code = response.statusCode
            val message = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val messageField = root?.get("message")
                val errorField = root?.get("error")
                // Each branch assigns detailMessage. An object detail or error object without text
                // leaves it null, and the line after the when supplies the fallback.
                var detailMessage: String? = null
                when {
                    detail is JsonPrimitive -> detailMessage = detail.content
                    detail is JsonObject -> {
                        detailMessage = (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                    }
                    messageField is JsonPrimitive -> detailMessage = messageField.content
                    errorField is JsonPrimitive -> detailMessage = errorField.content
                    errorField is JsonObject -> {
                        detailMessage = errorField["message"]?.let { (it as? JsonPrimitive)?.content }
                            ?: (errorField["detail"] as? JsonPrimitive)?.content
                            ?: (errorField["code"] as? JsonPrimitive)?.content
                    }
                }
                detailMessage ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(code, message)
        }
        return json.decode(response.body, ProgressTreeResponse.serializer())
    }


    /**
     * Sign-up from the login screen: [signUp] under the learner's name, giving the signed-in state
     * or throwing its message. The goal is chosen in onboarding, which follows.
     */
    suspend fun register(name: String, email: String, password: String, goal: String): AuthState =
        when (val result = signUp(email, password, name)) {
            is AuthResult.Authenticated -> result.state
            is AuthResult.VerificationPending -> throw ApiException(403, result.message)
            is AuthResult.SignUpError -> throw ApiException(0, result.message)
        }

    suspend fun signUp(email: String, password: String, role: String): AuthResult {
        // The third parameter, named role, is passed to register as the account's name.
        val registered = register(email, password, role)
            ?: return AuthResult.SignUpError("Could not create your account. Please try again.")

        val registerToken = registered.accessToken
        // A token in the register reply means the account is usable at once.
        if (!registerToken.isNullOrBlank()) {
            return AuthResult.Authenticated(registered)
        }

        return try {
            // Otherwise a login is tried with the same credentials. A login result without a token
            // is read as verification still pending.
            val signedIn = login(email, password)
            val signInToken = signedIn.accessToken
            if (!signInToken.isNullOrBlank()) {
                AuthResult.Authenticated(signedIn)
            } else {
                AuthResult.VerificationPending(
                    email = email,
                    message = "Your account was created. Verify your email to sign in."
                )
            }
        } catch (e: ApiException) {
            val status = e.statusCode
            val msg = e.message ?: ""
            // A 401 or 403 whose message mentions "not verified", "verify", "verification",
            // "inactive" or "pending" is read as pending verification: "Email not verified" gives
            // VerificationPending carrying that text.
            if (status == 401 || status == 403) {
                val lowered = msg.lowercase()
                if (
                    "not verified" in lowered ||
                    "verify" in lowered ||
                    "verification" in lowered ||
                    "inactive" in lowered ||
                    "pending" in lowered
                ) {
                    return AuthResult.VerificationPending(
                        email = email,
                        message = msg.ifBlank {
                            "Your account was created. Verify your email to sign in."
                        }
                    )
                }
            }
            // Other login failures: status 0 gives the connection message. Otherwise the server
            // text, or "Sign-in failed (<status>)." when it is blank, is followed by the
            // account-created reminder. A 401 with "Invalid password" gives "Invalid password Your
            // account was created — please sign in."
            AuthResult.SignUpError(
                if (status == 0) {
                    "Account created, but we couldn't sign you in. Check your connection and log in."
                } else {
                    val base = msg.takeIf { it.isNotBlank() } ?: "Sign-in failed ($status)."
                    "$base Your account was created — please sign in."
                }
            )
        } catch (e: Exception) {
            // Exceptions other than ApiException keep their message in parentheses.
            AuthResult.SignUpError(
                "Account created, but we couldn't sign you in. Please log in. (${e.message ?: ""})"
            )
        }
    }

    /* ---------------- data ops ---------------- */

    /**
     * Logs the response and decodes its body; a failed response becomes an [ApiException]
     * carrying the most specific error message found in the body.
     */
    private inline fun <T> parse(response: HttpResponse, serializer: KSerializer<T>): T {
        // Unlike the reified parse, this log line leaves out the body. A failed response throws
        // ApiException; getTutorPolicy and getCompetitions use this overload.
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length}"
        )
        if (!response.isSuccessful) {
            val message = try {
                val root = json.parseElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val topMessage = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject ->
                        (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    topMessage is JsonPrimitive -> topMessage.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject ->
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, message)
        }
        return json.decode(response.body, serializer)
    }

    @Throws(ApiException::class)
    suspend fun getTutorPolicy(request: TutorPolicyRequest): TutorPolicyResponse {
        // The request is encoded with its serializer, and parse throws ApiException on a non-2xx
        // status.
        val body = json.encode(request, TutorPolicyRequest.serializer())
        val resp = httpClient.post("$baseUrl/api/coaching/tutor-policy/decide", body, authHeaders())
        return parse(resp, TutorPolicyResponse.serializer())
    }

    @Throws(ApiException::class)
    suspend fun getCompetitions(): List<CompetitionDto> {
        val resp = httpClient.get("$baseUrl/api/public/competitions", authHeaders())
        // Returns the competitions field of the wrapper. Failures throw ApiException from parse.
        val parsed = parse(resp, CompetitionsResponse.serializer())
        return parsed.competitions
    }

    suspend fun replan(planId: String): Boolean = try {
        // Posts an empty JSON object. Any Exception gives false.
        val resp = httpClient.post("$baseUrl/api/plans/$planId/replan", "{}", authHeaders())
        resp.isSuccessful
    } catch (e: Exception) {
        false
    }

    // Repository that talks to the backend's REST API: account deletion, the public
    // leaderboard, replay audio URLs and submitting a diagnostic answer.

    // Throws ApiException with the server's error message when the response is not successful.
    private fun requireOk(response: HttpResponse): HttpResponse {
        // Returns the response itself on success, so a call can read requireOk(response).body in
        // one expression.
        if (response.isSuccessful) return response
        val fallback = "Request failed (${response.statusCode})"
        val message = try {
            val root = json.parseTree(response.body)
            val obj = root as? JsonObject
            val detail = obj?.get("detail")
            val msg = obj?.get("message")
            val err = obj?.get("error")
            when {
                detail is JsonPrimitive -> detail.content
                detail is JsonObject -> {
                    ((detail["message"] as? JsonPrimitive)?.content)
                        ?: ((detail["detail"] as? JsonPrimitive)?.content)
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonPrimitive)?.content)
                        ?: fallback
                }
                msg is JsonPrimitive -> msg.content
                err is JsonPrimitive -> err.content
                err is JsonObject -> {
                    ((err["message"] as? JsonPrimitive)?.content)
                        ?: ((err["detail"] as? JsonPrimitive)?.content)
                        ?: ((err["code"] as? JsonPrimitive)?.content)
                        ?: fallback
                }
                else -> fallback
            }
        } catch (e: Exception) {
            fallback
        }
        throw ApiException(response.statusCode, message)
    }

    suspend fun deleteAccount(): Boolean {
        return try {
            // Catches Throwable. The result is the status flag.
            val response = httpClient.delete("$baseUrl/api/user/account", authHeaders())
            response.isSuccessful
        } catch (t: Throwable) {
            false
        }
    }

    suspend fun getLeaderboard(examCode: String): PublicLeaderboard {
        // Here examCode is a path segment, unlike the query parameter in getLeaderboardStanding.
        val response = httpClient.get("$baseUrl/api/public/leaderboard/$examCode", authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        return json.decode(requireOk(response).body, PublicLeaderboard.serializer())
    }

    /**
     * Builds a URL without making a request: qIndex 2, session "s1" and wavFormat true give
     * "<baseUrl>/api/replay/sessions/s1/audio/2?format=wav".
     */
    fun buildReplayAudioUrl(qIndex: Int, sessionId: String, wavFormat: Boolean): String =
        "$baseUrl/api/replay/sessions/$sessionId/audio/$qIndex${if (wavFormat) "?format=wav" else ""}"

    suspend fun submitDiagnosticAnswer(request: DiagnosticAnswerRequest): DiagnosticAnswerResponse {
        // Encoded with the request's serializer. requireOk throws ApiException before decoding
        // when the status is not 2xx.
        val body = json.encode(request, DiagnosticAnswerRequest.serializer())
        val url = "$baseUrl/api/coaching/diagnostic/answer"
        val response = httpClient.post(url, body, authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        return json.decode(requireOk(response).body, DiagnosticAnswerResponse.serializer())
    }


    // --- Quiz topics ---
    suspend fun getSelectedTopics(examId: Int): QuizTopicsResponse {
        val url = "$baseUrl/api/practice/quiz/topics?exam_id=$examId"
        val response = httpClient.get(url, authHeaders())
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")

        if (!response.isSuccessful) {
            // Surface a human message from the API's JSON error ({"detail":{"message":...}} / {"detail":"..."})
            val apiMsg = try {
                // .jsonObject throws when the root is not an object, e.g. a JSON array. The catch
                // turns that into null and then the fallback text.
                val root = json.parseElement(response.body).jsonObject
                val detail = root["detail"]
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    root["message"] is JsonPrimitive -> root["message"]!!.jsonPrimitive.content
                    root["error"] is JsonPrimitive -> root["error"]!!.jsonPrimitive.content
                    root["error"] is JsonObject -> {
                        val err = root["error"]!!.jsonObject
                        (err["message"] as? JsonPrimitive)?.content
                            ?: (err["detail"] as? JsonPrimitive)?.content
                            ?: (err["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
            } catch (e: Exception) { null } ?: "Request failed (${response.statusCode})"
            throw ApiException(response.statusCode, apiMsg)
        }
        return json.decode(response.body, QuizTopicsResponse.serializer())
    }

    // --- Resend verification ---
    suspend fun resendVerification(email: String): Boolean {
        return try {
            val body = """{"email":"${jsonEscape(email)}"}"""
            val response = httpClient.post(
                "$baseUrl/api/v2/auth/resend-verification", body,
                mapOf("Content-Type" to "application/json")
            )
            response.isSuccessful
        } catch (e: Exception) { false }
    }

    // --- Diagnostic complete ---
    suspend fun completeDiagnostic(sessionId: String, goalId: Int): DiagnosticCompleteResponse {
        val serializer = DiagnosticCompleteRequest.serializer()
        // The session id travels in the body, and goal_id in the query.
        val body = json.encode(
            DiagnosticCompleteRequest(sessionId),
            serializer
        )
        val response = httpClient.post(
            "$baseUrl/api/coaching/diagnostic/complete?goal_id=$goalId", body, authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")

        if (!response.isSuccessful) {
            // Surface a human message from the API's JSON error ({"detail":{"message":...}} / {"detail":"..."})
            val apiMsg = try {
                val root = json.parseElement(response.body).jsonObject
                val detail = root["detail"]
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    root["message"] is JsonPrimitive -> root["message"]!!.jsonPrimitive.content
                    root["error"] is JsonPrimitive -> root["error"]!!.jsonPrimitive.content
                    root["error"] is JsonObject -> {
                        val err = root["error"]!!.jsonObject
                        (err["message"] as? JsonPrimitive)?.content
                            ?: (err["detail"] as? JsonPrimitive)?.content
                            ?: (err["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
            } catch (e: Exception) { null } ?: "Request failed (${response.statusCode})"
            throw ApiException(response.statusCode, apiMsg)
        }
        return json.decode(response.body, DiagnosticCompleteResponse.serializer())
    }

    
    suspend fun startDiagnostic(request: DiagnosticStartRequest): DiagnosticStartResponse {
        val requestBody = json.encode(request, DiagnosticStartRequest.serializer())
        val url = baseUrl + "/api/coaching/diagnostic/start"
        val headers = authHeaders()
        val res = httpClient.post(url, requestBody, headers)
        println("BelteDexRepo.parse: statusCode=${res.statusCode} isSuccessful=${res.isSuccessful} bodyLen=${res.body.length} body=${res.body.take(3000)}")
        if (!res.isSuccessful) {
            // Pull the most specific error text out of the JSON body, falling back to the status code
            val errorMsg = try {
                val o2 = json.parse(res.body) as? kotlinx.serialization.json.JsonObject
                val detail = o2?.get("detail")
                val message = o2?.get("message")
                val error = o2?.get("error")
                when {
                    detail is kotlinx.serialization.json.JsonPrimitive -> detail.content
                    detail is kotlinx.serialization.json.JsonObject -> {
                        val detailMessage = detail["message"] as? kotlinx.serialization.json.JsonPrimitive
                        // Inside an object detail the lookups run message, detail, error.message,
                        // error. When none of them is text the fallback is used, and the top-level
                        // fields are not read.
                        detailMessage?.content ?: run {
                            val nestedDetail = detail["detail"] as? kotlinx.serialization.json.JsonPrimitive
                            if (nestedDetail != null) {
                                nestedDetail.content
                            } else {
                                val nestedError = (detail["error"] as? kotlinx.serialization.json.JsonObject)?.get("message") as? kotlinx.serialization.json.JsonPrimitive
                                nestedError?.content ?: (detail["error"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            }
                        } ?: "Request failed (${res.statusCode})"
                    }
                    message is kotlinx.serialization.json.JsonPrimitive -> message.content
                    error is kotlinx.serialization.json.JsonPrimitive -> error.content
                    error is kotlinx.serialization.json.JsonObject -> {
                        error["message"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: error["detail"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: error["code"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: "Request failed (${res.statusCode})"
                    }
                    else -> "Request failed (${res.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${res.statusCode})"
            }
            throw ApiException(statusCode = res.statusCode, message = errorMsg)
        }
        return json.decode(res.body, DiagnosticStartResponse.serializer())
    }

    suspend fun getCalsaLiaToday(goalId: Int): CalsaLiaTodayResponse {
        // goalId is appended to the query. Failures throw ApiException, and a 2xx body decodes to
        // CalsaLiaTodayResponse.
        val url = baseUrl + "/api/coaching/rank-flip/today?goal_id=" + goalId
        val headers = authHeaders()
        val res = httpClient.get(url, headers)
        println("BelteDexRepo.parse: statusCode=${res.statusCode} isSuccessful=${res.isSuccessful} bodyLen=${res.body.length} body=${res.body.take(3000)}")
        if (!res.isSuccessful) {
            // Pull the most specific error text out of the JSON body, falling back to the status code
            val errorMsg = try {
                val o2 = json.parse(res.body) as? kotlinx.serialization.json.JsonObject
                val detail = o2?.get("detail")
                val message = o2?.get("message")
                val error = o2?.get("error")
                when {
                    detail is kotlinx.serialization.json.JsonPrimitive -> detail.content
                    detail is kotlinx.serialization.json.JsonObject -> {
                        val detailMessage = detail["message"] as? kotlinx.serialization.json.JsonPrimitive
                        detailMessage?.content ?: run {
                            val nestedDetail = detail["detail"] as? kotlinx.serialization.json.JsonPrimitive
                            if (nestedDetail != null) {
                                nestedDetail.content
                            } else {
                                val nestedError = (detail["error"] as? kotlinx.serialization.json.JsonObject)?.get("message") as? kotlinx.serialization.json.JsonPrimitive
                                nestedError?.content ?: (detail["error"] as? kotlinx.serialization.json.JsonPrimitive)?.content
                            }
                        } ?: "Request failed (${res.statusCode})"
                    }
                    message is kotlinx.serialization.json.JsonPrimitive -> message.content
                    error is kotlinx.serialization.json.JsonPrimitive -> error.content
                    error is kotlinx.serialization.json.JsonObject -> {
                        error["message"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: error["detail"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: error["code"]?.let { it as? kotlinx.serialization.json.JsonPrimitive }?.content
                            ?: "Request failed (${res.statusCode})"
                    }
                    else -> "Request failed (${res.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${res.statusCode})"
            }
            throw ApiException(statusCode = res.statusCode, message = errorMsg)
        }
        return json.decode(res.body, CalsaLiaTodayResponse.serializer())
    }

    suspend fun resetPassword(token: String, newPassword: String): Boolean {
        // token and password are escaped inside quotes. Only Content-Type is sent, and any
        // Exception gives false.
        val body = "{\"token\":\"" + JsonStrings.escape(token) + "\",\"password\":\"" + JsonStrings.escape(newPassword) + "\"}"
        return try {
            val url = baseUrl + "/api/v2/auth/reset-password"
            val response = httpClient.post(url, body, mapOf("Content-Type" to "application/json"))
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }



    // ── Coaching ─────────────────────────────────────────────────────
    // Any failure, including a non-2xx response, yields an empty history.
    suspend fun getSessionHistory(limit: Int = 20): List<SessionHistoryEntry> = try {
        // limit defaults to 20. A non-2xx status gives an empty list directly, and so does any
        // Exception, decode errors included.
        val resp = httpClient.get("$baseUrl/api/coach/sessions/history?limit=$limit", authHeaders())
        if (!resp.isSuccessful) emptyList() else {
            println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
            if (!resp.isSuccessful) {
                // Error text is looked up in "detail", then "message", then "error".
                val message = try {
                    val root = json.parse(resp.body) as? JsonObject
                    val detail = root?.get("detail")
                    val topMessage = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject ->
                            (detail["message"] as? JsonPrimitive)?.content
                                ?: (detail["detail"] as? JsonPrimitive)?.content
                                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                                ?: (detail["error"] as? JsonPrimitive)?.content
                                ?: "Request failed (${resp.statusCode})"
                        topMessage is JsonPrimitive -> topMessage.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject ->
                            (error["message"] as? JsonPrimitive)?.content
                                ?: (error["detail"] as? JsonPrimitive)?.content
                                ?: (error["code"] as? JsonPrimitive)?.content
                                ?: "Request failed (${resp.statusCode})"
                        else -> "Request failed (${resp.statusCode})"
                    }
                } catch (_: Exception) {
                    "Request failed (${resp.statusCode})"
                }
                throw ApiException(resp.statusCode, message)
            }
            json.decode(resp.body, SessionsResponse.serializer()).sessions
        }
    } catch (_: Exception) {
        emptyList()
    }

    /**
     * What-if score projection. Posts the goal id and the concepts the student marked as
     * closed gaps, and returns the server-recomputed [ScoreProjection].
     */
    suspend fun fetchScoreProjection(
        goalId: Int,
        closeGapsOnConcepts: List<String>,
    ): ScoreProjection {
        // The concept list is encoded with WhatIfRequest's serializer. An empty list is still
        // sent.
        val body = json.encode(
            WhatIfRequest(goalId = goalId, closeGapsOnConcepts = closeGapsOnConcepts),
            WhatIfRequest.serializer(),
        )
        val resp = httpClient.post(
            url = "$baseUrl/api/coaching/score-projection/whatif",
            body = body,
            headers = authHeaders(),
        )
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            // Error text is looked up in "detail", then "message", then "error".
            val message = try {
                val root = json.parse(resp.body) as? JsonObject
                val detail = root?.get("detail")
                val topMessage = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject ->
                        (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    topMessage is JsonPrimitive -> topMessage.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject ->
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${resp.statusCode})"
                    else -> "Request failed (${resp.statusCode})"
                }
            } catch (_: Exception) {
                "Request failed (${resp.statusCode})"
            }
            throw ApiException(resp.statusCode, message)
        }
        return json.decode(resp.body, ScoreProjection.serializer())
    }

    /**
     * Enter the current user into [competitionId] via POST /api/competitions/{id}/enter.
     * Success (2xx) decodes a [CompetitionEnterResult]. A non-2xx response decodes the
     * `detail {code, message}` envelope into a [CompetitionEnterResult] carrying a
     * human `message` + lowercased `code`. A transport/other failure returns a
     * `network_error` result.
     */
    suspend fun enterCompetition(competitionId: String): CompetitionEnterResult {
        return try {
            val resp = httpClient.post(
                url = "$baseUrl/api/competitions/$competitionId/enter",
                body = "{}",
                headers = authHeaders(),
            )
            if (resp.isSuccessful) {
                json.decode(resp.body, CompetitionEnterResult.serializer())
            } else {
                // Structured errors are nested under "detail".
                val detail = try {
                    (json.parse(resp.body) as? JsonObject)?.get("detail") as? JsonObject
                } catch (_: Exception) { null }
                CompetitionEnterResult(
                    message = (detail?.get("message") as? JsonPrimitive)?.content
                        ?: "Cannot enter this competition right now.",
                    code = (detail?.get("code") as? JsonPrimitive)?.content?.lowercase(),
                )
            }
        } catch (e: Exception) {
            println("BelteDexRepo: enterCompetition($competitionId) failed: ${e.message}")
            CompetitionEnterResult(
                message = "Couldn't reach the server — check your connection and try again.",
                code = "network_error",
            )
        }
    }


    /**
     * Basic data / orchestration repository for BelteDex.
     *
     * Issues requests through [PlatformHttpClient].
     *
     * All network methods are suspend functions.
     */

    // ─────────────────────────────────────────────────────────────────────────
    // DASHBOARD ENDPOINTS
    // ─────────────────────────────────────────────────────────────────────────
    suspend fun fetchRecommendations(examId: Int): List<Recommendation> {
        return try {
            val response = httpClient.get(
                url = "$baseUrl/api/mastery/analytics/recommendations?exam_id=$examId",
                headers = authHeaders()
            )
            // parse throws on a non-2xx status. The catch turns that, and any other Exception,
            // into an empty list.
            val recResponse = parse<RecResponse>(response)
            // Review-due items become recommendations when the server sends no action items
            val fromReviews = recResponse.reviewDue.map { item ->
                val priority = if (item.overdueDays > 3) "high" else "medium"
                Recommendation(title = item.conceptName, type = item.subject, durationMin = 15, priority = priority, conceptId = item.conceptId)
            }
            val actionItems = recResponse.practiceNext
            // Order of preference: practiceNext when it is non-empty, else the review-derived
            // list, else the recommendations as sent.
            val merged = if (actionItems.isEmpty()) fromReviews else actionItems
            if (merged.isEmpty()) recResponse.recommendations else merged
        } catch (e: Exception) {
            emptyList()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // AUTH ENDPOINTS
    // ─────────────────────────────────────────────────────────────────────────
    suspend fun registerWithCode(
        fullName: String,
        email: String,
        password: String,
        coachingCode: String
    ): RegisterWithCodeResponse {
        // Splits at the first space: "first second third" gives given name "first" and family name
        // "second third". A one-word name leaves the family name empty.
        val parts = fullName.trim().split(" ", limit = 2)
        val given = escape(parts.getOrElse(0) { "" })
        val family = escape(parts.getOrElse(1) { "" })

        val body = buildString {
            // Every value passes through escape inside quotes. Only Content-Type is sent.
            append("""{"given_name":"$given","family_name":"$family","email":"${escape(email)}","password":"${escape(password)}","coaching_code":"${escape(coachingCode)}"}""")
        }
        val response = httpClient.post(
            url = "$baseUrl/api/v2/auth/register-with-code",
            body = body,
            headers = mapOf("Content-Type" to "application/json")
        )
        // The reified parse throws ApiException on failure and decodes RegisterWithCodeResponse
        // otherwise.
        return parse(response)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // PARSING HELPERS
    // ─────────────────────────────────────────────────────────────────────────





    suspend fun evaluateExplanation(request: ExplanationEvalRequest): ExplanationEvalResponse {
        // The request is encoded with its serializer. Failures throw ApiException, and a 2xx body
        // decodes to ExplanationEvalResponse.
        val body = json.encode(request, ExplanationEvalRequest.serializer())
        val url = baseUrl + "/api/coaching/rank-flip/evaluate-explanation"

        val response = httpClient.post(url, body, authHeaders())
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            // Pick the most specific error message the server returned.
            val errorMsg = try {
                val jobj = json.parse(response.body) as? JsonObject
                val detail = jobj?.get("detail")
                val message = jobj?.get("message")
                val error = jobj?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonObject)?.get("message")?.let { (it as? JsonPrimitive)?.content }
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(response.statusCode, errorMsg)
        }

        return json.decode(response.body, ExplanationEvalResponse.serializer())
    }

    suspend fun getReplayManifest(sessionId: String): ReplayManifest {
        val url = baseUrl + "/api/replay/sessions/" + sessionId + "/manifest"

        val response = httpClient.get(url, authHeaders())
        // A non-2xx status throws the fixed text "Failed to load replay manifest". A 2xx body that
        // is not a JSON object throws ApiException(500).
        if (!response.isSuccessful) throw ApiException(response.statusCode, "Failed to load replay manifest")

        val root = json.parse(response.body) as? JsonObject
            ?: throw ApiException(500, "Malformed replay manifest")

        // A segment without a whole-number seq or t0_ms is dropped. kind defaults to "turn",
        // turn_id to "" and duration_ms to 0. The list is sorted by start time.
        val segments = (root["segments"] as? JsonArray)
            ?.mapNotNull { el ->
                val obj = el as? JsonObject ?: return@mapNotNull null
                ReplaySegmentInfo(
                    seq = getPrimitive(obj, "seq")?.content?.toIntOrNull() ?: return@mapNotNull null,
                    kind = getPrimitive(obj, "kind")?.content ?: "turn",
                    turnId = getPrimitive(obj, "turn_id")?.content ?: "",
                    t0Ms = getPrimitive(obj, "t0_ms")?.content?.toLongOrNull() ?: return@mapNotNull null,
                    durationMs = getPrimitive(obj, "duration_ms")?.content?.toLongOrNull() ?: 0L,
                )
            }
            ?.sortedBy { it.t0Ms }
            ?: emptyList()

        val entries = (root["entries"] as? JsonArray)
            ?.mapNotNull { el ->
                val obj = el as? JsonObject ?: return@mapNotNull null
                // An entry needs a whole-number t. A frame entry keeps its type and raw JSON, an
                // input entry keeps its kind, a frame wins when both are present, and an entry
                // with neither is dropped.
                val tMs = getPrimitive(obj, "t")?.content?.toLongOrNull() ?: return@mapNotNull null
                val frame = obj["frame"] as? JsonObject
                val input = obj["input"] as? JsonObject
                if (frame != null) {
                    val frameType = getPrimitive(frame, "type")?.content
                    ReplayTimelineEntry(tMs = tMs, frameType = frameType, frameJson = frame.toString())
                } else if (input != null) {
                    val inputKind = getPrimitive(input, "kind")?.content
                    ReplayTimelineEntry(tMs = tMs, inputKind = inputKind)
                } else {
                    null
                }
            }
            ?.sortedBy { it.tMs }
            ?: emptyList()

        // Fallbacks: the requested sessionId, status "unknown", partial true only for the text
        // "true", and 0 for the numbers.
        return ReplayManifest(
            sessionId = getPrimitive(root, "session_id")?.content ?: sessionId,
            status = getPrimitive(root, "status")?.content ?: "unknown",
            partial = getPrimitive(root, "partial")?.content == "true",
            durationMs = getPrimitive(root, "duration_ms")?.content?.toLongOrNull() ?: 0L,
            turnCount = getPrimitive(root, "turn_count")?.content?.toIntOrNull() ?: 0,
            totalDurationMs = getPrimitive(root, "total_duration_ms")?.content?.toLongOrNull()
                ?: 0L,
            segments = segments,
            entries = entries,
        )
    }


    // ── Skip a gap question ──────────────────────────────────────────────────

    suspend fun skipGapQuestion(attemptId: String): PracticeSkipResult = try {
        // Any Exception, including the ApiException built below, is logged and gives an empty
        // PracticeSkipResult.
        val resp = httpClient.post(
            url = "$baseUrl/api/mastery/practice/$attemptId/skip-gap",
            body = "{}",
            headers = authHeaders(),
        )
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        if (!resp.isSuccessful) {
            val fallback = "Request failed (${resp.statusCode})"
            val root = runCatching { json.parseToJsonElement(resp.body) as? JsonObject }.getOrNull()
            val detailField = root?.get("detail")
            val legacyMessage = root?.get("message")
            val legacyError = root?.get("error")
            val detail = when {
                detailField is JsonPrimitive -> detailField.content
                detailField is JsonObject ->
                    (detailField["message"] as? JsonPrimitive)?.content
                        ?: (detailField["detail"] as? JsonPrimitive)?.content
                        ?: ((detailField["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detailField["error"] as? JsonPrimitive)?.content
                        ?: fallback
                legacyMessage is JsonPrimitive -> legacyMessage.content
                legacyError is JsonPrimitive -> legacyError.content
                legacyError is JsonObject ->
                    (legacyError["message"] as? JsonPrimitive)?.content
                        ?: (legacyError["detail"] as? JsonPrimitive)?.content
                        ?: (legacyError["code"] as? JsonPrimitive)?.content
                        ?: fallback
                else -> fallback
            }
            throw ApiException(resp.statusCode, detail)
        }
        json.decodeFromString(PracticeSkipResult.serializer(), resp.body)
    } catch (e: Exception) {
        println("BelteDexRepo: skipGapQuestion failed: ${e.message}")
        PracticeSkipResult()
    }

    /**
     * Best-effort parse of an error body for a clean user-facing
     * `detail` (or `message`) string. Falls back to null if the body is not
     * JSON or carries neither.
     */
    fun parseErrorDetail(body: String): String? = try {
        // Reads only a top-level string detail or message. An object detail falls through to
        // message, or gives null. loginWithGoogle and changePassword use this.
        val node = json.parseToJsonElement(body) as? JsonObject
        (node?.get("detail") as? JsonPrimitive)?.content
            ?: (node?.get("message") as? JsonPrimitive)?.content
    } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) { null }

    // ── Plan lifecycle ────────────────────────────────────────────────────────

    suspend fun skipPlanItem(planId: String, itemIndex: Int): Boolean = try {
        // The reason is sent as JSON null. Any Exception gives false.
        val resp = httpClient.post(
            url = "$baseUrl/api/plans/$planId/items/$itemIndex/skip",
            body = """{"reason":null}""",
            headers = authHeaders(),
        )
        resp.isSuccessful
    } catch (e: Exception) {
        false
    }

    // -------------------------------------------------------------------------
    // Question extraction from an uploaded file
    // -------------------------------------------------------------------------

    /**
     * Uploads a file to the backend for question extraction.
     *
     * @param fileBytes   Raw bytes of the file.
     * @param fileName    Original filename.
     * @param contentType MIME type of the file.
     * @return the parsed [QuestionExtraction].
     * @throws ApiException if the backend returns an error status (422 when no question was found).
     */
    suspend fun extractQuestionFile(
        fileBytes: ByteArray,
        fileName: String,
        contentType: String,
    ): QuestionExtraction {
        // Only Authorization is sent, built directly from sessionStore rather than through
        // authHeaders.
        val headers = mapOf("Authorization" to "Bearer ${sessionStore()}")
        val resp = httpClient.postMultipart(
            url = "$baseUrl/api/ask-question/extract",
            bytes = fileBytes,
            fileName = fileName,
            contentType,
            fields = emptyMap(),
            headers = headers,
        )
        if (!resp.isSuccessful) {
            println("BelteDexRepo: extractQuestionFile failed: ${resp.statusCode} ${resp.body.take(500)}")
            when (resp.statusCode) {
                422 -> {
                    // A 422 carries the server's reason when it is a non-null primitive. JsonNull
                    // is itself a JsonPrimitive, so the takeIf keeps a JSON null from becoming the
                    // text "null".
                    val reason = try {
                        val node = json.parseToJsonElement(resp.body) as? JsonObject
                        (node?.get("reason") as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
                    } catch (e: Exception) {
                        null
                    }
                    throw ApiException(422, reason ?: "No question found in the file")
                }
                else -> throw ApiException(resp.statusCode, "Question extraction failed (${resp.statusCode})")
            }
        }
        // A 2xx body must decode to QuestionExtraction or decodeFromString throws.
        return json.decodeFromString(QuestionExtraction.serializer(), resp.body)
    }

    /**
     * Wraps the BelteDex HTTP endpoints. Every request carries authHeaders(), and every path is
     * resolved against baseUrl.
     */

suspend fun getReviewCards(examId: Int): List<ReviewCardData> {
        return try {
            val response = httpClient.get(
                "$baseUrl/api/mastery/analytics/recommendations?exam_id=$examId",
                authHeaders()
            )
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                val resp = json.decode(
                    response.body,
                    RecResponse.serializer()
                )
                // Overdue reviews take precedence. Practice items are used only when no review is
                // due.
                if (resp.reviewDue.isNotEmpty()) {
                    // Each review card uses the concept id as its id, or "r_<index>" when that is
                    // blank. The answer says "day" only for 1: overdueDays 1 gives "overdue by 1
                    // day", and 4 gives "overdue by 4 days".
                    resp.reviewDue.mapIndexed { index, item ->
                        ReviewCardData(
                            id = item.conceptId.ifBlank { "r_$index" },
                            conceptId = item.conceptId,
                            conceptName = item.conceptName,
                            question = "Explain the key idea behind ${item.conceptName}.",
                            answer = "${item.conceptName} (${item.subject.ifBlank { "General" }}) \u2014 overdue by ${item.overdueDays} day${if (item.overdueDays != 1) "s" else ""}. Revisit this concept to maintain retention."
                        )
                    }
                } else {
                    // No overdue reviews: fall back to recommended topics
                    resp.practiceNext.mapIndexed { index, item ->
                        ReviewCardData(
                            id = item.conceptId ?: "p_$index",
                            conceptId = item.conceptId ?: "",
                            conceptName = item.title,
                            question = "What do you know about ${item.title}?",
                            answer = "${item.title} is a key concept in ${item.type.ifBlank { "this subject" }}. Review your notes to strengthen recall."
                        )
                    }
                }
            } else {
                val errorMessage = try {
                    val rawJson = json.parseElement(response.body)
                    val obj = rawJson as? JsonObject
                    val detailEl = obj?.get("detail")
                    val msgEl = obj?.get("message")
                    val errEl = obj?.get("error")
                    // An object detail settles the message with its own fallback. A detail that is
                    // not an object gives null and lets message and then error be tried.
                    when (detailEl) {
                        is JsonPrimitive -> detailEl.content
                        is JsonObject -> {
                            val msg = detailEl["message"] as? JsonPrimitive
                            msg?.content ?: run {
                                val nested = detailEl["detail"] as? JsonPrimitive
                                nested?.content ?: run {
                                    val innerErr = detailEl["error"] as? JsonObject
                                    val innerMsg = innerErr?.get("message") as? JsonPrimitive
                                    innerMsg?.content ?: run {
                                        val simpleErr = detailEl["error"] as? JsonPrimitive
                                        simpleErr?.content
                                    }
                                }
                            } ?: "Request failed (${response.statusCode})"
                        }
                        else -> null
                    } ?: when (msgEl) {
                        is JsonPrimitive -> msgEl.content
                        else -> null
                    } ?: when (errEl) {
                        is JsonPrimitive -> errEl.content
                        is JsonObject -> {
                            val innerMsg = errEl["message"] as? JsonPrimitive
                            innerMsg?.content ?: run {
                                val nested = errEl["detail"] as? JsonPrimitive
                                nested?.content ?: run {
                                    val code = errEl["code"] as? JsonPrimitive
                                    code?.content
                                }
                            }
                        }
                        else -> null
                    } ?: "Request failed (${response.statusCode})"
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, errorMessage)
            }
        } catch (e: Exception) {
            println("BelteDexRepo: getReviewCards($examId) failed: ${e.message}")
            emptyList()
        }
    }

suspend fun startAssessment(
        examId: Int,
        topicIds: List<String>,
        questionCount: Int,
        difficulty: String,
        timeLimitMinutes: Int?,
        practiceMode: Boolean
    ): AssessmentStartResponse {
        // Each topic id is wrapped in quotes as given: listOf("a","b") gives "a","b" inside the
        // brackets, and an empty list gives [].
        val topicIdsArray = topicIds.joinToString(",") { "\"$it\"" }
        val timeLimitField = if (timeLimitMinutes != null) "\"time_limit_minutes\":$timeLimitMinutes," else ""
        // Example: (3, ["t1"], 10, "easy", null, true) gives
        // {"exam_id":3,"topic_ids":["t1"],"question_count":10,"difficulty":"easy","practice_mode":true}.
        // Unlike startMockExam's body, there is no shuffle field.
        val body = buildString {
            append("{\"exam_id\":")
            append(examId)
            append(",\"topic_ids\":[")
            append(topicIdsArray)
            append("],\"question_count\":")
            append(questionCount)
            append(",")
            append(timeLimitField)
            append("\"difficulty\":\"")
            append(difficulty)
            append("\",\"practice_mode\":")
            append(practiceMode)
            append("}")
        }
        println("BelteDexRepo: startCustomQuiz body=$body")
        val url = "$baseUrl/api/practice/quiz/start"
        val headers = authHeaders()
        val response = httpClient.post(url, body, headers)
        println("BelteDexRepo: startCustomQuiz response=${response.body.take(300)}")
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val errorMessage = try {
                val rawError = json.parseElement(response.body)
                val errObj = rawError as? JsonObject
                val detailEl = errObj?.get("detail")
                val messageEl = errObj?.get("message")
                val errorEl = errObj?.get("error")
                when (detailEl) {
                    is JsonPrimitive -> detailEl.content
                    is JsonObject -> {
                        val nestedMessage = detailEl["message"] as? JsonPrimitive
                        nestedMessage?.content ?: run {
                            val nestedDetail = detailEl["detail"] as? JsonPrimitive
                            nestedDetail?.content ?: run {
                                val deepMessage = (detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive
                                deepMessage?.content ?: (detailEl["error"] as? JsonPrimitive)?.content
                            }
                        } ?: "Request failed (${response.statusCode})"
                    }
                    else -> null
                } ?: when (messageEl) {
                    is JsonPrimitive -> messageEl.content
                    else -> null
                } ?: when (errorEl) {
                    is JsonPrimitive -> errorEl.content
                    is JsonObject -> {
                        val deepMessage = errorEl["message"] as? JsonPrimitive
                        deepMessage?.content ?: run {
                            val nestedDetail = errorEl["detail"] as? JsonPrimitive
                            nestedDetail?.content ?: run {
                                val nestedCode = errorEl["code"] as? JsonPrimitive
                                nestedCode?.content
                            }
                        }
                    }
                    else -> null
                } ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(
                response.statusCode,
                errorMessage
            )
        }
        return json.decode(
            response.body,
            AssessmentStartResponse.serializer()
        )
    }



    @Throws(ApiException::class)
    suspend fun login(email: String, password: String): AuthState {
        // Email and password go through the String.jsonEscape extension inside quotes. No
        // Authorization header is sent.
        val body = """{"email":"${email.jsonEscape()}","password":"${password.jsonEscape()}"}"""
        val url = "$baseUrl/api/v2/auth/login"
        val headers = mapOf("Content-Type" to "application/json")
        val response = httpClient.post(url, body, headers)
        // The body is left out here because a successful login response carries the session tokens
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length}")
        if (!response.isSuccessful) {
            // The error text may sit under "detail", "message" or "error", each either a string or an object
            val message = try {
                val root = json.parseToJsonElement(response.body) as? JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> detail["message"]?.let { (it as? JsonPrimitive)?.content }
                        ?: detail["detail"]?.let { (it as? JsonPrimitive)?.content }
                        ?: detail["error"]?.let { (it as? JsonObject)?.get("message")?.let { m -> (m as? JsonPrimitive)?.content } ?: (it as? JsonPrimitive)?.content }
                        ?: "Request failed (${response.statusCode})"
                    message is JsonPrimitive -> message.content
                    error is JsonPrimitive -> error.content
                    error is JsonObject -> error["message"]?.let { (it as? JsonPrimitive)?.content }
                        ?: error["detail"]?.let { (it as? JsonPrimitive)?.content }
                        ?: error["code"]?.let { (it as? JsonPrimitive)?.content }
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
            } catch (e: Exception) {
                "Request failed (${response.statusCode})"
            }
            // signUp reads this exception's status and message to tell pending verification apart
            // from other errors.
            throw ApiException(response.statusCode, message)
        }
        return json.decodeFromString<AuthState>(response.body)
    }

    /**
     * Signs in with the ID token of the Google account that the learner picked; the backend makes the
     * account when the address is new. Errors are thrown as ApiException with the server's detail.
     */
    suspend fun loginWithGoogle(idToken: String, name: String, email: String): AuthState {
        // The three values are escaped through jsonEscape. Failures use parseErrorDetail's text or
        // the status fallback.
        val body = """{"id_token":"${jsonEscape(idToken)}","name":"${jsonEscape(name)}","email":"${jsonEscape(email)}"}"""
        val response = httpClient.post("$baseUrl/api/v2/auth/google", body, mapOf("Content-Type" to "application/json"))
        if (!response.isSuccessful) {
            throw ApiException(response.statusCode, parseErrorDetail(response.body) ?: "Request failed (${response.statusCode})")
        }
        return json.decodeFromString<AuthState>(response.body)
    }

    suspend fun cancelSubscription(): Boolean {
        return try {
            // Posts an empty JSON object. Any Exception gives false.
            val response = httpClient.post(
                "$baseUrl/api/entitlements/subscriptions/cancel",
                "{}",
                authHeaders()
            )
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getNextConcept(subjectId: Int): NextConceptResult {
        return try {
            val response = httpClient.get(
                "$baseUrl/api/learning/next-concept/$subjectId",
                authHeaders()
            )
            // A non-2xx status returns an empty NextConceptResult. Any Exception is logged and
            // gives the same.
            if (!response.isSuccessful) return NextConceptResult()
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                json.decodeFromString<NextConceptResult>(response.body)
            } else {
                // The error text may sit under "detail", "message" or "error", each either a string or an object
                val message = try {
                    val root = json.parseToJsonElement(response.body) as? JsonObject
                    val detail = root?.get("detail")
                    val message = root?.get("message")
                    val error = root?.get("error")
                    when {
                        detail is JsonPrimitive -> detail.content
                        detail is JsonObject -> detail["message"]?.let { (it as? JsonPrimitive)?.content }
                            ?: detail["detail"]?.let { (it as? JsonPrimitive)?.content }
                            ?: detail["error"]?.let { (it as? JsonObject)?.get("message")?.let { m -> (m as? JsonPrimitive)?.content } ?: (it as? JsonPrimitive)?.content }
                            ?: "Request failed (${response.statusCode})"
                        message is JsonPrimitive -> message.content
                        error is JsonPrimitive -> error.content
                        error is JsonObject -> error["message"]?.let { (it as? JsonPrimitive)?.content }
                            ?: error["detail"]?.let { (it as? JsonPrimitive)?.content }
                            ?: error["code"]?.let { (it as? JsonPrimitive)?.content }
                            ?: "Request failed (${response.statusCode})"
                        else -> "Request failed (${response.statusCode})"
                    }
                } catch (e: Exception) {
                    "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, message)
            }
        } catch (e: Exception) {
            println("BelteDexRepo: getNextConcept failed: ${e.message}")
            NextConceptResult()
        }
    }

    suspend fun logout(refreshToken: String?): Boolean {
        // A non-blank refresh token replaces the access token as the Bearer value. Otherwise
        // authHeaders supplies the current token, or no Authorization header when there is none.
        val headers = if (refreshToken != null && !refreshToken.isBlank()) {
            mapOf("Authorization" to "Bearer $refreshToken", "Content-Type" to "application/json")
        } else {
            authHeaders()
        }
        // Any Exception gives false.
        return try {
            httpClient.post("$baseUrl/api/v2/auth/logout", "{}", headers)
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun changePassword(currentPassword: String, newPassword: String): Pair<Boolean, String?> {
        // newPassword fills both the second and the third field of PasswordChangeRequest.
        val body = json.encode(PasswordChangeRequest(currentPassword, newPassword, newPassword), PasswordChangeRequest.serializer())
        return try {
            val response = httpClient.put(
                "$baseUrl/api/user/password",
                body,
                authHeaders()
            )
            // The first value tells success. The second is the server's detail or message text,
            // else "Failed to change password", or the exception's message when the call threw.
            if (response.isSuccessful) Pair(true, null)
            else Pair(false, parseErrorDetail(response.body) ?: "Failed to change password")
        } catch (e: Throwable) {
            Pair(false, e.message ?: "Failed to change password")
        }
    }


    suspend fun fetchNextQuestion(goalId: String): PracticeNextResult =
        try {
            // The goalId argument is placed in the practice path as given. A non-2xx status gives
            // an empty result without logging, and any Exception is logged and gives the same.
            val response = httpClient.post("$baseUrl/api/mastery/practice/$goalId/next", "{}", authHeaders())
            if (!response.isSuccessful) {
                PracticeNextResult()
            } else {
                parseNextResult(response)
            }
        } catch (e: Exception) {
            println("BelteDexRepo: fetchNextQuestion failed: ${e.message}")
            PracticeNextResult()
        }

    /**
     * Logs, then decodes. The error branch takes its text from requestErrorMessage.
     */
    private fun parseNextResult(response: HttpResponse): PracticeNextResult {
        val statusCode = response.statusCode
        val body = response.body
        val isSuccessful = response.isSuccessful
        val debugMsg =
            "BelteDexRepo.parse: statusCode=$statusCode isSuccessful=$isSuccessful bodyLen=${body.length} body=${body.take(3000)}"
        println(debugMsg)
        return if (response.isSuccessful) {
            val result = json.decodeFromString<PracticeNextResult>(response.body)
            result
        } else {
            throw ApiException(statusCode, requestErrorMessage(response))
        }
    }

    // Picks the most specific error text from the body's "detail", "message" or "error" fields.
    private fun requestErrorMessage(response: HttpResponse): String {
        val fallback = "Request failed (${response.statusCode})"
        val root = try {
            // This return leaves the whole function, so a root that is not a JSON object gives the
            // fallback directly.
            json.parseToJsonElement(response.body) as? JsonObject ?: return fallback
        } catch (e: Exception) {
            return fallback
        }
        val detail = root["detail"]
        val message = root["message"]
        val error = root["error"]
        return when {
            detail is JsonPrimitive -> detail.content
            detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                ?: (detail["detail"] as? JsonPrimitive)?.content
                ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                ?: (detail["error"] as? JsonPrimitive)?.content
                ?: fallback
            message is JsonPrimitive -> message.content
            error is JsonPrimitive -> error.content
            error is JsonObject -> (error["message"] as? JsonPrimitive)?.content
                ?: (error["detail"] as? JsonPrimitive)?.content
                ?: (error["code"] as? JsonPrimitive)?.content
                ?: fallback
            else -> fallback
        }
    }

    fun parseOnboardingResponse(rawJson: String, fallbackProfile: LearnerProfile): OnboardingCompleteResponse? {
        return try {
            // A body that is not a JSON object gives null, which makes completeOnboarding try its
            // next tier.
            val root = json.parseToJsonElement(rawJson) as? JsonObject ?: return null

            // The goal id comes from goal_id, goalId or id, in that order, read as a whole number
            // and narrowed to Int. {"goal_id":12,"plan_id":"p9"} gives goalId 12 and planId "p9".
            val goalId = (root.getLong("goal_id") ?: root.getLong("goalId") ?: root.getLong("id"))?.toInt()
            val planId = root.getString("plan_id") ?: root.getString("planId")

            // A missing profile object, or one that does not decode as LearnerProfile, leaves the
            // caller's fallback profile in place.
            val profileJson = (root["profile"] as? JsonObject)?.toString() ?: ""
            val profile = runCatching {
                json.decodeFromString<LearnerProfile>(profileJson)
            }.getOrNull() ?: fallbackProfile

            OnboardingCompleteResponse(
                profile = profile,
                goalId = goalId,
                planId = planId,
            )
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        /**
         * Prefix for the log lines of recomputeStudentModel, createSession and getPrivacySettings.
         * Its value matches the literal prefix the other methods write.
         */
        private const val TAG = "BelteDexRepo"
        // Walks the node tree, collecting concepts and childless subtopics with readable names.
        private fun collectConcepts(
            out: MutableList<Concept>,
            elements: JsonArray,
            subject: String,
            topic: String,
        ) {
            // Skips nodes whose names are blank or consist only of digits. The node id becomes
            // nodeId when it is a whole number, else 0.
            fun collectIfConcept(
                obj: JsonObject,
                uid: String,
                key: String,
                name: String,
                type: String,
                resolvedSubject: String,
                resolvedTopic: String,
            ) {
                if (name.isBlank() || name.all { it.isDigit() }) return
                out.add(
                    Concept(
                        conceptId = uid,
                        name = name,
                        subject = resolvedSubject,
                        topic = resolvedTopic,
                        key = key,
                        masteryLevel = parseMasteryLevel(obj),
                        nodeId = uid.toIntOrNull() ?: 0,
                        status = parseMasteryStatus(obj),
                    )
                )
            }

            for (el in elements) {
                val obj = el as? JsonObject ?: continue
                val nodeUid = (obj["id"] as? JsonPrimitive)?.content ?: ""
                val nodeKey = (obj["key"] as? JsonPrimitive)?.content ?: ""
                val nodeName = (obj["name"] as? JsonPrimitive)?.content ?: ""
                val nodeType = (obj["type"] as? JsonPrimitive)?.content ?: ""
                // A subject node sets the subject for all its descendants, and a topic node sets
                // the topic. A subtopic with a readable name sets the topic too; otherwise the
                // inherited topic stays.
                val nextSubject = if (nodeType == "subject") nodeName else subject
                val nextTopic = when (nodeType) {
                    "topic" -> nodeName
                    "subtopic" -> if (!nodeName.isBlank() && !nodeName.all { it.isDigit() }) nodeName else topic
                    else -> topic
                }

                // Concept nodes are always collected. A subtopic is collected only as a leaf, when
                // none of the four child arrays holds an element.
                if (nodeType == "concept") {
                    collectIfConcept(obj, nodeUid, nodeKey, nodeName, nodeType, nextSubject, nextTopic)
                } else if (nodeType == "subtopic") {
                    val hasChildren = listOf("topics", "subtopics", "concepts", "children").any {
                        val arr = obj[it] as? JsonArray
                        arr?.isNotEmpty() == true
                    }
                    if (!hasChildren) {
                        collectIfConcept(obj, nodeUid, nodeKey, nodeName, nodeType, nextSubject, nextTopic)
                    }
                }

                // Recurses into each child array with the names passed down. Subject "Physics",
                // then topic "Motion", then concept "Velocity" yields a Concept with subject
                // Physics and topic Motion.
                for (childKey in listOf("topics", "subtopics", "concepts", "children")) {
                    (obj[childKey] as? JsonArray)?.let { arr ->
                        collectConcepts(out, arr, nextSubject, nextTopic)
                    }
                }
            }
        }

        private fun parseMasteryLevel(obj: JsonObject): Float {
            // Accepts mastery as an object with a level field, or as a bare value.
            // {"mastery":{"level":"0.75"}} gives 0.75, {"mastery":0.4} gives 0.4, and a missing or
            // non-numeric value gives 0.
            val mastery = obj["mastery"]
            val levelPrimitive = if (mastery is JsonObject) {
                mastery["level"] as? JsonPrimitive
            } else {
                mastery as? JsonPrimitive
            }
            val raw = levelPrimitive?.content ?: return 0f
            val parsed = raw.toFloatOrNull()
            return parsed ?: 0f
        }

        private fun parseMasteryStatus(obj: JsonObject): String {
            // A bare mastery value, or none at all, gives "not_started".
            val mastery = obj["mastery"] as? JsonObject
            return (mastery?.get("status") as? JsonPrimitive)?.content ?: "not_started"
        }

        private fun JsonObject.getString(key: String): String? =
            (this[key] as? JsonPrimitive)?.content

        /**
         * JsonNull passes the JsonPrimitive cast, so it is mapped to null here rather than being
         * read as the text "null".
         */
        private fun JsonObject.getStringOrNull(key: String): String? =
            (this[key] as? JsonPrimitive)?.let { primitive ->
                if (primitive is JsonNull) null else primitive.contentOrNull
            }

        /**
         * longOrNull parses the primitive's content, so 12 and "12" both give 12, and 12.5 gives
         * null.
         */
        private fun JsonObject.getLong(key: String): Long? =
            (this[key] as? JsonPrimitive)?.longOrNull

        /**
         * A missing key or a non-primitive value gives null. getReplayManifest reads its scalar
         * fields through this helper.
         */
        private fun JsonObject.getPrimitive(key: String): JsonPrimitive? =
            this[key] as? JsonPrimitive
    }

    suspend fun generateSessionAiReview(sessionId: String, force: Boolean): com.beltedex.shared.model.SessionAiReview? {
        // force=true is added as a query flag only when it is asked for.
        val forceParam = if (force) "?force=true" else ""
        return try {
            val resp = httpClient.post(
                "$baseUrl/api/coach/sessions/$sessionId/ai-review$forceParam",
                "{}",
                authHeaders(),
            )
            // A non-2xx status gives null without logging. Any Exception is logged and also gives
            // null.
            if (!resp.isSuccessful) return null
            println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
            json.decode(resp.body, SessionAiReviewResponse.serializer()).aiReview
        } catch (e: Exception) {
            println("BelteDexRepo: generateSessionAIReview failed: ${e.message}")
            null
        }
    }

    @Throws(ApiException::class)
    suspend fun getScoreProjection(goalId: Int): ScoreProjection {
        val resp = httpClient.get("$baseUrl/api/coaching/score-projection?goal_id=$goalId", authHeaders())
        println("BelteDexRepo.parse: statusCode=${resp.statusCode} isSuccessful=${resp.isSuccessful} bodyLen=${resp.body.length} body=${resp.body.take(3000)}")
        // An object detail without text, a body with none of the three fields, or a body that is
        // not JSON gives null, and then the fallback text.
        if (!resp.isSuccessful) {
            val detail = try {
                val root = json.parse(resp.body) as? JsonObject
                val detailElement = root?.get("detail")
                val messageElement = root?.get("message")
                val errorElement = root?.get("error")
                when {
                    // {"detail": "string"}
                    detailElement is JsonPrimitive -> detailElement.content
                    // {"detail": {"message": "..."}}
                    detailElement is JsonObject -> {
                        (detailElement["message"] as? JsonPrimitive)?.content
                            ?: (detailElement["detail"] as? JsonPrimitive)?.content
                            ?: ((detailElement["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detailElement["error"] as? JsonPrimitive)?.content
                    }
                    messageElement is JsonPrimitive -> messageElement.content
                    errorElement is JsonPrimitive -> errorElement.content
                    errorElement is JsonObject -> {
                        (errorElement["message"] as? JsonPrimitive)?.content
                            ?: (errorElement["detail"] as? JsonPrimitive)?.content
                            ?: (errorElement["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
            } catch (e: Exception) { null }
            throw ApiException(resp.statusCode, detail ?: "Request failed (${resp.statusCode})")
        }
        return json.decode(resp.body, ScoreProjection.serializer())
    }

    suspend fun submitPractice(id: String) {
        val resp = httpClient.post("$baseUrl/api/practice/$id/submit", "{}", authHeaders())
        if (!resp.isSuccessful) {
            // Only a string detail is used; any other shape gives "Submit failed (<status>)". A
            // 2xx body is not read.
            val detail = try {
                val root = json.parse(resp.body) as? JsonObject
                (root?.get("detail") as? JsonPrimitive)?.content
            } catch (e: Exception) { null }
            throw ApiException(resp.statusCode, detail ?: "Submit failed (${resp.statusCode})")
        }
    }
}
