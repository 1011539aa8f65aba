package app.plan.ui

import app.repo.BelteDexRepo
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.SubjectReadiness
import com.beltedex.shared.repository.WeakTopic

/** Whether the exam has readiness data ("available"), under the name the plan loaders read. */
internal val ExamReadiness.isAvailable: Boolean get() = available

/** The exam's readiness by subject ("by_subject"). */
internal val ExamReadiness.subjects: List<SubjectReadiness>? get() = bySubject

/** The exam's weakest topics, at most [limit]; the plan screen's name for the weak-topics call. */
internal suspend fun BelteDexRepo.fetchExamTopics(examId: Int, limit: Int): List<WeakTopic> = fetchWeakTopics(examId, limit)

/** The subject's name ("subject") and ready concepts ("ready_count"), under the names the readiness cards read. */
internal val SubjectReadiness.name: String get() = subject
internal val SubjectReadiness.readyConcepts: Int get() = readyCount

/** The colour of a subject below any readiness band (packed): the theme's tertiary text. */
internal val app.theme.AppColors.inactive: Long get() = textTertiary.value.toLong()

/** The projection's score ("projected"), under the name the readiness card reads. */
internal val com.beltedex.shared.model.ScoreProjection.projectedScore: Float get() = projected

/** The subject's mastered concepts: its ready concepts ("ready_count"), under the name the plan header reads. */
val SubjectReadiness.masteredConcepts: Int get() = readyCount
