// Stand-in for the backend's practice service: mastery practice on one concept, custom quizzes,
// mock exams and their results. Every answer is graded against the seed question's key and
// recorded, so mastery, readiness and leaderboards follow from it.
package server

object PracticeApi {
    private const val MAX_PRACTICE_QUESTIONS = 8

    fun practiceQuestion(q: SQuestion) = mapOf(
        "question_id" to q.id, "question_text" to q.stem, "stem" to q.stem,
        "options" to q.options.mapIndexed { i, o -> mapOf("label" to ('A' + i).toString(), "text" to o) },
        "bloom_level" to "apply", "difficulty" to q.difficulty,
    )

    /** Steps in both step shapes the app's models read. */
    fun steps(q: SQuestion) = q.steps.mapIndexed { i, text ->
        mapOf("step_number" to i + 1, "step_type" to "explanation", "step_content" to text, "title" to "Step ${i + 1}",
            "content" to text, "is_key_step" to (i == q.steps.lastIndex))
    }

    fun correctText(q: SQuestion) = "${q.key}. ${q.options[q.key.uppercase()[0] - 'A']}"

    private fun practice(c: Call): MutableMap<String, Any?> =
        c.store.objects[c.param("id")]?.takeIf { it["kind"] == "practice" && it["user_id"] == c.user.id } ?: throw HttpError(404, "Practice session not found")

    private fun assessment(c: Call): MutableMap<String, Any?> =
        c.store.objects[c.param("id")]?.takeIf { it["kind"] == "assessment" && it["user_id"] == c.user.id } ?: throw HttpError(404, "Assessment not found")

    @Suppress("UNCHECKED_CAST")
    private fun <T> MutableMap<String, Any?>.list(key: String) = getValue(key) as MutableList<T>

    private fun startAssessment(c: Call, type: String, topicIds: List<String>): Any {
        val st = c.store
        val exam = st.examFor(c.user, c.str("exam_id"))
        val pool = st.seed.questions.filter { q ->
            val k = st.concepts[q.conceptId] ?: return@filter false
            exam.id in k.subject.examIds && (topicIds.isEmpty() || k.topic.id in topicIds || k.id in topicIds || k.subject.id.toString() in topicIds)
        }.let { if (c.str("shuffle_questions") == "true") it.shuffled() else it }
        if (pool.isEmpty()) throw HttpError(404, "No questions for this selection")
        val count = (c.int("question_count") ?: pool.size).coerceIn(1, pool.size)
        val id = st.nextId().toString() // numeric: the app rebases predictions only on a numeric assessment id
        st.objects[id] = mutableMapOf(
            "id" to id, "kind" to "assessment", "user_id" to c.user.id, "exam_id" to exam.id, "test_type" to type,
            "qids" to pool.take(count).map { it.id }, "answers" to mutableMapOf<String, String>(), "time_limit" to c.int("time_limit_minutes"),
            "practice_mode" to (c.str("practice_mode") == "true"), "started_ms" to st.now(), "ended_ms" to null,
        )
        return mapOf("assessment_id" to id)
    }

    /** Grades and records the assessment once; later calls see the same result. */
    private fun finish(st: Store, u: User, a: MutableMap<String, Any?>) {
        if (a["ended_ms"] != null) return
        a["ended_ms"] = st.now()
        val answers = a.getValue("answers") as Map<*, *>
        for (qid in a.list<String>("qids")) {
            val q = st.questions.getValue(qid)
            val given = answers[qid] as String? ?: continue
            st.record(u, q, q.isCorrect(given), "assessment", a["id"] as String)
        }
        val right = a.list<String>("qids").count { st.questions.getValue(it).isCorrect(answers[it] as String?) }
        a["percentage"] = right * 100f / a.list<String>("qids").size
        // The app routes a notification's link only to its tabs: /review opens the Library, whose History opens these results.
        st.notify(u, "assessment_result", "Results ready", "You scored ${right} of ${a.list<String>("qids").size}.", "/review")
    }

    fun register(s: BackendServer) {
        // Mastery practice on one concept.
        s.route("POST", "/api/mastery/practice/start") { c ->
            val st = c.store
            val concept = listOfNotNull(c.str("concept_id"), c.str("node_id")).firstNotNullOfOrNull { st.concepts[it] }
                ?: throw HttpError(404, "Concept not found")
            val q = st.pickQuestion(c.user, concept.id) ?: throw HttpError(404, "No questions for this concept yet")
            val id = st.newId("pr")
            val pass = minOf(3, st.questionsFor(concept.id).size)
            st.objects[id] = mutableMapOf(
                "id" to id, "kind" to "practice", "user_id" to c.user.id, "concept_id" to concept.id, "current" to q.id,
                "asked" to mutableListOf<String>(), "streak" to 0, "pass" to pass, "hints" to 0, "started_ms" to st.now(),
                "ended_ms" to null, "theta_start" to st.stat(c.user, concept.id).theta, "exit_reason" to null,
            )
            mapOf("session_id" to id, "status" to "active", "concept_id" to concept.id, "concept_name" to concept.name,
                "question" to practiceQuestion(q), "questions_answered" to 0, "correct_streak" to 0, "streak_to_pass" to pass,
                "mastery_level" to st.stat(c.user, concept.id).p)
        }
        s.route("POST", "/api/mastery/practice/{id}/answer") { c ->
            val st = c.store
            val p = practice(c)
            val q = st.questions[c.need("question_id")] ?: throw HttpError(404, "Question not found")
            if (p["ended_ms"] != null) throw HttpError(409, "This practice session has ended")
            val base = mapOf("correct_answer" to q.key, "explanation" to q.explanation, "solution_steps" to steps(q))
            if (q.id != p["current"]) return@route base + mapOf("duplicate" to true, "is_correct" to false, "correct_streak" to p["streak"])
            val correct = q.isCorrect(c.str("answer"))
            st.record(c.user, q, correct, "practice", p["id"] as String, ((c.int("time_taken_sec") ?: 0) * 1000L))
            p.list<String>("asked") += q.id
            p["hints"] = (p["hints"] as Int) + (c.int("hints_used") ?: 0)
            p["streak"] = if (correct) (p["streak"] as Int) + 1 else 0
            val passed = (p["streak"] as Int) >= (p["pass"] as Int)
            val asked = p.list<String>("asked")
            val rightHere = { id: String -> st.answersOf(c.user, p["id"] as String).any { it.questionId == id && it.correct } }
            val next = if (passed || asked.size >= MAX_PRACTICE_QUESTIONS) null
                else st.questionsFor(q.conceptId).sortedBy { it.id == q.id }.firstOrNull { !rightHere(it.id) } ?: st.questionsFor(q.conceptId).firstOrNull { it.id != q.id }
            if (next == null) { p["ended_ms"] = st.now(); p["exit_reason"] = if (passed) "streak_achieved" else "max_questions" } // the app reads a pass from "streak_achieved"
            p["current"] = next?.id
            base + mapOf(
                "is_correct" to correct, "duplicate" to false, "next_question" to next?.let { practiceQuestion(it) },
                "session_complete" to (next == null), "correct_streak" to p["streak"], "mastery_level" to st.stat(c.user, q.conceptId).p,
                "passed" to passed, "mode" to "main", "error_tags" to if (correct) emptyList() else listOf("concept_error"),
            )
        }
        s.route("POST", "/api/mastery/practice/{id}/hint") { c ->
            val q = c.store.questions[c.need("question_id")] ?: throw HttpError(404, "Question not found")
            val level = (c.int("hint_level") ?: 1).coerceAtLeast(1)
            val k = c.store.concepts.getValue(q.conceptId)
            val hint = q.steps.getOrNull(level - 1) ?: Words.relevant(q.stem, listOf(k.c.text), 1).first()
            mapOf("hint" to hint, "hint_level" to level, "hint_type" to if (level <= q.steps.size) "step" else "concept")
        }
        s.route("GET", "/api/mastery/practice/{id}/gap-status") { _ -> mapOf("status" to "not_found") }
        s.route("POST", "/api/mastery/practice/{id}/quit") { c ->
            val p = practice(c)
            if (p["ended_ms"] == null) { p["ended_ms"] = c.store.now(); p["exit_reason"] = "quit" }
            mapOf("ok" to true)
        }
        s.route("GET", "/api/mastery/practice/{id}/summary") { c ->
            val st = c.store
            val p = practice(c)
            val mine = st.answersOf(c.user, p["id"] as String)
            val thetaEnd = st.stat(c.user, p["concept_id"] as String).theta
            mapOf("exit_reason" to (p["exit_reason"] ?: "in_progress"),
                "stats" to mapOf("total_attempted" to mine.size, "total_correct" to mine.count { it.correct },
                    "accuracy" to if (mine.isEmpty()) 0f else mine.count { it.correct }.toFloat() / mine.size,
                    "avg_time_sec" to if (mine.isEmpty()) 0f else mine.sumOf { it.timeMs } / 1000f / mine.size, "total_hints_used" to p["hints"]),
                "mastery" to mapOf("theta_start" to p["theta_start"], "theta_end" to thetaEnd, "theta_change" to thetaEnd - (p["theta_start"] as Float)))
        }

        // Quizzes and mock exams.
        s.route("GET", "/api/practice/stats") { c ->
            val done = c.store.objects.values.filter { it["kind"] == "assessment" && it["user_id"] == c.user.id && it["ended_ms"] != null }
            val minutes = done.sumOf { ((it["ended_ms"] as Long) - (it["started_ms"] as Long)) / 60_000 }.toInt()
            mapOf("tests_completed" to done.size, "total_questions" to done.sumOf { (it["qids"] as List<*>).size },
                "average_score" to if (done.isEmpty()) 0f else done.map { it["percentage"] as Float }.average().toFloat(),
                "time_spent" to "${minutes / 60}h ${minutes % 60}m", "total_time_minutes" to minutes)
        }
        s.route("GET", "/api/practice/topics-by-subject") { c ->
            val st = c.store
            val exam = st.examFor(c.user, c.q("exam_id"))
            mapOf("subjects" to st.seed.subjects.filter { exam.id in it.examIds }.map { sub ->
                mapOf("subject" to sub.name, "subject_id" to sub.id, "topics" to sub.topics.mapIndexed { i, t ->
                    mapOf("id" to sub.id * 100 + i + 1, "name" to t.name, "key" to t.id, "concept_count" to t.concepts.size, "concept_keys" to t.concepts.map { it.id })
                })
            })
        }
        s.route("GET", "/api/practice/quiz/topics") { c ->
            val st = c.store
            val exam = st.examFor(c.user, c.q("exam_id"))
            mapOf("topics" to st.seed.subjects.filter { exam.id in it.examIds }.map { sub ->
                mapOf("subject_id" to sub.id.toString(), "subject_name" to sub.name, "topics" to sub.topics.map { t ->
                    mapOf("id" to t.id, "name" to t.name, "type" to "topic",
                        "question_count" to st.seed.questions.count { q -> t.concepts.any { it.id == q.conceptId } })
                })
            })
        }
        s.route("POST", "/api/practice/quiz/start") { c ->
            startAssessment(c, "quiz", (c.body["topic_ids"] as? kotlinx.serialization.json.JsonArray)?.mapNotNull { it.strOrNull() }.orEmpty())
        }
        s.route("POST", "/api/practice/mock-exam/start") { c -> startAssessment(c, "mock", emptyList()) }
        s.route("GET", "/api/practice/{id}") { c ->
            val st = c.store
            val a = assessment(c)
            val answers = a.getValue("answers") as Map<*, *>
            mapOf("id" to a["id"], "assessment_id" to a["id"], "test_type" to a["test_type"], "exam_name" to st.exam(a["exam_id"] as Int)?.name,
                "question_count" to a.list<String>("qids").size, "time_limit_minutes" to a["time_limit"], "practice_mode" to a["practice_mode"],
                "status" to if (a["ended_ms"] != null) "completed" else "in_progress",
                "questions" to a.list<String>("qids").map { st.questions.getValue(it) }.map { q ->
                    val k = st.concepts.getValue(q.conceptId)
                    mapOf("id" to q.id, "question_text" to q.stem, "stem" to q.stem, "text" to q.stem,
                        "options" to q.options.mapIndexed { i, o -> ('A' + i).toString() to o }.toMap(), "difficulty" to q.difficulty,
                        "topic_name" to k.topic.name, "subject_name" to k.subject.name, "subject" to k.subject.name, "answered" to (q.id in answers))
                },
                "answers" to answers)
        }
        s.route("GET", "/api/practice/{id}/time-remaining") { c ->
            val a = assessment(c)
            val limit = a["time_limit"] as Int? ?: return@route mapOf("time_remaining_seconds" to 0, "expired" to false)
            val left = (limit * 60 - (c.store.now() - (a["started_ms"] as Long)) / 1000).toInt().coerceAtLeast(0)
            mapOf("time_remaining_seconds" to left, "expired" to (left == 0))
        }
        s.route("POST", "/api/practice/{id}/answer") { c ->
            val a = assessment(c)
            if (a["ended_ms"] != null) throw HttpError(409, "This assessment has been submitted")
            val qid = c.need("question_id")
            if (qid !in a.list<String>("qids")) throw HttpError(404, "Question not in this assessment")
            @Suppress("UNCHECKED_CAST") val answers = a.getValue("answers") as MutableMap<String, String>
            answers[qid] = c.need("answer")
            val q = c.store.questions.getValue(qid)
            if (a["practice_mode"] == true) mapOf("is_correct" to q.isCorrect(c.str("answer")), "explanation" to q.explanation, "correct_answer" to q.key)
            else mapOf("is_correct" to null)
        }
        s.route("POST", "/api/practice/{id}/submit") { c ->
            finish(c.store, c.user, assessment(c))
            mapOf("ok" to true, "status" to "completed")
        }
        s.route("GET", "/api/practice/{id}/results") { c ->
            val st = c.store
            val a = assessment(c)
            finish(st, c.user, a)
            val answers = a.getValue("answers") as Map<*, *>
            val qs = a.list<String>("qids").map { st.questions.getValue(it) }
            val right = qs.count { it.isCorrect(answers[it.id] as String?) }
            val wrong = qs.count { answers[it.id] != null } - right
            val pct = right * 100f / qs.size
            mapOf("assessment_id" to a["id"], "score" to (right * 4 - wrong).toFloat(), "max_score" to qs.size * 4f, "percentage" to Store.r1(pct),
                "passed" to (pct >= 50f), "total_questions" to qs.size, "correct_count" to right, "incorrect_count" to wrong,
                "unanswered_count" to qs.size - right - wrong,
                "time_spent_minutes" to Store.r1(((a["ended_ms"] as Long) - (a["started_ms"] as Long)) / 60_000f),
                "questions" to qs.mapIndexed { i, q ->
                    val k = st.concepts.getValue(q.conceptId)
                    mapOf("id" to i + 1, "question_text" to q.stem, "stem" to q.stem, "text" to q.stem,
                        "options" to q.options.mapIndexed { j, o -> ('A' + j).toString() to o }.toMap(), "user_answer" to answers[q.id],
                        "correct_answer" to q.key, "is_correct" to answers[q.id]?.let { q.isCorrect(it as String) }, "explanation" to q.explanation,
                        "topic" to k.topic.id, "topic_name" to k.topic.name, "solution_steps" to steps(q))
                },
                "performance_by_topic" to qs.groupBy { st.concepts.getValue(it.conceptId).topic.name }.mapValues { (_, list) ->
                    val ok = list.count { it.isCorrect(answers[it.id] as String?) }
                    mapOf("total" to list.size, "correct" to ok, "percentage" to Store.r1(ok * 100f / list.size))
                })
        }
    }
}
