// Stand-in for the backend's learning service: goals, onboarding, learner profile, subjects,
// study plans and schedules, dashboard, analytics (readiness, weak topics, study plan, streak) and
// the progress tree, all computed from the seed curriculum and the learner's recorded answers.
package server

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

object LearningApi {

    fun goalJson(st: Store, u: User, g: GoalRec): Map<String, Any?> {
        val exam = st.exam(g.examId)!!
        val cs = st.examConcepts(exam.id)
        val stats = cs.map { st.stat(u, it.id) }
        val mastered = stats.count { it.mastered }
        val pct = if (cs.isEmpty()) 0f else Store.r1(mastered * 100f / cs.size)
        return mapOf(
            "id" to g.id, "goal_id" to g.id, "exam_name" to exam.name, "exam_code" to exam.code, "title" to "${exam.name} preparation",
            "target_date" to g.targetDate, "target_score" to g.targetScore, "exam_max_score" to exam.maxScore,
            "total_concepts" to cs.size, "mastered_concepts" to mastered, "completed_concepts" to stats.count { it.attempts > 0 },
            "progress_percentage" to pct, "progress_percent" to pct, "progress" to pct / 100f, "status" to "active",
            "onboarding_completed" to u.onboarded, "diagnostic_completed" to u.answers.any { it.source == "diagnostic" },
            "plan_id" to g.planId, "exam_id" to exam.id, "subject" to g.subject,
            "exams" to listOf(mapOf(
                "exam_id" to exam.id, "exam_code" to exam.code, "exam_name" to exam.name, "is_primary" to true,
                "tutoring_use_allowed" to true, "readiness_status" to if (stats.any { it.attempts > 0 }) "assessed" else "not_assessed", "status" to "active",
            )),
        )
    }

    fun profileJson(st: Store, u: User): Map<String, Any?> {
        val g = u.goals.lastOrNull()
        return mapOf(
            "name" to u.name, "gradeRange" to u.gradeRange, "examId" to g?.examId, "examName" to st.exam(g?.examId)?.name, "examDate" to g?.targetDate,
            "onboardingCompleted" to u.onboarded,
        )
    }

    /** The plan: the exam's concepts, weakest first, two a day from the (re)plan date, more where its week's days left need it. */
    class PlanEntry(val index: Int, val concept: ConceptInfo, val date: LocalDate, val status: String, val review: Boolean, val pinned: Boolean) {
        val done get() = status == "completed"
    }

    /** The plan's scope, pinned concepts first, then those still to master (weakest first), the skipped ones, then the done ones. */
    fun schedule(st: Store, u: User, g: GoalRec): List<PlanEntry> {
        val start = st.day(g.replannedAt)
        val done = { c: ConceptInfo -> st.stat(u, c.id).mastered || g.itemStatus[c.id] == "completed" }
        val ordered = st.weakest(u, g.examId)
            .filter { it.id !in g.excluded && g.includeSubjects?.contains(it.subject.id.toString()) != false }
            .sortedWith(compareBy({ it.id !in g.pinned }, { done(it) }, { g.itemStatus[it.id] == "skipped" }))
        val perDay = maxOf(2, (ordered.size + 7 - start.dayOfWeek.value) / (8 - start.dayOfWeek.value))
        return ordered.mapIndexed { i, c ->
            val s = st.stat(u, c.id)
            val status = if (done(c)) "completed" else g.itemStatus[c.id] ?: "todo"
            PlanEntry(i, c, start.plusDays(i / perDay.toLong()), status, s.attempts > 0 && !s.mastered, c.id in g.pinned)
        }
    }

    /** The item at 1-based [index] of the plan's current schedule. */
    fun planItem(c: Call): Pair<GoalRec, PlanEntry> {
        val g = planGoal(c.store, c.user, c.param("planId"))
        val e = schedule(c.store, c.user, g).firstOrNull { it.index + 1 == c.param("itemIndex").toIntOrNull() } ?: throw HttpError(404, "Plan item not found")
        return g to e
    }

    fun itemJson(st: Store, e: PlanEntry) = mapOf(
        "id" to e.index + 1, "card_id" to e.concept.id, "node_id" to e.concept.id, "item_kind" to if (e.review) "review" else "learn",
        "concept_path" to listOf(e.concept.subject.name, e.concept.name), "concept_id" to e.concept.id,
        "est_minutes" to 15, "scheduled_date" to e.date.toString(), "sequence" to e.index + 1, "difficulty" to "medium",
        "status" to e.status, "is_pinned" to e.pinned, "is_review" to e.review,
    )

    fun planGoal(st: Store, u: User, planId: String) = u.goals.firstOrNull { it.planId == planId } ?: throw HttpError(404, "Plan not found")

    fun studyPlanJson(st: Store, u: User, exam: SExam): Map<String, Any?> {
        val items = st.weakest(u, exam.id).map { c ->
            val s = st.stat(u, c.id)
            mapOf(
                "node_id" to c.id, "concept_id" to c.id, "exam_id" to exam.id, "concept_name" to c.name, "subject" to c.subject.name,
                "mastery_level" to s.level, "theta" to Store.r3(s.theta), "estimated_minutes" to if (s.mastered) 5 else 15,
                "priority_score" to Store.r3((1 - s.p) * c.c.marks), "marks_at_stake" to c.c.marks * (1 - s.p),
            )
        }
        val phases = st.weakest(u, exam.id).groupBy { st.stat(u, it.id).let { s -> if (s.attempts == 0) "Learn" else if (s.mastered) "Maintain" else "Strengthen" } }
            .map { (name, cs) -> mapOf("name" to name, "priority" to if (name == "Strengthen") "high" else "medium",
                "concepts" to cs.map { c -> st.stat(u, c.id).let { s -> mapOf("concept_id" to c.id, "concept_name" to c.name, "mastery_level" to s.level, "theta" to Store.r3(s.theta)) } }) }
        return mapOf("total_concepts" to items.size, "plan" to items, "phases" to phases,
            "estimated_hours" to Store.r1(items.sumOf { (it["estimated_minutes"] as Int) } / 60f))
    }

    fun readinessJson(st: Store, u: User, exam: SExam): Map<String, Any?> {
        val cs = st.examConcepts(exam.id)
        val stats = cs.associate { it.id to st.stat(u, it.id) }
        val assessed = stats.values.count { it.attempts > 0 }
        val r = st.readiness(u, exam.id)
        val proj = st.projection(u, exam.id)
        return mapOf(
            "available" to (assessed > 0), "reason" to if (assessed > 0) "" else "no_answers_yet",
            "overall_readiness" to Store.r3(r), "readiness_pct" to Store.r1(r * 100), "readiness_percent" to Math.round(r * 100),
            "coverage_pct" to if (cs.isEmpty()) 0f else Store.r1(assessed * 100f / cs.size),
            "confidence" to when { assessed == 0 -> "low"; assessed * 2 < cs.size -> "medium"; else -> "high" },
            "assessed_concepts" to assessed, "total_concepts" to cs.size, "targets_coverage_pct" to null,
            "projected_score" to proj["projected"], "current_score" to proj["current"],
            "target_score" to u.goals.firstOrNull { it.examId == exam.id }?.targetScore?.toFloat(),
            "by_subject" to cs.groupBy { it.subject }.map { (s, list) ->
                val ss = list.map { stats.getValue(it.id) }
                mapOf("subject" to s.name, "total_concepts" to list.size, "ready_count" to ss.count { it.mastered },
                    "readiness" to Store.r3(ss.map { if (it.attempts == 0) 0f else it.p }.average().toFloat()),
                    "avg_theta" to Store.r3(ss.map { it.theta }.average().toFloat()))
            },
            "student_theta" to Store.r3(stats.values.filter { it.attempts > 0 }.map { it.theta }.average().takeIf { !it.isNaN() }?.toFloat() ?: 0f),
            "benchmark_theta" to 0.85f, "concepts_mastered" to stats.values.count { it.mastered },
        )
    }

    fun weakTopics(st: Store, u: User, exam: SExam, limit: Int) = st.weakest(u, exam.id)
        .map { it to st.stat(u, it.id) }.filter { (_, s) -> s.attempts > 0 && !s.mastered }.take(limit)
        .map { (c, s) -> mapOf("concept_id" to c.id, "concept_name" to c.name, "theta" to Store.r3(s.theta), "sigma" to Store.r3(s.sigma),
            "mastery_level" to s.level, "priority" to if (s.p < 0.5f) "high" else "medium", "node_id" to c.subject.id,
            "subject" to c.subject.name) }

    fun recommendations(st: Store, u: User, exam: SExam) = st.weakest(u, exam.id).filter { !st.stat(u, it.id).mastered }.take(3).map { c ->
        val s = st.stat(u, c.id)
        mapOf("id" to "rec-${c.id}", "title" to (if (s.attempts == 0) "Learn " else "Practise ") + c.name,
            "type" to if (s.attempts == 0) "learn" else "practice", "duration_min" to 15,
            "priority" to if (s.attempts > 0 && s.p < 0.5f) "high" else "medium", "concept_id" to c.id)
    }

    fun minutes(answers: List<Answer>) = answers.sumOf { if (it.timeMs > 0) it.timeMs else 90_000L } / 60_000f

    fun streakJson(st: Store, u: User): Map<String, Any?> {
        val (cur, longest) = st.streak(u)
        val monday = st.today().with(DayOfWeek.MONDAY)
        val week = u.answers.filter { !st.day(it.at).isBefore(monday) }
        val exam = st.exam(u.goals.lastOrNull()?.examId)
        val cs = exam?.let { st.examConcepts(it.id) }.orEmpty()
        val done = cs.count { st.stat(u, it.id).mastered }
        return mapOf(
            "current_streak" to cur, "longest_streak" to longest,
            "today_minutes" to minutes(u.answers.filter { st.day(it.at) == st.today() }).toInt(),
            "weekly_goal_minutes" to (u.goals.lastOrNull()?.weeklyMinutes ?: 120), "weekly_actual_minutes" to minutes(week).toInt(),
            "days_this_week" to (0..6).map { d -> week.any { st.day(it.at) == monday.plusDays(d.toLong()) } },
            "totalSessions" to st.objects.values.count { it["user_id"] == u.id && it["kind"] == "coach" },
            "totalQuestions" to u.answers.size,
            "accuracy" to if (u.answers.isEmpty()) 0f else Store.r3(u.answers.count { it.correct }.toFloat() / u.answers.size),
            "completedConcepts" to done, "totalConcepts" to cs.size,
            "progressPercentage" to if (cs.isEmpty()) 0f else Store.r1(done * 100f / cs.size),
        )
    }

    fun recentSessions(st: Store, u: User, limit: Int) = st.objects.values
        .filter { it["user_id"] == u.id && (it["kind"] == "coach" || it["kind"] == "practice") }
        .sortedByDescending { it["started_ms"] as Long }.take(limit).map { o ->
            val c = st.concepts[o["concept_id"]]
            val mine = u.answers.filter { it.sourceId == o["id"] }
            val last = st.lastAnswers(u, o["id"] as String)
            mapOf("session_id" to o["id"], "concept_id" to c?.id, "concept_name" to (c?.name ?: ""), "subject" to (c?.subject?.name ?: ""),
                "completed_at" to st.iso((o["ended_ms"] ?: o["started_ms"]) as Long), "duration_min" to minutes(mine).toInt(),
                "mastery_gained" to (c?.let { Store.r3(st.stat(u, it.id).p - st.stat(u, it.id, skipSource = o["id"] as String).p) } ?: 0f), "segments_completed" to (o["turns"] as? Int ?: 0),
                "correct_answers" to last.count { it.correct }, "total_questions" to last.size)
        }

    fun register(s: BackendServer) {
        s.route("GET", "/api/learning/goals") { c -> mapOf("goals" to c.user.goals.map { goalJson(c.store, c.user, it) }) }
        s.route("GET", "/api/learning/learner-profile") { c -> profileJson(c.store, c.user) }

        // Onboarding: the wizard and its two fallbacks all set the profile and the exam goal.
        fun onboard(c: Call, name: String?, grade: kotlinx.serialization.json.JsonElement?, examId: Int?, examName: String?, date: String?,
                    subject: String? = null, minutes: Int? = null): Any {
            val u = c.user
            name?.takeIf { it.isNotBlank() }?.let { u.name = it.trim() }
            if (grade != null) u.gradeRange = grade
            val exam = c.store.exam(examId) ?: c.store.seed.exams.firstOrNull { examName != null && it.name.equals(examName, true) }
            if (exam == null && (examId != null || examName != null)) throw HttpError(404, "Exam not found")
            val g = exam?.let { c.store.addGoal(u, it.id, date, null) }
            g?.apply { this.subject = subject?.ifBlank { null } ?: this.subject; weeklyMinutes = minutes?.takeIf { it > 0 } ?: weeklyMinutes }
            u.onboarded = true
            return mapOf("profile" to profileJson(c.store, u), "goal_id" to g?.id, "plan_id" to g?.planId)
        }
        s.route("POST", "/api/learning/onboarding/wizard") { c ->
            onboard(c, c.str("name"), c.body["grade_range"], c.int("exam_id"), c.str("exam_name"), c.str("exam_date"))
        }
        s.route("POST", "/api/learning/onboarding/complete") { c ->
            val goal = c.body["goal"] as? kotlinx.serialization.json.JsonObject
            val profile = c.body["profile"] as? kotlinx.serialization.json.JsonObject
            onboard(c, profile?.s("name"), profile?.get("grade_range"), goal?.get("exam_id").intOrNull(), goal?.s("exam_name"), goal?.s("target_date"))
        }
        s.route("POST", "/api/goals") { c ->
            onboard(c, null, null, c.int("exam_id"), c.str("exam_name"), c.str("target_date"), c.str("subject"), c.int("weekly_goal_minutes"))
        }
        s.route("DELETE", "/api/goals/{id}") { c ->
            if (!c.user.goals.removeIf { it.id.toString() == c.param("id") }) throw HttpError(404, "Goal not found")
            mapOf("ok" to true)
        }

        s.route("GET", "/api/learning/exams/{examId}/subjects") { c ->
            val exam = c.store.examByCode(c.param("examId")) ?: throw HttpError(404, "Exam not found")
            val subjects = c.store.seed.subjects.filter { exam.id in it.examIds }.map { sub ->
                val topics = sub.topics.map { t ->
                    mapOf("name" to t.name, "card_count" to t.concepts.size, "completed_count" to t.concepts.count { c.store.stat(c.user, it.id).mastered },
                        "concept_ids" to t.concepts.map { it.id })
                }
                mapOf("id" to sub.id, "name" to sub.name, "card_count" to topics.sumOf { it["card_count"] as Int },
                    "completed_count" to topics.sumOf { it["completed_count"] as Int }, "topics" to topics)
            }
            mapOf("subjects" to subjects, "total_cards" to subjects.sumOf { it["card_count"] as Int },
                "total_completed" to subjects.sumOf { it["completed_count"] as Int })
        }
        s.route("GET", "/api/learning/next-concept/{subjectId}") { c ->
            // Its caller (SessionStarter) passes the learner's goal id: that goal's next concept, as a new lesson picks it.
            val goalNext = c.user.goals.firstOrNull { it.id.toString() == c.param("subjectId") }?.let { c.store.weakest(c.user, it.examId).first() }
            val sub = goalNext?.subject
                ?: c.store.seed.subjects.firstOrNull { it.id.toString() == c.param("subjectId") } ?: throw HttpError(404, "Subject not found")
            val next = goalNext?.c
                ?: sub.topics.flatMap { it.concepts }.firstOrNull { !c.store.stat(c.user, it.id).mastered } ?: sub.topics.first().concepts.first()
            mapOf("concept_id" to next.id, "next_concept_id" to next.id, "id" to next.id,
                "concept" to mapOf("id" to next.id, "name" to next.name, "subject" to sub.name))
        }
        s.route("GET", "/api/mastery-map/{id}") { c ->
            val exam = c.store.examByCode(c.param("id")) ?: c.store.examFor(c.user, null)
            mapOf("curriculum" to c.store.seed.subjects.filter { exam.id in it.examIds }.map { sub ->
                mapOf("id" to sub.id.toString(), "name" to sub.name, "type" to "subject", "children" to sub.topics.map { t ->
                    mapOf("id" to t.id, "name" to t.name, "type" to "topic", "children" to t.concepts.map { k ->
                        mapOf("id" to k.id, "uid" to k.id, "name" to k.name, "type" to "concept", "status" to c.store.stat(c.user, k.id).level)
                    })
                })
            })
        }

        // Plans and schedules.
        s.route("GET", "/api/learning/plans/{planId}/week") { c ->
            val st = c.store
            val entries = schedule(st, c.user, planGoal(st, c.user, c.param("planId")))
            val monday = st.today().with(DayOfWeek.MONDAY)
            val days = (0..6).map { monday.plusDays(it.toLong()) }.map { d ->
                mapOf("date" to d.toString(), "day_name" to d.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "is_today" to (d == st.today()),
                    "tasks" to entries.filter { it.date == d }.map { e ->
                        mapOf("id" to "task-${e.index + 1}", "title" to e.concept.name, "type" to if (e.review) "review" else "learn",
                            "concept_id" to e.concept.id, "subject" to e.concept.subject.name, "duration_min" to 15, "completed" to e.done)
                    })
            }
            val inWeek = entries.filter { !it.date.isBefore(monday) && it.date.isBefore(monday.plusDays(7)) }
            mapOf("days" to days, "target_items" to inWeek.size, "completed_items" to inWeek.count { it.done })
        }
        s.route("GET", "/api/plans/active") { c ->
            val st = c.store
            val u = c.user
            val g = u.goals.lastOrNull() ?: return@route mapOf("plan" to null)
            val exam = st.exam(g.examId)!!
            val entries = schedule(st, u, g)
            val daysLeft = (g.targetDate ?: exam.examDate)?.let { runCatching { LocalDate.parse(it.take(10)).toEpochDay() - st.today().toEpochDay() }.getOrNull() }?.toInt() ?: 0
            val done = entries.count { it.done }
            val pct = if (entries.isEmpty()) 0f else Store.r1(done * 100f / entries.size)
            val late = entries.count { !it.done && it.date.isBefore(st.today()) }
            mapOf(
                "plan" to mapOf("id" to g.planId, "goal_id" to g.id, "exam_id" to exam.id, "exam_code" to exam.code, "exam_name" to exam.name,
                    "exam_date" to (g.targetDate ?: exam.examDate), "status" to "active", "pacing" to if (late > 0) "behind" else "on_track",
                    "daily_minutes" to 30, "weekly_days" to 7, "total_items" to entries.size, "completed_items" to done, "days_remaining" to daysLeft,
                    "exams" to listOf(mapOf("exam_id" to exam.id, "is_primary" to true, "exam_date" to exam.examDate, "code" to exam.code, "name" to exam.name))),
                "metrics" to mapOf("plan_id" to g.planId, "progress_pct" to pct, "on_pace" to (late == 0),
                    "predicted_completion" to entries.lastOrNull()?.date?.plusDays(late / 2L)?.toString(), "days_remaining" to daysLeft),
                "milestones" to exam.let { st.seed.subjects.filter { s -> it.id in s.examIds } }.mapIndexed { i, sub ->
                    val cs = entries.filter { it.concept.subject == sub }
                    mapOf("id" to i + 1, "name" to "${sub.name} covered", "target_date" to cs.maxOfOrNull { it.date }?.toString(),
                        "progress" to if (cs.isEmpty()) 0f else cs.count { it.done }.toFloat() / cs.size,
                        "status" to if (cs.all { it.done }) "completed" else "pending")
                },
                "today_items" to entries.filter { !it.done && !it.date.isAfter(st.today()) }.map { itemJson(st, it) },
            )
        }
        // Here, in today's items and in the active plan's, a done item is left out: the app's schedule rows offer Pin, Skip
        // and Complete on every item that they show, and schedule() dates a done item after those still to do.
        s.route("GET", "/api/plans/{planId}/week") { c ->
            val st = c.store
            val entries = schedule(st, c.user, planGoal(st, c.user, c.param("planId")))
            val monday = st.today().with(DayOfWeek.MONDAY)
            mapOf("week_start" to monday.toString(), "days" to (0..6).map { monday.plusDays(it.toLong()) }.map { d ->
                val items = entries.filter { it.date == d && !it.done }
                mapOf("date" to d.toString(), "items" to items.map { itemJson(st, it) }, "total_minutes" to items.size * 15)
            })
        }
        s.route("GET", "/api/plans/{planId}/today") { c ->
            val st = c.store
            val items = schedule(st, c.user, planGoal(st, c.user, c.param("planId"))).filter { !it.done && !it.date.isAfter(st.today()) }
            mapOf("date" to st.today().toString(), "items" to items.map { itemJson(st, it) }, "total_minutes" to items.size * 15)
        }
        s.route("POST", "/api/plans/{planId}/items/{itemIndex}/pin") { c ->
            val (g, e) = planItem(c)
            if (c.str("pinned") != "false") g.pinned += e.concept.id else g.pinned -= e.concept.id
            mapOf("ok" to true)
        }
        s.route("POST", "/api/plans/{planId}/items/{itemIndex}/skip") { c ->
            val (g, e) = planItem(c)
            g.itemStatus[e.concept.id] = "skipped"
            mapOf("ok" to true)
        }
        s.route("POST", "/api/plans/{planId}/items/{itemIndex}/complete") { c ->
            val (g, e) = planItem(c)
            g.itemStatus[e.concept.id] = "completed"
            mapOf("ok" to true)
        }
        s.route("GET", "/api/plans/me/scope-tree") { c ->
            val st = c.store
            val g = st.goalOrThrow(c.user, null)
            val exam = st.exam(g.examId)!!
            mapOf("goal_id" to g.id, "subjects" to st.seed.subjects.filter { exam.id in it.examIds }.map { sub ->
                mapOf("subject_id" to sub.id.toString(), "subject_name" to sub.name, "topic_count" to sub.topics.size,
                    "concept_count" to sub.topics.sumOf { it.concepts.size }, "topics" to sub.topics.map { t ->
                        mapOf("topic_id" to t.id, "topic_name" to t.name, "concept_count" to t.concepts.size, "concepts" to t.concepts.map { k ->
                            mapOf("concept_id" to k.id, "concept_name" to k.name, "exam_codes" to st.seed.exams.filter { it.id in sub.examIds }.map { it.code },
                                "tu_count" to k.micro.size, "item_count" to st.questionsFor(k.id).size)
                        })
                    })
            }, "scope_overrides" to mapOf("exclude_exam_ids" to emptyList<String>(), "exclude_topic_ids" to emptyList<String>(),
                "exclude_concept_ids" to g.excluded.toList(), "include_subject_ids" to g.includeSubjects?.toList().orEmpty()))
        }
        s.route("POST", "/api/plans/me/customize") { c ->
            val st = c.store
            val g = st.goalOrThrow(c.user, null)
            fun ids(key: String) = (c.body[key] as? kotlinx.serialization.json.JsonArray)?.mapNotNull { it.strOrNull() }
            ids("exclude_concept_ids")?.let { g.excluded = it.toSet() }
            ids("include_subject_ids")?.let { g.includeSubjects = it.toSet().ifEmpty { null } }
            ids("additional_exam_ids")?.forEach { id -> st.exam(id.toIntOrNull())?.let { st.addGoal(c.user, it.id, it.examDate, null) } }
            mapOf("ok" to true)
        }
        s.route("POST", "/api/plans/{planId}/replan") { c ->
            // The remaining items, skipped ones included, are laid out again from today.
            val g = planGoal(c.store, c.user, c.param("planId"))
            g.itemStatus.values.removeAll { it == "skipped" }
            g.replannedAt = c.store.now()
            mapOf("ok" to true)
        }

        // Analytics.
        s.route("GET", "/api/analytics/dashboard") { c ->
            val st = c.store
            val u = c.user
            mapOf("goals" to u.goals.map { goalJson(st, u, it) }, "streak" to streakJson(st, u),
                "recommendations" to (st.exam(u.goals.lastOrNull()?.examId)?.let { recommendations(st, u, it) } ?: emptyList()),
                "recent_sessions" to recentSessions(st, u, 5), "user_name" to u.name)
        }
        s.route("GET", "/api/mastery/analytics/recommendations") { c ->
            val st = c.store
            val exam = st.examFor(c.user, c.q("exam_id"))
            val recs = recommendations(st, c.user, exam)
            mapOf("recommendations" to recs, "practice_next" to recs.filter { it["type"] == "practice" },
                "review_due" to CoachApi.dueCards(st, c.user).map { card ->
                    val k = st.concepts.getValue(card.conceptId)
                    mapOf("concept_id" to k.id, "concept_name" to k.name, "subject" to k.subject.name,
                        "overdue_days" to ((st.now() - card.due) / 86_400_000L).toInt().coerceAtLeast(0))
                })
        }
        s.route("GET", "/api/mastery/analytics/weak-topics") { c ->
            mapOf("topics" to weakTopics(c.store, c.user, c.store.examFor(c.user, c.q("exam_id")), c.q("limit")?.toIntOrNull() ?: 3))
        }
        s.route("GET", "/api/mastery/analytics/exam-readiness") { c -> readinessJson(c.store, c.user, c.store.examFor(c.user, c.q("exam_id"))) }
        s.route("GET", "/api/mastery/analytics/study-plan") { c -> studyPlanJson(c.store, c.user, c.store.examFor(c.user, c.q("exam_id"))) }
        s.route("GET", "/api/mastery/analytics/streak") { c ->
            val (cur, longest) = c.store.streak(c.user)
            val total = c.user.answers.size
            streakJson(c.store, c.user) + mapOf("current_streak" to cur, "longest_streak" to longest,
                "last_practice_date" to c.user.answers.maxOfOrNull { it.at }?.let { c.store.day(it).toString() },
                "badges" to listOf(3 to "3-day streak", 7 to "7-day streak").map { (n, name) ->
                    mapOf("id" to "streak-$n", "name" to name, "description" to "Practise $n days in a row", "icon" to "flame",
                        "unlocked" to (longest >= n), "progress" to mapOf("current" to minOf(longest, n), "target" to n))
                } + listOf(mapOf("id" to "answers-10", "name" to "10 answers", "description" to "Answer 10 questions", "icon" to "star",
                    "unlocked" to (total >= 10), "progress" to mapOf("current" to minOf(total, 10), "target" to 10))))
        }
        s.route("GET", "/api/progress/tree") { c ->
            val st = c.store
            val u = c.user
            val g = u.goals.lastOrNull() ?: return@route mapOf("no_goal" to true)
            val exam = st.exam(g.examId)!!
            fun level(p: Int?) = when { p == null -> null; p >= 80 -> "strong"; p >= 50 -> "developing"; else -> "weak" }
            fun counts(cs: List<SConcept>) = cs.map { st.stat(u, it.id) }.let { ss ->
                mapOf("concepts" to cs.size, "assessed" to ss.count { it.attempts > 0 }, "mastered" to ss.count { it.mastered },
                    "gaps" to ss.count { it.attempts > 0 && it.p < Store.REQUIRED_P })
            }
            fun pct(cs: List<SConcept>) = cs.mapNotNull { st.stat(u, it.id).pct }.takeIf { it.isNotEmpty() }?.average()?.toInt()
            val proj = st.projection(u, exam.id)
            val r = st.readiness(u, exam.id)
            val all = st.examConcepts(exam.id).map { it.c }
            mapOf(
                "no_goal" to false, "goal_id" to g.id, "exam" to mapOf("id" to exam.id, "code" to exam.code, "name" to exam.name, "targeted" to true),
                "target_score" to g.targetScore,
                "overall" to mapOf("pct" to pct(all), "level" to level(pct(all)), "gap" to null, "assessed" to counts(all)["assessed"],
                    "scope_total" to all.size, "coverage_pct" to if (all.isEmpty()) 0 else (counts(all)["assessed"] as Int) * 100 / all.size,
                    "mastery_of_practiced" to pct(all), "readiness_pct" to Store.r1(r * 100),
                    "projected" to mapOf("mid" to proj["projected"], "low" to proj["ci_low"], "high" to proj["ci_high"], "method" to "answers")),
                "subjects" to st.seed.subjects.filter { exam.id in it.examIds }.map { sub ->
                    val sc = sub.topics.flatMap { it.concepts }
                    mapOf("id" to sub.id.toString(), "name" to sub.name, "pct" to pct(sc), "level" to level(pct(sc)), "counts" to counts(sc),
                        "topics" to sub.topics.map { t ->
                            mapOf("id" to t.id, "name" to t.name, "pct" to pct(t.concepts), "level" to level(pct(t.concepts)), "counts" to counts(t.concepts),
                                "concepts" to t.concepts.map { k ->
                                    val ks = st.stat(u, k.id)
                                    mapOf("id" to k.id, "name" to k.name, "pct" to ks.pct, "level" to level(ks.pct),
                                        "status" to ks.level, "attempts" to ks.attempts, "tu_count" to k.micro.size,
                                        "recommended_kind" to if (ks.mastered) null else "mastery_loop",
                                        "micro" to k.micro.mapIndexed { i, m -> mapOf("id" to "${k.id}-m${i + 1}", "name" to m,
                                            "status" to if (ks.mastered) "mastered" else if (ks.attempts > 0) "in_progress" else "not_started") })
                                })
                        })
                },
                "recommendations" to st.weakest(u, exam.id).filter { !st.stat(u, it.id).mastered }.take(3).map { k ->
                    mapOf("kind" to "mastery_loop", "scope_concept_id" to k.id, "scope_name" to k.name, "label" to "Practise ${k.name}",
                        "why" to st.stat(u, k.id).let { s -> if (s.attempts == 0) "Not practised yet" else "${s.correct} of ${s.attempts} right so far" },
                        "expected_lift_pct" to Store.r1(k.c.marks * 100f / exam.maxScore), "eta_min" to 15, "exam_id" to exam.id.toString())
                },
            )
        }
    }
}
