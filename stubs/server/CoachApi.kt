// Stand-in for the backend's coaching service: score projection and gaps, the student model,
// evidence ingest, the diagnostic, daily rank-flip challenges, tutoring sessions (create, fetch,
// history, replay, review), the daily brief, spaced-repetition cards and the voice-session
// control calls. Numbers come from recorded answers; the tutor's words come from the seed texts.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlin.math.ln

/**
 * Serves coaching, tutoring, spaced-repetition and voice routes on a BackendServer, each working
 * from the calling user's records in the Store. Sessions, diagnostics and challenges sit in the
 * Store's shared objects map, told apart by "kind" and matched on "user_id"; answers, flips,
 * cards, evidence ids and memory flags sit on the User. A diagnostic is started, answered in its
 * stored question order (any other question gets a 409), then completed. A rank flip's answer is
 * recorded before completion, which leaves that answer's sourceId out to measure the mastery
 * change; a challenge needs a completed flip's result id.
 */
object CoachApi {
    private val requiredTheta = ln(Store.REQUIRED_P / (1 - Store.REQUIRED_P))

    fun dueCards(st: Store, u: User) = u.srs.values.filter { it.due <= st.now() }.sortedBy { it.due }

    fun cardJson(u: User, st: Store, card: SrsState): Map<String, Any?> {
        val k = st.concepts.getValue(card.conceptId)
        return mapOf("id" to card.cardId, "student_id" to u.id, "concept_id" to k.id, "card_type" to "concept_recall",
            "front_md" to "What do you remember about ${k.name}?", "back_md" to Words.sentences(k.c.text).take(2).joinToString(" "),
            "interval_days" to card.interval, "repetitions" to card.repetitions, "lapses" to card.lapses,
            "stability" to card.stability, "difficulty" to card.difficulty, "next_review" to st.iso(card.due))
    }

    fun choices(q: SQuestion) = q.options.mapIndexed { i, o -> mapOf("id" to ('A' + i).toString(), "label" to ('A' + i).toString(), "text_md" to o) }
    fun flipQuestion(q: SQuestion) = mapOf("question_id" to q.id, "stem_md" to q.stem, "choices" to choices(q), "difficulty" to q.difficulty)

    fun coach(c: Call, id: String = c.param("id")): MutableMap<String, Any?> =
        c.store.objects[id]?.takeIf { it["kind"] == "coach" && it["user_id"] == c.user.id } ?: throw HttpError(404, "Session not found")

    /**
     * A tutoring session on [conceptId] (or the goal's weakest concept); reuses an open one unless [forceNew].
     * The practice screens send a concept's id or name, a topic's name or a subject's name: a topic or subject
     * starts on its weakest concept.
     */
    fun createSession(c: Call, goalId: Int?, conceptId: String?, forceNew: Boolean): MutableMap<String, Any?> {
        val st = c.store
        val u = c.user
        val g = st.goalOrThrow(u, goalId)
        val concept = conceptId?.takeIf { it.isNotBlank() && it != "auto" }?.let { key ->
            st.concepts[key] ?: st.weakest(u, g.examId).plus(st.concepts.values).firstOrNull { k ->
                listOf(k.name, k.topic.name, k.topic.id, k.subject.name).any { it.equals(key, ignoreCase = true) }
            } ?: throw HttpError(404, "Concept not found")
        } ?: st.weakest(u, g.examId).first()
        if (!forceNew) st.objects.values.firstOrNull { it["kind"] == "coach" && it["user_id"] == u.id && it["ended_ms"] == null && it["concept_id"] == concept.id }
            ?.let { return it }
        val id = st.newId("cs")
        return mutableMapOf<String, Any?>(
            "id" to id, "kind" to "coach", "user_id" to u.id, "goal_id" to g.id, "concept_id" to concept.id, "started_ms" to st.now(),
            "ended_ms" to null, "turns" to 0, "transcript" to mutableListOf<Map<String, Any?>>(), "checks" to mutableListOf<Map<String, Any?>>(),
            "theta_before" to st.stat(u, concept.id).theta,
        ).also { st.objects[id] = it }
    }

    fun studentModel(st: Store, u: User, g: GoalRec): Map<String, Any?> {
        val exam = st.exam(g.examId)!!
        val cs = st.examConcepts(exam.id)
        val proj = st.projection(u, exam.id)
        @Suppress("UNCHECKED_CAST") val bySubject = proj["by_subject"] as Map<String, Map<String, Any?>>
        return mapOf(
            "student_id" to u.id, "goal_id" to g.id, "exam_id" to exam.id, "target_date" to g.targetDate, "target_score" to g.targetScore,
            "concept_states" to cs.associate { k ->
                val s = st.stat(u, k.id)
                val mine = u.answers.filter { it.conceptId == k.id }
                k.id to mapOf("concept_id" to k.id, "concept_name" to k.name, "subject" to k.subject.name, "theta" to Store.r3(s.theta),
                    "sigma" to Store.r3(s.sigma), "last_seen_at" to s.lastAt?.let { st.iso(it) },
                    "average_time_per_question_ms" to if (mine.isEmpty()) 0L else mine.sumOf { it.timeMs } / mine.size,
                    "marks_at_stake" to k.c.marks * (1 - s.p), "required_theta" to Store.r3(requiredTheta),
                    "mastery_status" to s.level.uppercase(), "attempts" to s.attempts, "correct_count" to s.correct)
            },
            "subject_aggregates" to cs.groupBy { it.subject }.map { (sub, list) ->
                val ss = list.map { st.stat(u, it.id) }
                sub.name to mapOf("subject" to sub.name, "aggregate_theta" to Store.r3(ss.map { it.theta }.average().toFloat()),
                    "aggregate_sigma" to Store.r3(ss.map { it.sigma }.average().toFloat()), "projected_marks" to bySubject[sub.name]?.get("projected"),
                    "ceiling_marks" to bySubject[sub.name]?.get("ceiling"), "concepts_mastered" to ss.count { it.mastered }, "concepts_total" to list.size)
            }.toMap(),
            "daily_rank_flip_history" to u.flips.map { it.filterKeys { k -> k in setOf("id", "concept_id", "flip_date", "outcome", "streak_after") } },
            "last_diagnostic_at" to u.answers.lastOrNull { it.source == "diagnostic" }?.let { st.iso(it.at) },
            "last_mock_at" to u.answers.lastOrNull { it.source == "assessment" }?.let { st.iso(it.at) },
            "model_version" to 1, "last_updated_at" to st.iso(u.answers.maxOfOrNull { it.at } ?: st.now()),
            "global_traits" to globalTraits(st, u),
        )
    }

    /**
     * Speed percentile: the share of all learners' timed answers slower than the learner's mean time (ties count
     * half). Stamina: the smoothed accuracy of the later half of each sitting over that of its first half.
     * Consistency: the variance of the sittings' accuracies.
     */
    private fun globalTraits(st: Store, u: User): Map<String, Any?> {
        val all = st.users.flatMap { it.answers }.map { it.timeMs }.filter { it > 0 }
        val mean = u.answers.map { it.timeMs }.filter { it > 0 }.average()
        val speed = if (mean.isNaN()) 50f else 100f * all.sumOf { if (it > mean) 1.0 else if (it.toDouble() == mean) 0.5 else 0.0 }.toFloat() / all.size
        val sittings = u.answers.groupBy { it.sourceId }.values.filter { it.size >= 2 }
        fun acc(a: List<Answer>) = (a.count { it.correct } + 1f) / (a.size + 2f)
        val stamina = acc(sittings.flatMap { it.drop(it.size / 2) }) / acc(sittings.flatMap { it.take(it.size / 2) })
        val rates = sittings.map { a -> a.count { it.correct }.toFloat() / a.size }
        val variance = if (rates.isEmpty()) 0f else rates.map { (it - rates.average()).let { d -> d * d } }.average().toFloat()
        return mapOf("speed_percentile" to Store.r1(speed), "stamina" to Store.r3(stamina), "consistency_variance" to Store.r3(variance))
    }

    /** Days in a row ending today with a correct daily flip. */
    private fun flipStreak(st: Store, u: User): Int {
        val days = u.flips.filter { (it["outcome"] as String?).equals("correct", ignoreCase = true) }.map { it["flip_date"] as String }.toSet()
        var n = 0
        var d = st.today()
        while (d.toString() in days) { n++; d = d.minusDays(1) }
        return n
    }

    /** Questions answered wrong, one entry each; resolved once answered right later. */
    fun mistakes(st: Store, u: User) = u.answers.filter { !it.correct && it.questionId.isNotEmpty() }.groupBy { it.questionId }.map { (qid, wrong) ->
        val q = st.questions.getValue(qid)
        mapOf("misconception_key" to qid, "description" to "${q.stem} The answer is ${PracticeApi.correctText(q)}: ${q.explanation}",
            "occurrence_count" to wrong.size, "last_seen_at" to st.iso(wrong.maxOf { it.at }), "concept_id" to q.conceptId,
            "resolved" to u.answers.any { it.questionId == qid && it.correct && it.at > wrong.maxOf { w -> w.at } })
    }

    /** What the tutor remembers: one unit per practised concept, with the learner's hide/delete/correct flags applied. */
    fun memoryUnits(st: Store, u: User) = u.answers.groupBy { it.conceptId }.mapNotNull { (cid, list) ->
        val id = "mu-$cid"
        val flags = u.memory[id].orEmpty()
        if ("delete" in flags) return@mapNotNull null
        val k = st.concepts.getValue(cid)
        mapOf("unit_id" to id, "category" to "progress", "content_summary" to "${k.name}: ${list.count { it.correct }} of ${list.size} answers right",
            "learned_at" to st.iso(list.minOf { it.at }), "helps_by" to "Picks what to review next",
            "hidden_from_tutor" to ("hide" in flags), "correction_pending" to ("mark_incorrect" in flags), "is_meta_goal" to false)
    }

    private fun pcmTone(seconds: Float, hz: Double): ByteArray {
        val n = (24_000 * seconds).toInt()
        val out = ByteArray(n * 2)
        for (i in 0 until n) {
            val fade = minOf(1.0, minOf(i, n - i) / 1200.0)
            val v = (Math.sin(2 * Math.PI * hz * i / 24_000) * 6000 * fade).toInt()
            out[2 * i] = (v and 0xFF).toByte()
            out[2 * i + 1] = (v shr 8 and 0xFF).toByte()
        }
        return out
    }

    /** 16-bit mono 24 kHz PCM in a WAV container. */
    fun wav(pcm: ByteArray): ByteArray {
        val b = java.nio.ByteBuffer.allocate(44 + pcm.size).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(24_000).putInt(48_000).putShort(2).putShort(16).put("data".toByteArray()).putInt(pcm.size).put(pcm)
        return b.array()
    }

    /** Speech stand-in: a short tone whose length follows the text (about 60 ms a word, at most 3 s, at 1x), spoken at [speed]. */
    fun speech(text: String, turn: Int = 0, speed: Float = 1f): ByteArray =
        pcmTone((text.split(Regex("\\s+")).size * 0.06f).coerceIn(0.2f, 3f) / speed, 330.0 + 40 * (turn % 5))

    fun register(s: BackendServer) {
        fun goal(c: Call) = c.store.goalOrThrow(c.user, c.q("goal_id")?.toIntOrNull() ?: c.int("goal_id"))

        // Score projection.
        s.route("GET", "/api/coaching/score-projection") { c -> c.store.projection(c.user, goal(c).examId) }
        s.route("GET", "/api/coaching/score-projection/gaps") { c ->
            val st = c.store
            val exam = goal(c).examId
            mapOf("gaps" to st.examConcepts(exam).map { it to st.stat(c.user, it.id) }.filter { (_, s) -> s.p < Store.REQUIRED_P }
                .sortedByDescending { (k, s) -> k.c.marks * (Store.REQUIRED_P - s.p) }.take(c.q("top_n")?.toIntOrNull() ?: 5)
                .map { (k, s) ->
                    mapOf("concept_id" to k.id, "concept_name" to k.name, "subject" to k.subject.name, "current_theta" to Store.r3(s.share),
                        "required_theta" to Store.r3(Store.REQUIRED_P), "marks_at_stake" to Store.r1(k.c.marks * (1 - s.p)), "estimated_minutes" to 20,
                        "evidence" to listOf(mapOf("attempts" to s.attempts, "correct" to s.correct)))
                })
        }
        s.route("POST", "/api/coaching/score-projection/whatif") { c ->
            val ids = (c.body["close_gaps_on_concepts"] as? JsonArray)?.mapNotNull { it.strOrNull() }.orEmpty().toSet()
            c.store.projection(c.user, goal(c).examId, assume = ids)
        }
        // Tutor policy: the next step for a trigger (a wrong answer …), decided from the learner's record on the concept.
        s.route("POST", "/api/coaching/tutor-policy/decide") { c ->
            val st = c.store
            val g = goal(c)
            val k = st.concepts[(c.body["trigger"] as? JsonObject)?.s("concept_id")]
            val s0 = k?.let { st.stat(c.user, it.id) }
            val next = st.weakest(c.user, g.examId).firstOrNull { it.id != k?.id && !st.stat(c.user, it.id).mastered }
            val (action, why) = when {
                k == null && c.user.answers.isEmpty() -> mapOf("type" to "RUN_DIAGNOSTIC") to "No answers yet: a short diagnostic finds where to start."
                k == null -> mapOf("type" to "DRILL", "concept_id" to next?.id, "question_count" to 3) to "Practise the weakest concept${next?.let { ", ${it.name}" } ?: ""}."
                s0!!.mastered -> mapOf("type" to "MOVE_ON", "concept_id" to k.id, "next_concept_id" to next?.id) to "${k.name} is mastered (${s0.correct} of ${s0.attempts} right)."
                s0.attempts >= 3 && s0.p < 0.4f -> mapOf("type" to "EXPLAIN", "concept_id" to k.id, "depth" to "foundational", "style" to "worked_example") to
                    "${s0.correct} of ${s0.attempts} right on ${k.name}: go over it again with a worked example."
                else -> mapOf("type" to "DRILL", "concept_id" to k.id, "question_count" to st.questionsFor(k.id).size.coerceAtLeast(1),
                    "target_theta" to Store.r3(ln(Store.REQUIRED_P / (1 - Store.REQUIRED_P)))) to "${s0.correct} of ${s0.attempts} right on ${k.name}: a few more questions."
            }
            mapOf("action" to action, "rationale" to why)
        }
        s.route("POST", "/api/coaching/score-projection/rebase") { c ->
            val st = c.store
            val a = st.objects[c.need("assessment_id")]?.takeIf { it["kind"] == "assessment" && it["user_id"] == c.user.id }
                ?: throw HttpError(404, "Assessment not found")
            val exam = a["exam_id"] as Int
            val before = st.projection(c.user, exam, skipSource = a["id"] as String)
            val after = st.projection(c.user, exam)
            mapOf("previous" to before, "new" to after, "delta" to Store.r1((after["projected"] as Float) - (before["projected"] as Float)))
        }

        // Student model and evidence.
        s.route("GET", "/api/coaching/student-model") { c -> studentModel(c.store, c.user, goal(c)) }
        s.route("POST", "/api/coaching/student-model/recompute") { c -> studentModel(c.store, c.user, goal(c)) }
        s.route("POST", "/api/coaching/student-model/events") { c ->
            val st = c.store
            val accepted = mutableListOf<String>()
            var rejected = 0
            var duplicates = 0
            for (e in (c.body["events"] as? JsonArray).orEmpty()) {
                val o = e as? JsonObject
                val id = o?.s("id")
                val concept = st.concepts[o?.s("concept_id")]
                when {
                    id == null || concept == null -> rejected++
                    !c.user.evidenceIds.add(id) -> duplicates++
                    else -> {
                        // An event on a question reports an answer that was graded and recorded when it was given: it counts once.
                        val q = st.questions[o.s("question_id")] ?: SQuestion("", concept.id, "", emptyList(), "A")
                        if (q.id.isEmpty() || c.user.answers.none { it.questionId == q.id })
                            st.record(c.user, q, o.s("outcome").equals("correct", ignoreCase = true), "evidence", id, o["time_spent_ms"].intOrNull()?.toLong() ?: 0)
                        accepted += id
                    }
                }
            }
            mapOf("accepted" to accepted.size, "rejected" to rejected, "duplicates" to duplicates,
                "should_refresh_model" to accepted.isNotEmpty(), "accepted_ids" to accepted)
        }

        // Diagnostic: one question per concept in scope.
        s.route("POST", "/api/coaching/diagnostic/start") { c ->
            val st = c.store
            val g = goal(c)
            val scope = c.body["scope"] as? JsonObject
            val topics = (scope?.get("topic_ids") as? JsonArray)?.mapNotNull { it.strOrNull() }.orEmpty()
            val qs = st.examConcepts(g.examId).filter { k ->
                (scope?.s("subject") == null || k.subject.name.equals(scope.s("subject"), true)) && (topics.isEmpty() || k.topic.id in topics || k.id in topics)
            }.mapNotNull { st.questionsFor(it.id).firstOrNull() }
            if (qs.isEmpty()) throw HttpError(404, "No questions in this scope")
            val id = st.newId("dg")
            st.objects[id] = mutableMapOf("id" to id, "kind" to "diagnostic", "user_id" to c.user.id, "goal_id" to g.id,
                "qids" to qs.map { it.id }, "done" to 0)
            mapOf("session_id" to id, "first_question" to flipQuestion(qs.first()), "estimated_questions" to qs.size)
        }
        s.route("POST", "/api/coaching/diagnostic/answer") { c ->
            val st = c.store
            val d = st.objects[c.need("session_id")]?.takeIf { it["kind"] == "diagnostic" && it["user_id"] == c.user.id }
                ?: throw HttpError(404, "Diagnostic not found")
            @Suppress("UNCHECKED_CAST") val qids = d["qids"] as List<String>
            val done = d["done"] as Int
            val q = st.questions[c.need("question_id")]?.takeIf { qids.getOrNull(done) == it.id } ?: throw HttpError(409, "Not the current question")
            st.record(c.user, q, q.isCorrect(c.str("answer")), "diagnostic", d["id"] as String, c.int("time_spent_ms")?.toLong() ?: 0)
            d["done"] = done + 1
            mapOf("next_question" to qids.getOrNull(done + 1)?.let { flipQuestion(st.questions.getValue(it)) },
                "questions_completed" to done + 1, "questions_remaining_estimate" to qids.size - done - 1)
        }
        s.route("POST", "/api/coaching/diagnostic/complete") { c ->
            val st = c.store
            val d = st.objects[c.need("session_id")]?.takeIf { it["kind"] == "diagnostic" && it["user_id"] == c.user.id }
                ?: throw HttpError(404, "Diagnostic not found")
            val g = st.goalOrThrow(c.user, d["goal_id"] as Int)
            val mine = st.answersOf(c.user, d["id"] as String)
            val mover = mine.maxByOrNull { st.concepts.getValue(it.conceptId).c.marks * (if (it.correct) 1 else 0) }
            mapOf("updated_concept_count" to mine.map { it.conceptId }.distinct().size,
                "projection_delta" to st.expectedDelta(c.user, g.examId, mine.map { it.conceptId }, d["id"] as String),
                "biggest_mover" to mover?.let { st.concepts.getValue(it.conceptId).name })
        }

        // Daily rank flip and challenges.
        s.route("GET", "/api/coaching/rank-flip/today") { c ->
            val st = c.store
            // One flip a day: the app shows a 409 as "already done today".
            if (c.user.flips.any { it["flip_date"] == st.today().toString() }) throw HttpError(409, "Today's Rank Flip is done. Come back tomorrow.", "ALREADY_DONE_TODAY")
            val g = goal(c)
            val k = st.weakest(c.user, g.examId).first { st.questionsFor(it.id).isNotEmpty() }
            val s0 = st.stat(c.user, k.id)
            mapOf("concept_id" to k.id, "concept_name" to k.name, "subject" to k.subject.name, "marks_at_stake" to Store.r1(k.c.marks * (1 - s0.p)),
                "why_evidence" to listOf(mapOf("type" to "marks", "description" to "Worth ${k.c.marks.toInt()} marks in ${st.exam(g.examId)!!.name}"),
                    mapOf("type" to "history", "description" to if (s0.attempts == 0) "Not practised yet" else "${s0.correct} of ${s0.attempts} right so far")),
                "streak" to flipStreak(st, c.user), "question" to flipQuestion(st.pickQuestion(c.user, k.id)!!))
        }
        s.route("POST", "/api/coaching/rank-flip/answer") { c ->
            val st = c.store
            val q = st.questions[c.need("question_id")] ?: throw HttpError(404, "Question not found")
            val ok = q.isCorrect(c.str("answer"))
            val id = st.newId("ev")
            st.record(c.user, q, ok, "rank_flip", id, c.int("time_spent_ms")?.toLong() ?: 0)
            c.user.evidenceIds += id // the app's evidence event for this answer carries this id: the answer is recorded once
            mapOf("is_correct" to ok, "error_tag" to if (ok) "NONE" else "CONCEPT_ERROR", "correct_answer" to q.key,
                "explanation" to q.explanation, "evidence_event_id" to id)
        }
        s.route("POST", "/api/coaching/rank-flip/evaluate-explanation") { c ->
            val k = c.store.concepts[c.need("concept_id")] ?: throw HttpError(404, "Concept not found")
            val said = c.str("transcript") ?: ""
            val matched = Words.overlap(said, k.c.text).sorted()
            val missing = k.c.micro.filter { Words.overlap(said, it).isEmpty() }
            val ok = matched.size >= 3 || (k.c.micro.isNotEmpty() && missing.size < k.c.micro.size)
            mapOf("contains_key_idea" to ok, "matched_terms" to matched, "missing_concepts" to missing,
                "encouragement_text" to if (ok) "Good: you used ${matched.take(3).joinToString(", ")}." else "Try again, and mention ${missing.firstOrNull() ?: k.name}.")
        }
        s.route("POST", "/api/coaching/rank-flip/complete") { c ->
            val st = c.store
            val k = st.concepts[c.need("concept_id")] ?: throw HttpError(404, "Concept not found")
            // The flip's own answer (rank-flip/answer) is what moved mastery and the projection.
            val answer = c.user.answers.lastOrNull { it.source == "rank_flip" && it.questionId == c.str("question_id") }
            val before = st.stat(c.user, k.id, skipSource = answer?.sourceId)
            val exam = c.user.goals.lastOrNull()?.examId
            val id = st.newId("flip")
            c.user.flips.removeIf { it["flip_date"] == st.today().toString() }
            c.user.flips += mapOf("id" to id, "concept_id" to k.id, "flip_date" to st.today().toString(), "outcome" to (c.str("outcome") ?: "incorrect"),
                "question_id" to c.str("question_id"))
            val streak = flipStreak(st, c.user)
            c.user.flips[c.user.flips.lastIndex] = c.user.flips.last() + mapOf("streak_after" to streak)
            mapOf("result_id" to id, "streak" to streak, "mastery_delta" to Store.r3(st.stat(c.user, k.id).p - before.p),
                "projection_delta" to if (answer == null || exam == null) null else st.expectedDelta(c.user, exam, listOf(k.id), answer.sourceId), "share_card_url" to "${"/api/coaching/rank-flip/share-card"}?concept_name=${k.name.replace(" ", "+")}&streak=$streak")
        }
        // The share card that rank-flip/complete links to: the concept and the streak drawn on a PNG.
        s.route("GET", "/api/coaching/rank-flip/share-card", auth = false) { c ->
            val img = java.awt.image.BufferedImage(600, 315, java.awt.image.BufferedImage.TYPE_INT_RGB)
            img.createGraphics().apply {
                color = java.awt.Color(0x1E, 0x3A, 0x8A); fillRect(0, 0, 600, 315)
                color = java.awt.Color.WHITE
                font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 30); drawString(c.q("concept_name") ?: "Rank Flip", 40, 140)
                font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 24); drawString("Streak: ${c.q("streak")?.toIntOrNull() ?: 0} days", 40, 190)
                dispose()
            }
            Reply(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray(), "image/png")
        }
        s.route("POST", "/api/coaching/rank-flip/challenge") { c ->
            val st = c.store
            val flip = c.user.flips.firstOrNull { it["id"] == c.need("result_id") } ?: throw HttpError(404, "Result not found")
            val id = st.newId("ch")
            val token = st.secret().take(12)
            val expires = st.iso(st.now() + 7 * 86_400_000L)
            st.objects[id] = mutableMapOf("id" to id, "kind" to "challenge", "sender_id" to c.user.id, "sender_name" to c.user.name,
                "concept_id" to flip["concept_id"], "question_id" to (flip["question_id"] ?: st.questionsFor(flip["concept_id"] as String).first().id),
                "expires_at" to expires, "accepted_by" to mutableListOf<Int>())
            mapOf("challenge_id" to id, "share_token" to token, "share_url" to "https://studyapp.example/c/$id",
                "deep_link" to "beltedex://challenge/$id", "expires_at" to expires)
        }
        fun challenge(c: Call) = c.store.objects[c.param("id")]?.takeIf { it["kind"] == "challenge" } ?: throw HttpError(404, "Challenge not found")
        s.route("POST", "/api/coaching/rank-flip/challenge/{id}/accept") { c ->
            val ch = challenge(c)
            @Suppress("UNCHECKED_CAST") val accepted = ch["accepted_by"] as MutableList<Int>
            accepted += c.user.id
            mapOf("ok" to true, "challenge_id" to ch["id"], "accepted" to true, "status" to "accepted", "concept_id" to ch["concept_id"])
        }
        s.route("GET", "/api/coaching/rank-flip/challenge/{id}") { c ->
            val ch = challenge(c)
            val k = c.store.concepts.getValue(ch["concept_id"] as String)
            mapOf("challenge_id" to ch["id"], "sender_id" to ch["sender_id"], "sender_name" to ch["sender_name"], "concept_id" to k.id,
                "concept_name" to k.name, "question" to flipQuestion(c.store.questions.getValue(ch["question_id"] as String)), "expires_at" to ch["expires_at"])
        }
        s.route("GET", "/api/coaching/challenges/today") { c ->
            val st = c.store
            val g = goal(c)
            val k = st.weakest(c.user, g.examId).first()
            val s0 = st.stat(c.user, k.id)
            val state = when { c.user.answers.isEmpty() -> "onboarding"; s0.attempts == 0 -> "explore"; else -> "repair" }
            mapOf("coaching_state" to state, "challenge" to mapOf("id" to "daily-${st.today()}-${k.id}", "type" to "practice",
                "title" to "Today: ${k.name}", "description" to Words.sentences(k.c.text).first(), "estimated_minutes" to 10,
                "coaching_objective" to if (s0.attempts == 0) "Learn ${k.name}" else "Get ${k.name} to mastery",
                "payload" to mapOf("concept_id" to k.id, "question_ids" to st.questionsFor(k.id).map { it.id })))
        }

        // Tutoring sessions.
        s.route("POST", "/api/coach/session") { c ->
            val o = createSession(c, c.int("goal_id"), c.str("concept_id"), c.str("force_new") == "true")
            val k = c.store.concepts.getValue(o["concept_id"] as String)
            mapOf("id" to o["id"], "session_id" to o["id"], "concept_name" to k.name, "tu_id" to "${k.id}-m1", "current_concept_id" to k.id)
        }
        s.route("POST", "/api/v2/voice/session") { c ->
            val seed = c.body["seed_question"] as? JsonObject
            val seedConcept = seed?.s("text")?.let { Words.bestConcept(c.store, it)?.id }
            val o = createSession(c, c.int("goal_id"), seedConcept ?: c.str("concept_id"), c.str("force_new") == "true" || seed != null)
            seed?.s("text")?.let { o["seed_text"] = it }
            val k = c.store.concepts.getValue(o["concept_id"] as String)
            mapOf("session_id" to o["id"], "concept_name" to k.name, "concept_id" to k.id, "action" to "start",
                "exam_slug" to c.store.exam(c.store.goalOrThrow(c.user, o["goal_id"] as Int).examId)?.code, "plan_cursor" to 0, "seeded" to (seed != null))
        }
        s.route("GET", "/api/v2/voice/session/active") { c ->
            val st = c.store
            // A lesson under way: taught at least one turn and not ended (a session only created is not yet live).
            val o = st.objects.values.filter { it["kind"] == "coach" && it["user_id"] == c.user.id && it["ended_ms"] == null && it["turns"] as Int > 0 }
                .maxByOrNull { it["started_ms"] as Long }
            mapOf("active" to o?.let {
                val k = st.concepts.getValue(it["concept_id"] as String)
                mapOf("session_id" to it["id"], "exam_slug" to st.exam(st.goal(c.user, it["goal_id"] as Int)?.examId)?.code, "plan_cursor" to 0,
                    "turn_counter" to it["turns"], "concept_id" to k.id, "concept_name" to k.name, "goal_count" to c.user.goals.size,
                    "created_at" to st.iso(it["started_ms"] as Long), "last_seen_at" to st.iso((it["seen_ms"] ?: it["started_ms"]) as Long))
            })
        }
        s.route("GET", "/api/coach/session/{id}") { c ->
            val o = coach(c)
            val k = c.store.concepts.getValue(o["concept_id"] as String)
            mapOf("id" to o["id"], "current_concept_id" to k.id, "concept_name" to k.name, "tu_id" to "${k.id}-m1", "subject_id" to k.subject.id.toString(),
                "turn" to o["turns"], "stopped" to (o["ended_ms"] != null))
        }
        s.route("GET", "/api/coach/session/{id}/replay") { c ->
            val o = coach(c)
            @Suppress("UNCHECKED_CAST") val t = o["transcript"] as List<Map<String, Any?>>
            mapOf("session_id" to o["id"], "messages" to t.map {
                mapOf("role" to if (it["speaker"] == "tutor") "assistant" else "user", "content" to it["text"], "created_at" to it["ts"],
                    "timestamp" to java.time.Instant.parse(it["ts"] as String).toEpochMilli()) // epoch ms: ReplayMessage.timestamp is a Long
            })
        }
        s.route("GET", "/api/coach/sessions/history") { c ->
            mapOf("sessions" to LearningApi.recentSessions(c.store, c.user, c.q("limit")?.toIntOrNull() ?: 20))
        }
        s.route("GET", "/api/coach/sessions/{id}/review") { c ->
            val st = c.store
            val o = coach(c)
            val k = st.concepts.getValue(o["concept_id"] as String)
            @Suppress("UNCHECKED_CAST") val t = o["transcript"] as List<Map<String, Any?>>
            @Suppress("UNCHECKED_CAST") val checks = o["checks"] as List<Map<String, Any?>>
            val s1 = st.stat(c.user, k.id)
            val mine = st.answersOf(c.user, o["id"] as String)
            val started = o["started_ms"] as Long
            val ended = o["ended_ms"] as Long?
            // Questions missed in this session; resolved once answered right after the last miss.
            val missed = mine.filter { !it.correct }.groupBy { it.questionId }.map { (q, wrong) ->
                val sq = st.questions.getValue(q)
                mapOf("key" to q, "description" to "${sq.stem} The answer is ${PracticeApi.correctText(sq)}.", "count" to wrong.size,
                    "new_in_session" to c.user.answers.none { it.questionId == q && !it.correct && it.at < started },
                    "resolved" to c.user.answers.any { it.questionId == q && it.correct && it.at > wrong.maxOf { w -> w.at } })
            }
            mapOf(
                "session" to mapOf("id" to o["id"], "concept_id" to k.id, "concept_name" to k.name, "status" to if (ended != null) "completed" else "active",
                    "started_at" to st.iso(started), "ended_at" to (ended?.let { st.iso(it) } ?: ""), "duration_min" to (((ended ?: st.now()) - started) / 60_000).toInt(),
                    "turn" to o["turns"], "stopped" to (o["stop_reason"] == "stopped"), "source" to "voice_v2", "goal_id" to o["goal_id"], "subject" to k.subject.name),
                "stats" to mapOf("checks_total" to checks.size, "checks_correct" to checks.count { it["is_correct"] == true },
                    "accuracy_pct" to if (checks.isEmpty()) 0f else Store.r1(checks.count { it["is_correct"] == true } * 100f / checks.size),
                    "misconceptions_active" to missed.count { it["resolved"] == false }, "theta_before" to o["theta_before"], "theta_after" to Store.r3(s1.theta)),
                "coverage" to k.c.micro.take(maxOf(1, o["turns"] as Int)).mapIndexed { i, m -> mapOf("slice_id" to "${k.id}-m${i + 1}", "slice_title" to m, "taught_at" to st.iso(started)) },
                "checks" to checks, "transcript" to t, "misconceptions" to missed,
                "questions" to checks.map { mapOf("seq" to it["seq"], "is_correct" to it["is_correct"], "prompt" to it["context"], "feedback" to it["feedback"], "created_at" to it["created_at"]) },
                "notes" to listOf(mapOf("concept_id" to k.id, "mc_name" to k.name, "lines" to Words.sentences(k.c.text).map { mapOf("text" to it, "cls" to "note") })),
                "mastery" to listOf(mapOf("concept_id" to k.id, "concept_name" to k.name, "theta_before" to o["theta_before"], "theta_after" to Store.r3(s1.theta),
                    "theta_now" to Store.r3(s1.theta), "theta_delta" to Store.r3(s1.theta - (o["theta_before"] as Float)), "benchmark_met" to s1.mastered,
                    "attempts" to mine.size, "correct" to mine.count { it.correct })),
                "replay_available" to t.isNotEmpty(), "ai_review" to o["ai_review"], "ai_review_recommended" to t.isNotEmpty(), "is_empty" to t.isEmpty(),
            )
        }
        s.route("GET", "/api/coach/daily-brief") { c ->
            val st = c.store
            val u = c.user
            val g = goal(c)
            val exam = st.exam(g.examId)!!
            val proj = st.projection(u, exam.id)
            val focus = st.weakest(u, exam.id).first()
            val days = (g.targetDate ?: exam.examDate)?.let { runCatching { java.time.LocalDate.parse(it.take(10)).toEpochDay() - st.today().toEpochDay() }.getOrNull() }?.toInt() ?: -1
            val items = LearningApi.schedule(st, u, g).filter { !it.done }.take(3)
            mapOf("greeting_text" to "Hello ${u.name}", "spoken_brief_text" to "Hello ${u.name}. Today, let's work on ${focus.name}." +
                    (if (days >= 0) " $days days to ${exam.name}." else ""),
                "plan_items" to items.map { e -> mapOf("type" to if (e.review) "review" else "learn", "concept_id" to e.concept.id,
                    "concept_name" to e.concept.name, "est_minutes" to 15, "status" to "pending") },
                "focus_concept_id" to focus.id, "days_until_exam" to days, "current_score" to proj["current"],
                "target_score" to (g.targetScore?.toFloat() ?: 0f), "streak_days" to st.streak(u).first)
        }
        s.route("GET", "/api/coach/srs/due") { c ->
            mapOf("cards" to dueCards(c.store, c.user).take(c.q("limit")?.toIntOrNull() ?: 20).map { cardJson(c.user, c.store, it) })
        }
        s.route("POST", "/api/coach/srs/grade") { c ->
            val st = c.store
            val id = c.need("card_id").toDoubleOrNull()?.toLong()
            val card = c.user.srs.values.firstOrNull { it.cardId == id } ?: throw HttpError(404, "Card not found")
            // rating 1 (again) … 4 (easy), or its name
            val r = when (val v = c.need("rating").lowercase()) { "again" -> 1; "hard" -> 2; "good" -> 3; "easy" -> 4; else -> v.toDoubleOrNull()?.toInt() ?: 3 }
            if (r <= 1) { card.lapses++; card.repetitions = 0; card.interval = 1f } else {
                card.repetitions++
                card.interval = if (card.repetitions == 1) 1f else card.interval * (1.3f + 0.4f * (r - 2))
            }
            card.difficulty = (card.difficulty + 0.1f * (3 - r)).coerceIn(0.1f, 1f)
            card.stability = card.interval
            card.due = st.now() + (card.interval * 86_400_000L).toLong()
            mapOf("card_id" to card.cardId, "interval_days" to Store.r3(card.interval), "next_review" to st.iso(card.due), "stability" to card.stability,
                "difficulty" to Store.r3(card.difficulty), "repetitions" to card.repetitions, "lapses" to card.lapses)
        }
        s.route("POST", "/api/coach/voice/tts-stream") { c -> Reply(200, speech(c.need("text")), "audio/pcm") }
        // No MP3 encoder here: the tone goes out as WAV, which the player recognises by its header.
        s.route("POST", "/api/coach/voice/tts") { c -> Reply(200, wav(speech(c.need("text"))), "audio/wav") }
        // The text sentence by sentence, each sentence's audio as Base64 in one JSON reply.
        s.route("POST", "/api/coach/voice/tts-chunked") { c ->
            mapOf("chunks" to c.need("text").split(Regex("(?<=[.!?])\\s+")).filter { it.isNotBlank() }
                .map { mapOf("audio_b64" to java.util.Base64.getEncoder().encodeToString(wav(speech(it)))) })
        }

        // Voice settings and quota.
        s.route("GET", "/api/voice/quota") { c ->
            val st = c.store
            val used = st.objects.values.filter { it["kind"] == "coach" && it["user_id"] == c.user.id && it["ended_ms"] != null }
                .sumOf { ((it["ended_ms"] as Long) - (it["started_ms"] as Long)) / 60_000.0 }.toFloat()
            val monthly = if (c.user.subscribed) 600.0 else 0.0
            val bought = c.user.credits.toDouble()
            val left = (monthly + bought - used).coerceAtLeast(0.0)
            mapOf("monthly_minutes" to monthly, "purchased_minutes" to bought, "minutes_used" to used.toDouble(), "minutes_remaining" to left,
                "usage_percent" to if (monthly + bought == 0.0) 100f else (used * 100 / (monthly + bought)).toFloat(), "quota_warning" to (left < 10))
        }
        s.route("GET", "/api/v4/voices") { c ->
            mapOf("voices" to c.store.seed.voices, "default_voice_id" to (c.user.voiceId ?: c.store.seed.voices.firstOrNull()?.s("id")))
        }
        s.route("PATCH", "/api/v4/brain-map/{id}/memory/{memoryId}") { c ->
            if (memoryUnits(c.store, c.user).none { it["unit_id"] == c.param("memoryId") }) throw HttpError(404, "Memory not found")
            val flags = c.user.memory.getOrPut(c.param("memoryId")) { mutableSetOf() }
            when (val action = c.need("action").lowercase()) { "unhide" -> flags.remove("hide"); else -> flags.add(action) }
            mapOf("ok" to true)
        }
        s.route("GET", "/api/v4/brain-map/{id}") { c ->
            val st = c.store
            val u = c.user
            val seen = st.concepts.values.map { it to st.stat(u, it.id) }.filter { it.second.attempts > 0 }
            val voice = st.seed.voices.firstOrNull { it.s("id") == u.voiceId } ?: st.seed.voices.firstOrNull()
            mapOf("viewer_role" to "self", "summary" to if (seen.isEmpty()) "Nothing learned together yet." else
                    "${seen.size} concepts practised, ${seen.count { it.second.mastered }} mastered.",
                "tutor" to mapOf("voice_display_name" to voice?.s("display_name").orEmpty(), "voice_gender" to voice?.s("gender").orEmpty(),
                    "voice_country" to voice?.s("country").orEmpty(), "voice_language" to voice?.s("language").orEmpty(),
                    "teaching_summary" to "Explains with worked examples, then checks with a question."),
                "mastery" to mapOf("strong" to seen.filter { it.second.p >= Store.REQUIRED_P }.map { (k, x) -> mapOf("concept_id" to k.id, "concept_name" to k.name, "score" to x.p) },
                    "weak" to seen.filter { it.second.p < Store.REQUIRED_P }.map { (k, x) -> mapOf("concept_id" to k.id, "concept_name" to k.name, "score" to x.p) }),
                "active_misconceptions" to mistakes(st, u).filter { it["resolved"] == false }.map {
                    mapOf("id" to it["misconception_key"], "concept_id" to it["concept_id"], "concept_name" to st.concepts[it["concept_id"]]?.name, "description" to it["description"])
                },
                "forgetting_queue" to dueCards(st, u).map { st.concepts.getValue(it.conceptId).name },
                "what_your_tutor_remembers" to memoryUnits(st, u), "preferences" to u.brainPrefs)
        }
        s.route("PATCH", "/api/v4/brain-map/{id}/preferences") { c ->
            val prefs = (c.body["preferences"] as? JsonObject).orEmpty().mapValues { it.value.strOrNull() ?: it.value.toString() }
            if (c.str("merge") == "false") c.user.brainPrefs.clear()
            c.user.brainPrefs.putAll(prefs)
            mapOf("ok" to true)
        }
        s.route("POST", "/api/v4/student-voice-assignment") { c ->
            val v = c.store.seed.voices.firstOrNull { it.s("id") == c.need("voice_id") && it["is_active"].strOrNull() != "false" }
                ?: throw HttpError(404, "Voice not found")
            c.user.voiceId = v.s("id")
            mapOf("student_id" to c.user.id, "voice_id" to v.s("id"), "voice_display_name" to v.s("display_name"), "tts_voice_id" to v.s("id"),
                "assigned_at" to c.store.iso(), "reason" to (c.str("reason") ?: ""))
        }
        s.route("GET", "/api/voice/settings") { c -> mapOf("tts_language" to "en-IN", "stt_language" to "en-IN", "tts_speed" to "0.85") + c.user.voiceSettings }
        s.route("PATCH", "/api/voice/settings") { c ->
            for (k in listOf("tts_language", "stt_language", "tts_speed")) c.str(k)?.let { c.user.voiceSettings[k] = it }
            mapOf("ok" to true)
        }
        s.route("GET", "/api/replay/sessions/{id}/manifest") { c ->
            val o = coach(c)
            @Suppress("UNCHECKED_CAST") val segments = (o["segments"] as List<Map<String, Any?>>?).orEmpty()
            val total = segments.lastOrNull()?.let { (it["t0_ms"] as Long) + (it["duration_ms"] as Int) } ?: 0L
            mapOf("session_id" to o["id"], "status" to if (o["ended_ms"] != null) "complete" else "in_progress", "partial" to (o["ended_ms"] == null),
                "duration_ms" to total, "turn_count" to segments.size, "total_duration_ms" to total,
                "segments" to segments.map { it.filterKeys { k -> k !in setOf("text", "turn", "speed") } }, "entries" to (o["entries"] ?: emptyList<Any>()))
        }
        s.route("GET", "/api/replay/sessions/{id}/audio/{q}") { c ->
            val o = coach(c)
            @Suppress("UNCHECKED_CAST") val seg = (o["segments"] as List<Map<String, Any?>>?)?.getOrNull(c.param("q").toIntOrNull() ?: -1)
                ?: throw HttpError(404, "Segment not found")
            val pcm = speech(seg["text"] as String, seg["turn"] as Int, seg["speed"] as Float)
            if (c.q("format") == "wav") Reply(200, wav(pcm), "audio/wav") else Reply(200, pcm, "audio/pcm")
        }
        s.route("GET", "/api/coach/misconceptions") { c -> mapOf("misconceptions" to mistakes(c.store, c.user)) }
        s.route("GET", "/api/coach/history/combined") { c ->
            val st = c.store
            val items = st.objects.values.filter { it["user_id"] == c.user.id && it["kind"] in setOf("coach", "practice", "assessment") }.map { o ->
                val mine = st.lastAnswers(c.user, o["id"] as String)
                val qids = o["qids"] as? List<*>
                val k = st.concepts[o["concept_id"]]
                val end = o["ended_ms"] as Long?
                mapOf("id" to o["id"], "type" to if (o["kind"] == "coach") "teaching" else o["kind"],
                    "review_url" to if (o["kind"] == "coach") "/api/coach/sessions/${o["id"]}/review" else null,
                    "title" to (k?.name ?: if (o["test_type"] == "mock") "Mock exam" else "Quiz"), "concept_id" to k?.id, "concept_name" to k?.name,
                    "status" to if (end != null) "completed" else "active", "started_at" to st.iso(o["started_ms"] as Long), "ended_at" to end?.let { st.iso(it) },
                    "sort_at" to st.iso(end ?: o["started_ms"] as Long), "duration_min" to (((end ?: st.now()) - (o["started_ms"] as Long)) / 60_000).toInt(),
                    "questions_correct" to mine.count { it.correct }, "questions_total" to (qids?.size ?: mine.size),
                    "accuracy_pct" to if (mine.isEmpty()) null else Store.r1(mine.count { it.correct } * 100f / mine.size), "turn" to (o["turns"] as? Int ?: 0),
                    "exam_id" to o["exam_id"], "question_count" to qids?.size, "score" to o["percentage"],
                    "passed" to (o["percentage"] as Float?)?.let { it >= 50f }, "practice_mode" to o["practice_mode"])
            }.sortedByDescending { it["sort_at"] as String }
            mapOf("items" to items.take(c.q("limit")?.toIntOrNull() ?: 100), "total" to items.size)
        }
        s.route("POST", "/api/coach/sessions/{id}/ai-review") { c ->
            val st = c.store
            val o = coach(c)
            val cached = o["ai_review"] != null && c.q("force") != "true"
            if (!cached) {
                val k = st.concepts.getValue(o["concept_id"] as String)
                @Suppress("UNCHECKED_CAST") val checks = o["checks"] as List<Map<String, Any?>>
                val right = checks.count { it["is_correct"] == true }
                val next = st.goal(c.user, o["goal_id"] as Int?)?.let { g -> st.weakest(c.user, g.examId).firstOrNull { it.id != k.id } }
                o["ai_review"] = mapOf("available" to true,
                    "summary" to "You studied ${k.name} over ${o["turns"]} turns" + if (checks.isEmpty()) "." else " and got $right of ${checks.size} checks right.",
                    "strengths" to if (right > 0) k.c.micro else emptyList(),
                    "gaps" to checks.filter { it["is_correct"] != true }.map { it["context"] },
                    "next_step" to (next?.let { "Learn ${it.name}." } ?: "Practise ${k.name} once more."),
                    "mood" to if (checks.isNotEmpty() && right == checks.size) "positive" else "encouraging")
            }
            mapOf("ai_review" to o["ai_review"], "cached" to cached)
        }
        s.route("GET", "/api/coaching/challenges/week") { c ->
            val st = c.store
            val g = goal(c)
            mapOf("coaching_state" to if (c.user.answers.isEmpty()) "onboarding" else "repair",
                "challenges" to st.weakest(c.user, g.examId).filter { !st.stat(c.user, it.id).mastered }.take(3).map { k ->
                    mapOf("id" to "week-${st.today().with(java.time.DayOfWeek.MONDAY)}-${k.id}", "type" to "practice", "title" to "This week: ${k.name}",
                        "description" to Words.sentences(k.c.text).first(), "estimated_minutes" to 20, "coaching_objective" to "Get ${k.name} to mastery",
                        "payload" to mapOf("concept_id" to k.id, "question_ids" to st.questionsFor(k.id).map { it.id }))
                })
        }
    }
}
