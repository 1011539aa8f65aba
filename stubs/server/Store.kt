// Stand-in for the backend's database and learner-model service: the in-memory state of the
// backend stand-in, seeded from stubs/server/seed.json, and the numbers computed from the answers
// that learners record (mastery per concept, readiness, projected score, streaks).
package server

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.io.File
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.math.ln
import kotlin.math.roundToInt
import kotlin.math.sqrt

@Serializable
class Seed(
    val exams: List<SExam>,
    val subjects: List<SSubject>,
    val questions: List<SQuestion>,
    @SerialName("coaching_codes") val codes: List<SCode>,
    val classroom: SClassroom,
    val competitions: List<SCompetition> = emptyList(),
    val voices: List<JsonObject> = emptyList(),
) {
    companion object {
        /** Read from the file system: -Dbeltedex.server.seed, else stubs/server/seed.json under the working directory. */
        fun defaultPath(): String = System.getProperty("beltedex.server.seed") ?: "stubs/server/seed.json"
        private val json = Json { ignoreUnknownKeys = true }
        fun load(path: String): Seed = json.decodeFromString(serializer(), File(path).readText())
    }
}

@Serializable class SExam(val id: Int, val code: String, val name: String, @SerialName("max_score") val maxScore: Int, @SerialName("exam_date") val examDate: String? = null)
@Serializable class SSubject(val id: Int, val name: String, @SerialName("exam_ids") val examIds: List<Int>, val topics: List<STopic>)
@Serializable class STopic(val id: String, val name: String, val concepts: List<SConcept>)
@Serializable class SConcept(val id: String, val name: String, val marks: Float = 4f, val text: String, val micro: List<String> = emptyList(), val figure: SFigure? = null,
    @SerialName("mastery_loop") val loop: SLoop? = null)
/** A concept's mastery loop after its lesson's check: its questions asked until the streak is reached or max_questions are asked. */
@Serializable class SLoop(@SerialName("streak_to_pass") val streakToPass: Int, @SerialName("max_questions") val maxQuestions: Int)
/** A concept's figure: its regions (boxes in fractions of the figure, each with a fill colour) and the words that open the lesson on it; a composite one is also sent as a v3 segment for the whiteboard's stage. */
@Serializable class SFigure(val caption: String, val text: String, val regions: List<SRegion>, val composite: Boolean = false)
@Serializable class SRegion(val id: String, val label: String, val x: Float, val y: Float, val w: Float, val h: Float, val color: String)
@Serializable
class SQuestion(
    val id: String, @SerialName("concept_id") val conceptId: String, val stem: String, val options: List<String>,
    val key: String, val difficulty: Float = 0.5f, val steps: List<String> = emptyList(), val explanation: String = "",
) {
    /** Graded against the key: a letter (A, B, …), the option text, or its 1-based number. */
    fun isCorrect(answer: String?): Boolean {
        val a = answer?.trim() ?: return false
        val keyIndex = key.uppercase()[0] - 'A'
        return a.equals(key, true) || a.equals(options.getOrNull(keyIndex), true) || a == (keyIndex + 1).toString()
    }
    val letters: List<String> get() = options.indices.map { ('A' + it).toString() }
}
@Serializable class SCode(
    val code: String, @SerialName("organization_name") val organizationName: String, @SerialName("batch_id") val batchId: String,
    @SerialName("batch_name") val batchName: String, @SerialName("academic_year") val academicYear: String? = null,
    @SerialName("exam_id") val examId: Int, @SerialName("target_score") val targetScore: Int, val closed: Boolean = false,
)
@Serializable class SClassroom(@SerialName("batch_id") val batchId: String, val assignments: List<SAssignment>, val discussions: List<JsonObject>)
@Serializable class SAssignment(
    val id: String, val title: String, val topic: String, @SerialName("concept_id") val conceptId: String,
    @SerialName("due_date") val dueDate: String, @SerialName("question_ids") val questionIds: List<String>,
)
@Serializable class SCompetition(
    val id: String, @SerialName("exam_id") val examId: Int, val title: String, val slug: String,
    @SerialName("starts_in_days") val startsInDays: Int, @SerialName("duration_days") val durationDays: Int,
    @SerialName("question_count") val questionCount: Int,
)

class ConceptInfo(val c: SConcept, val subject: SSubject, val topic: STopic) {
    val id get() = c.id
    val name get() = c.name
}

class Answer(val conceptId: String, val questionId: String, val correct: Boolean, val source: String, val sourceId: String, val at: Long, val timeMs: Long = 0)

class ConceptStat(val attempts: Int, val correct: Int, val lastAt: Long?) {
    /** Laplace-smoothed share of right answers. */
    val p: Float get() = (correct + 1f) / (attempts + 2f)
    val theta: Float get() = ln(p / (1 - p)).coerceIn(-3f, 3f)
    /** Mastery as a share (0..1), as readiness counts it: an unseen concept none. */
    val share: Float get() = if (attempts == 0) 0f else p
    val sigma: Float get() = 1f / sqrt(attempts + 1f)
    val pct: Int? get() = if (attempts == 0) null else (correct * 100f / attempts).roundToInt()
    val level: String get() = when {
        attempts == 0 -> "not_started"
        attempts >= 3 && p >= 0.7f -> "mastered"
        p >= 0.6f -> "proficient"
        p >= 0.4f -> "developing"
        else -> "struggling"
    }
    val mastered get() = level == "mastered"
}

class GoalRec(val id: Int, val examId: Int, var targetDate: String?, var targetScore: Int?, val planId: String, val createdAt: Long) {
    var replannedAt: Long = createdAt
    val pinned = mutableSetOf<String>()
    val itemStatus = mutableMapOf<String, String>() // concept id → skipped / completed
    var excluded = setOf<String>()
    var includeSubjects: Set<String>? = null
    var subject: String? = null // what the learner studies for it, and their minutes a week (POST /api/goals)
    var weeklyMinutes: Int? = null
}

class User(val id: Int, var email: String, var name: String, var password: String) {
    var verified = false
    var otp: String? = null
    var onboarded = false
    var gradeRange: JsonElement? = null
    val goals = mutableListOf<GoalRec>()
    val answers = mutableListOf<Answer>()
    var notificationPrefs: JsonObject? = null
    var privacy: JsonObject? = null
    var subscribed = false // only a test's own call (BackendServer.setEntitlement) sets it
    var credits = 0
    var uiExperiment: Map<String, Any?>? = null // session.ready's ui_experiment {name, arm, flags}: only a test's own call (BackendServer.setUiExperiment) sets it
    var cancelAtPeriodEnd = false
    var subscribedSince = 0L
    var batch: SCode? = null
    val notifications = mutableListOf<MutableMap<String, Any?>>()
    val evidenceIds = mutableSetOf<String>()
    val srs = mutableMapOf<String, SrsState>()
    val flips = mutableListOf<Map<String, Any?>>()
    val memory = mutableMapOf<String, MutableSet<String>>() // each memory unit's flags: hide, mark_incorrect, delete
    val voiceSettings = mutableMapOf<String, String>()
    val brainPrefs = mutableMapOf<String, String>()
    var voiceId: String? = null
    val entered = mutableSetOf<String>()
    var deleted = false
}

class SrsState(val cardId: Long, val conceptId: String) {
    var interval = 1f
    var repetitions = 0
    var lapses = 0
    var stability = 1f
    var difficulty = 0.3f
    var due: Long = 0
}

class Token(val value: String, val userId: Int, val refresh: Boolean, val expiresAt: Long)

class Store(val seed: Seed) {
    var accessTtlSeconds = 3600
    val users = mutableListOf<User>()
    val tokens = mutableMapOf<String, Token>()
    val outbox = mutableMapOf<String, MutableList<String>>()
    val resetTokens = mutableMapOf<String, Int>()
    val objects = mutableMapOf<String, MutableMap<String, Any?>>() // sessions, practices, assessments … by id
    val doubts = mutableListOf<MutableMap<String, Any?>>()
    val upvotes = mutableSetOf<Pair<Int, String>>()
    private val random = SecureRandom()
    private var counter = 100

    val concepts: Map<String, ConceptInfo> = seed.subjects.flatMap { s -> s.topics.flatMap { t -> t.concepts.map { ConceptInfo(it, s, t) } } }
        .associateBy { it.id }
    val questions: Map<String, SQuestion> = seed.questions.associateBy { it.id }

    fun now() = System.currentTimeMillis()
    fun iso(ms: Long = now()): String = Instant.ofEpochMilli(ms).toString()
    fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)
    fun day(ms: Long): LocalDate = Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC).toLocalDate()
    fun nextId() = ++counter
    fun newId(prefix: String) = "$prefix-${nextId()}"
    fun secret(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    fun code6(): String = (100000 + random.nextInt(900000)).toString()

    // ---- accounts and tokens ----
    fun userByEmail(email: String) = users.firstOrNull { it.email.equals(email.trim(), true) && !it.deleted }
    fun userById(id: Int) = users.firstOrNull { it.id == id && !it.deleted }

    fun mail(email: String, text: String) {
        outbox.getOrPut(email.lowercase()) { mutableListOf() } += text
        println("[backend stand-in mail to $email] $text")
    }

    /** Issues an access and a refresh token; the body the app's token parsing reads. */
    fun issueTokens(u: User): Map<String, Any?> {
        val access = Token("at_" + secret(), u.id, false, now() + accessTtlSeconds * 1000L)
        val refresh = Token("rt_" + secret(), u.id, true, now() + 30L * 24 * 3600 * 1000)
        tokens[access.value] = access
        tokens[refresh.value] = refresh
        return mapOf(
            "access_token" to access.value, "refresh_token" to refresh.value, "token_type" to "bearer",
            "expires_in" to accessTtlSeconds, "user_id" to u.id, "email" to u.email, "name" to u.name,
            "user" to mapOf("id" to u.id, "email" to u.email, "name" to u.name, "verified" to u.verified),
            "onboarding_completed" to u.onboarded,
        )
    }

    fun userForAccessToken(value: String?): User {
        val t = tokens[value ?: throw HttpError(401, "Not authenticated")] ?: throw HttpError(401, "Invalid token")
        if (t.refresh) throw HttpError(401, "Invalid token type")
        if (t.expiresAt < now()) throw HttpError(401, "Token expired")
        return userById(t.userId) ?: throw HttpError(401, "User not found")
    }

    fun revokeUser(u: User) = tokens.values.removeIf { it.userId == u.id }

    // ---- exams, goals ----
    fun exam(id: Int?) = seed.exams.firstOrNull { it.id == id }
    fun examByCode(code: String?) = seed.exams.firstOrNull { it.code.equals(code, true) || it.id.toString() == code }
    fun examConcepts(examId: Int) = concepts.values.filter { examId in it.subject.examIds }
    fun goal(u: User, id: Int?) = u.goals.firstOrNull { it.id == id } ?: u.goals.lastOrNull()
    fun goalOrThrow(u: User, id: Int?): GoalRec =
        (if (id != null && id > 0) u.goals.firstOrNull { it.id == id } else u.goals.lastOrNull()) ?: throw HttpError(404, "Goal not found", "NO_GOAL")
    /** The exam for an `exam_id` query, else the learner's latest goal's exam. */
    fun examFor(u: User, examId: String?): SExam =
        examByCode(examId) ?: exam(u.goals.lastOrNull()?.examId) ?: throw HttpError(404, "No exam goal yet", "NO_GOAL")

    fun addGoal(u: User, examId: Int, targetDate: String?, targetScore: Int?): GoalRec {
        exam(examId) ?: throw HttpError(404, "Exam not found")
        u.goals.firstOrNull { it.examId == examId }?.let { g ->
            if (targetDate != null) g.targetDate = targetDate
            if (targetScore != null) g.targetScore = targetScore
            return g
        }
        val g = GoalRec(nextId(), examId, targetDate, targetScore, "plan-${nextId()}", now())
        u.goals += g
        return g
    }

    // ---- the learner model, computed from recorded answers ----
    fun stat(u: User, conceptId: String, before: Long = Long.MAX_VALUE, skipSource: String? = null): ConceptStat {
        val a = u.answers.filter { it.conceptId == conceptId && it.at < before && it.sourceId != skipSource }
        return ConceptStat(a.size, a.count { it.correct }, a.maxOfOrNull { it.at })
    }

    fun answersOf(u: User, sourceId: String) = u.answers.filter { it.sourceId == sourceId }

    /** A sitting's answers as its history rows count them: a lesson's check answered again after a first wrong answer (Retry) counts once,
     *  by its last answer (as session.end counts it); every other answer counts, a practice's question asked again included. */
    fun lastAnswers(u: User, sourceId: String) = answersOf(u, sourceId).groupBy { if (it.source == "voice") it.questionId else it }.values.map { it.last() }

    fun record(u: User, q: SQuestion, correct: Boolean, source: String, sourceId: String, timeMs: Long = 0) {
        u.answers += Answer(q.conceptId, q.id, correct, source, sourceId, now(), timeMs)
        // A new card is due at once: from its first answer.
        u.srs.getOrPut(q.conceptId) { SrsState(nextId().toLong(), q.conceptId).also { it.due = now() } }
    }

    /** Share (0..1) of the exam's marks the learner is expected to score now: unseen concepts count 0. */
    fun readiness(u: User, examId: Int, skipSource: String? = null, assume: Set<String> = emptySet()): Float {
        val cs = examConcepts(examId)
        val total = cs.sumOf { it.c.marks.toDouble() }
        if (total == 0.0) return 0f
        return (cs.sumOf { c ->
            val st = stat(u, c.id, skipSource = skipSource)
            val p = if (c.id in assume) maxOf(REQUIRED_P, st.p) else if (st.attempts == 0) 0f else st.p
            c.c.marks * p.toDouble()
        } / total).toFloat()
    }

    /** Score projection: current from readiness; projected assumes untouched concepts reach the assessed average, and [assume]'s at least REQUIRED_P. */
    fun projection(u: User, examId: Int, skipSource: String? = null, assume: Set<String> = emptySet()): Map<String, Any?> {
        val exam = exam(examId)!!
        val cs = examConcepts(examId)
        val current = readiness(u, examId, skipSource, assume) * exam.maxScore
        val seen = cs.map { stat(u, it.id, skipSource = skipSource) }.filter { it.attempts > 0 }
        val avg = if (seen.isEmpty()) 0f else seen.map { it.p }.average().toFloat()
        val total = cs.sumOf { it.c.marks.toDouble() }.toFloat()
        val projected = if (total == 0f) 0f else cs.sumOf { c ->
            val st = stat(u, c.id, skipSource = skipSource)
            val p = (if (st.attempts == 0) avg else st.p).let { if (c.id in assume) maxOf(REQUIRED_P, it) else it }
            (c.c.marks * p).toDouble()
        }.toFloat() / total * exam.maxScore
        val spread = exam.maxScore * 0.5f / sqrt(seen.sumOf { it.attempts } + 1f)
        val bySubject = cs.groupBy { it.subject }.map { (s, list) ->
            val marks = list.sumOf { it.c.marks.toDouble() }.toFloat()
            val share = marks / total * exam.maxScore
            val cur = list.sumOf { c -> stat(u, c.id, skipSource = skipSource).let { if (it.attempts == 0) 0.0 else (c.c.marks * it.p).toDouble() } }.toFloat() / marks * share
            s.name to mapOf("subject" to s.name, "current" to r1(cur), "projected" to r1(maxOf(cur, projected / exam.maxScore * share)), "ceiling" to r1(share))
        }.toMap()
        return mapOf(
            "current" to r1(current), "projected" to r1(maxOf(current, projected)),
            "ci_low" to r1((maxOf(current, projected) - spread).coerceAtLeast(0f)),
            "ci_high" to r1((maxOf(current, projected) + spread).coerceAtMost(exam.maxScore.toFloat())),
            "by_subject" to bySubject, "as_of" to iso(),
        )
    }

    /** Change in the exam score the learner is expected to make from [conceptIds]' answers of [source]: up for right answers, down for wrong. */
    fun expectedDelta(u: User, examId: Int, conceptIds: Collection<String>, source: String): Float {
        val total = examConcepts(examId).sumOf { it.c.marks.toDouble() }.toFloat()
        val marks = conceptIds.toSet().sumOf { id -> (concepts.getValue(id).c.marks * (stat(u, id).p - stat(u, id, skipSource = source).p)).toDouble() }
        return if (total == 0f) 0f else r1(marks.toFloat() / total * exam(examId)!!.maxScore)
    }

    /** Days in a row, ending today or yesterday, with at least one recorded answer. */
    fun streak(u: User): Pair<Int, Int> {
        val days = u.answers.map { day(it.at) }.toSortedSet()
        var current = 0
        var d = if (today() in days) today() else today().minusDays(1)
        while (d in days) { current++; d = d.minusDays(1) }
        var longest = 0
        var run = 0
        var prev: LocalDate? = null
        for (x in days) { run = if (prev != null && prev.plusDays(1) == x) run + 1 else 1; longest = maxOf(longest, run); prev = x }
        return current to longest
    }

    /** The learner's exam concepts, weakest (and most marks) first. */
    fun weakest(u: User, examId: Int): List<ConceptInfo> =
        examConcepts(examId).sortedWith(compareBy({ stat(u, it.id).let { s -> if (s.mastered) 1 else 0 } }, { stat(u, it.id).p - it.c.marks / 100f }))

    fun questionsFor(conceptId: String) = seed.questions.filter { it.conceptId == conceptId }

    /** A question of the concept the learner has not answered right yet, else any of it. */
    fun pickQuestion(u: User, conceptId: String, exclude: Collection<String> = emptyList()): SQuestion? {
        val qs = questionsFor(conceptId).filter { it.id !in exclude }
        return qs.firstOrNull { q -> u.answers.none { it.questionId == q.id && it.correct } } ?: qs.firstOrNull()
    }

    fun notify(u: User, type: String, title: String, message: String, actionUrl: String? = null) {
        u.notifications.add(0, mutableMapOf(
            "id" to newId("n"), "type" to type, "title" to title, "message" to message, "is_read" to false,
            "created_at" to iso(), "action_url" to actionUrl,
        ))
    }

    companion object {
        const val REQUIRED_P = 0.7f
        fun r1(f: Float) = (f * 10).roundToInt() / 10f
        fun r3(f: Float) = (f * 1000).roundToInt() / 1000f
    }
}

/** The tutor's words: sentences of the seed text that share the most words with the learner's input. */
object Words {
    private val stop = setOf("the", "a", "an", "is", "of", "to", "and", "in", "on", "what", "why", "how", "it", "i", "me", "do", "does", "for", "this", "that", "be", "are", "with", "can", "you")
    fun tokens(s: String) = Regex("[a-z0-9]+").findAll(s.lowercase()).map { it.value }.filter { it !in stop && it.length > 1 }.toSet()
    fun sentences(text: String) = text.split(Regex("(?<=[.!?])\\s+")).map { it.trim() }.filter { it.isNotEmpty() }

    /** Up to [n] sentences from [texts] ranked by overlap with [input] (ties keep text order). */
    fun relevant(input: String, texts: List<String>, n: Int = 2): List<String> {
        val want = tokens(input)
        val all = texts.flatMap { sentences(it) }
        return all.withIndex().sortedWith(compareBy({ -tokens(it.value).intersect(want).size }, { it.index })).take(n).map { it.value }
    }

    fun overlap(a: String, b: String) = tokens(a).intersect(tokens(b))

    /** Concept whose name and text best match [input]. */
    fun bestConcept(store: Store, input: String): ConceptInfo? =
        store.concepts.values.maxByOrNull { overlap(input, it.name + " " + it.c.text).size * 3 + overlap(input, it.name).size }
            ?.takeIf { overlap(input, it.name + " " + it.c.text).isNotEmpty() }
}
