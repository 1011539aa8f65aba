// Stand-in for the backend's classroom, library, competition and billing services: doubts,
// assignments and discussions of the seeded classroom, notifications, the document library and
// question scans, competitions and leaderboards from recorded scores, and entitlements. Billing
// answers unpaid with no trial: only a test's own call (BackendServer.setEntitlement) changes that.
package server

import kotlinx.serialization.json.JsonArray

/**
 * Registers route handlers on a BackendServer that read and change the shared Store and the
 * calling User. Documents, scans and competition assessments are all kept in the one store.objects
 * map and are told apart by their "kind" key. Several replies carry fixed values rather than
 * computed ones: a page_count of 1, a relevance_score of 1, a confidence of 0.9, an empty movers
 * list and a "steady" movement. Leaderboard ranks come from each user's best finished assessment
 * for the exam, sorted highest first.
 */
object CommunityApi {

    private fun doubtJson(st: Store, u: User, d: Map<String, Any?>) = d.filterKeys { !it.startsWith("_") } + mapOf(
        "upvote_count" to st.upvotes.count { it.second == d["id"] }, "has_upvoted" to ((u.id to d["id"]) in st.upvotes),
    )

    /** The tutor's answer: the seed sentences that best match the learner's words. */
    fun answerFrom(st: Store, input: String, extra: List<String> = emptyList()): Pair<ConceptInfo?, String> {
        val k = Words.bestConcept(st, input)
        val texts = extra + listOfNotNull(k?.c?.text)
        if (texts.isEmpty()) return null to "I couldn't match \"${input.take(80)}\" to the material I have. Try naming the topic, for example ${st.concepts.values.first().name}."
        return k to Words.relevant(input, texts, 3).joinToString(" ")
    }

    /** Best score (percentage) per user on finished assessments of [examId]. */
    private fun scores(st: Store, examId: Int): List<Pair<User, Float>> = st.users.filter { !it.deleted }.mapNotNull { u ->
        st.objects.values.filter { it["kind"] == "assessment" && it["user_id"] == u.id && it["exam_id"] == examId && it["ended_ms"] != null }
            .maxOfOrNull { it["percentage"] as Float }?.let { u to it }
    }.sortedByDescending { it.second }

    private fun band(percentile: Float) = when { percentile >= 90 -> "top_10"; percentile >= 75 -> "top_25"; percentile >= 50 -> "top_50"; else -> "rising" }
    private fun shortName(u: User) = u.name.split(" ").let { p -> p[0] + (p.getOrNull(1)?.take(1)?.let { " $it." } ?: "") }

    fun competitionJson(st: Store, comp: SCompetition, entrants: Int): Map<String, Any?> {
        val exam = st.exam(comp.examId)!!
        val start = st.today().plusDays(comp.startsInDays.toLong())
        val end = start.plusDays(comp.durationDays.toLong())
        val live = !st.today().isBefore(start) && st.today().isBefore(end)
        return mapOf("id" to comp.id, "exam_id" to exam.id, "title" to comp.title, "slug" to comp.slug, "exam_code" to exam.code, "exam_name" to exam.name,
            "starts_at" to "${start}T00:00:00Z", "ends_at" to "${end}T00:00:00Z", "registration_deadline" to "${end}T00:00:00Z", "prize_kind" to "none",
            "prize_structure" to emptyList<Any>(), "question_count" to comp.questionCount, "status" to if (live) "live" else "scheduled",
            "integrity_level" to "standard", "is_live" to live, "is_upcoming" to st.today().isBefore(start), "registration_open" to st.today().isBefore(end),
            "entrants" to entrants)
    }

    private fun entitlement(u: User, feature: String) = when {
        u.subscribed -> Triple(true, "subscription_active", feature)
        u.credits > 0 -> Triple(true, "credits_available", feature)
        else -> Triple(false, "no_active_subscription", feature)
    }

    fun allowed(u: User, feature: String) = entitlement(u, feature).first

    /** An uploaded file's text: text files and PDFs (with PDFBox) are read; an image's would need OCR, which this stand-in doesn't have. */
    private fun fileText(type: String?, bytes: ByteArray) = when {
        type?.startsWith("text/") == true -> bytes.toString(Charsets.UTF_8).trim()
        type == "application/pdf" -> runCatching { org.apache.pdfbox.Loader.loadPDF(bytes).use { org.apache.pdfbox.text.PDFTextStripper().getText(it) } }
            .getOrDefault("").replace(Regex("\\s+"), " ").trim()
        else -> ""
    }

    fun register(s: BackendServer) {
        // Classroom.
        s.route("GET", "/api/partners/doubts/my-enrollment") { c ->
            val b = c.user.batch ?: throw HttpError(404, "No active batch enrollment")
            mapOf("batch_id" to b.batchId, "batch_name" to b.batchName, "organization_name" to b.organizationName, "status" to "active",
                "enrollment_id" to "en-${c.user.id}", "academic_year" to b.academicYear)
        }
        s.route("GET", "/api/partners/doubts") { c ->
            val b = c.user.batch
            mapOf("doubts" to c.store.doubts.filter { it["_batch"] == b?.batchId && (b != null || it["_user"] == c.user.id) }.map { doubtJson(c.store, c.user, it) })
        }
        s.route("POST", "/api/partners/doubts") { c ->
            val st = c.store
            val b = c.user.batch ?: throw HttpError(403, "You need an active batch enrollment to ask doubts.")
            if (c.str("batch_id") != null && c.str("batch_id") != b.batchId) throw HttpError(403, "Not enrolled in this batch")
            val title = c.need("title")
            val text = c.str("description") ?: c.str("content") ?: ""
            val (k, answer) = answerFrom(st, "$title $text")
            val d = mutableMapOf<String, Any?>("id" to st.newId("doubt"), "title" to title, "content" to text,
                "subject" to (c.str("category")?.takeIf { it.isNotBlank() } ?: k?.subject?.name ?: "General"), "topic" to k?.topic?.name,
                "concept_id" to k?.id, "status" to "answered", "ai_answer" to answer, "created_at" to st.iso(), "reply_count" to 0,
                "author_name" to c.user.name, "_batch" to b.batchId, "_user" to c.user.id)
            st.doubts.add(0, d)
            doubtJson(st, c.user, d)
        }
        s.route("POST", "/api/partners/doubts/{id}/upvote") { c ->
            val d = c.store.doubts.firstOrNull { it["id"] == c.param("id") } ?: throw HttpError(404, "Doubt not found")
            val key = c.user.id to (d["id"] as String)
            if (!c.store.upvotes.remove(key)) c.store.upvotes += key
            doubtJson(c.store, c.user, d)
        }
        s.route("GET", "/api/partners/assignments/student") { c ->
            val st = c.store
            val room = st.seed.classroom
            mapOf("assignments" to if (c.user.batch?.batchId != room.batchId) emptyList() else room.assignments.map { a ->
                val right = a.questionIds.count { q -> c.user.answers.any { it.questionId == q && it.correct } }
                val tried = a.questionIds.count { q -> c.user.answers.any { it.questionId == q } }
                mapOf("id" to a.id, "title" to a.title, "label" to a.title, "topic" to a.topic, "concept_id" to a.conceptId, "due_date" to a.dueDate,
                    "question_ids" to a.questionIds, "question_count" to a.questionIds.size, "correct_count" to right,
                    "status" to when { right == a.questionIds.size -> "completed"; tried > 0 -> "in_progress"; else -> "pending" })
            })
        }
        s.route("GET", "/api/discussions") { c ->
            val room = c.store.seed.classroom
            mapOf("discussions" to if (c.user.batch?.batchId != room.batchId) emptyList() else room.discussions)
        }
        s.route("GET", "/api/notifications") { c -> mapOf("notifications" to c.user.notifications) }
        s.route("PUT", "/api/notifications/{id}/read") { c ->
            val n = c.user.notifications.firstOrNull { it["id"] == c.param("id") } ?: throw HttpError(404, "Notification not found")
            n["is_read"] = true
            mapOf("ok" to true)
        }
        s.route("POST", "/api/notifications/read-all") { c ->
            c.user.notifications.forEach { it["is_read"] = true }
            mapOf("ok" to true)
        }

        // Library and question scans.
        s.route("GET", "/api/library/folders") { c ->
            val docs = c.store.objects.values.filter { it["kind"] == "document" && it["user_id"] == c.user.id }
            mapOf("folders" to listOf(mapOf("id" to "my-docs", "name" to "My documents", "visibility" to "personal", "document_count" to docs.size)))
        }
        s.route("GET", "/api/library/documents") { c ->
            val search = c.q("search")?.lowercase()
            val docs = c.store.objects.values.filter { d ->
                d["kind"] == "document" && d["user_id"] == c.user.id && c.query["folder_id"].let { it == null || (d["folder_id"] ?: "") == it } &&
                    (search == null || search in (d["title"] as String).lowercase() || search in (d["text"] as String).lowercase())
            }.map { d -> d.filterKeys { it !in setOf("kind", "user_id", "text", "bytes") } }
            val offset = c.q("offset")?.toIntOrNull() ?: 0
            mapOf("documents" to docs.drop(offset).take(c.q("limit")?.toIntOrNull() ?: 50), "total" to docs.size)
        }
        s.route("POST", "/api/library/documents/upload") { c ->
            val st = c.store
            val (name, type, bytes) = c.parts["file"] ?: throw HttpError(422, "A file is required")
            val id = st.newId("doc")
            val title = c.parts["title"]?.third?.decodeToString()?.takeIf { it.isNotBlank() } ?: name ?: "Document"
            val doc = mapOf("id" to id, "title" to title, "folder_id" to (c.parts["folder_id"]?.third?.decodeToString() ?: "my-docs"),
                "processing_status" to "ready", "page_count" to 1, "created_at" to st.iso(), "file_type" to (type ?: "application/octet-stream"),
                "file_url" to "${s.baseUrl}/api/library/documents/$id/file")
            // Text files and PDFs are read; other files are kept but not searched.
            st.objects[id] = (doc + mapOf("kind" to "document", "user_id" to c.user.id, "text" to fileText(type, bytes), "bytes" to bytes)).toMutableMap()
            doc
        }
        // The file itself, for the system's viewer (which has no token of the app's): its URL names the document.
        s.route("GET", "/api/library/documents/{id}/file", auth = false) { c ->
            val d = c.store.objects[c.param("id")]?.takeIf { it["kind"] == "document" } ?: throw HttpError(404, "Document not found")
            Reply(200, d["bytes"] as ByteArray, d["file_type"] as String)
        }
        fun ask(c: Call, question: String): Map<String, Any?> {
            val st = c.store
            val wanted = (c.body["document_ids"] as? JsonArray)?.mapNotNull { it.strOrNull() }
            val docs = st.objects.values.filter { it["kind"] == "document" && it["user_id"] == c.user.id && (wanted.isNullOrEmpty() || it["id"] in wanted) }
            val (_, answer) = answerFrom(st, question, docs.map { it["text"] as String }.filter { it.isNotBlank() })
            val sources = docs.filter { d -> Words.sentences(d["text"] as String).any { answer.contains(it) } }.map { d ->
                mapOf("document_id" to d["id"], "document_title" to d["title"], "page_number" to 1,
                    "chunk_preview" to Words.relevant(question, listOf(d["text"] as String), 1).first(), "relevance_score" to 1f)
            }
            return mapOf("answer" to answer, "sources" to sources, "question" to question, "documents_searched" to docs.size,
                "session_id" to (c.str("session_id") ?: st.newId("lib")), "turn_index" to ((c.body["history"] as? JsonArray)?.size ?: 0))
        }
        s.route("POST", "/api/library/documents/ask") { c -> ask(c, c.need("question")) }
        s.route("POST", "/api/library/documents/ask-with-image") { c ->
            ask(c, c.parts["question"]?.third?.decodeToString()?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "A question is required"))
        }
        s.route("POST", "/api/ask-question/extract") { c ->
            val st = c.store
            val (_, type, bytes) = c.parts["file"] ?: throw HttpError(422, "A file is required", extra = mapOf("reason" to "no_file"))
            val text = fileText(type, bytes)
            if (text.isEmpty()) throw HttpError(422, "Couldn't read a question from this file", extra = mapOf("reason" to "No readable question found"))
            val k = Words.bestConcept(st, text)
            val id = st.newId("scan")
            val scan = mapOf("scan_id" to id, "extracted_problem" to text, "subject" to k?.subject?.name, "concept_id" to k?.id,
                "concept_name" to k?.name, "image_url" to "", "has_multiple_questions" to false, "confidence" to 0.9f)
            st.objects[id] = (scan + mapOf("kind" to "scan", "user_id" to c.user.id, "created_at" to st.iso())).toMutableMap()
            scan
        }
        s.route("GET", "/api/ask-question/scans") { c ->
            mapOf("scans" to c.store.objects.values.filter { it["kind"] == "scan" && it["user_id"] == c.user.id }.map {
                mapOf("scan_id" to it["scan_id"], "extracted_problem" to it["extracted_problem"], "subject" to it["subject"],
                    "concept_name" to it["concept_name"], "image_url" to it["image_url"], "status" to "extracted", "created_at" to it["created_at"])
            })
        }

        // Competitions and leaderboards.
        s.route("GET", "/api/public/competitions", auth = false) { c ->
            mapOf("competitions" to c.store.seed.competitions.map { comp -> competitionJson(c.store, comp, c.store.users.count { comp.id in it.entered }) })
        }
        s.route("GET", "/api/public/leaderboard/{examCode}", auth = false) { c ->
            val st = c.store
            val exam = st.examByCode(c.param("examCode")) ?: throw HttpError(404, "Exam not found")
            val ranked = scores(st, exam.id)
            mapOf("exam_id" to exam.id, "exam_code" to exam.code, "cohort_size" to ranked.size,
                "headline" to if (ranked.isEmpty()) "No mock scores yet for ${exam.name}" else "${ranked.size} ranked on ${exam.name} mocks",
                "top" to ranked.take(10).mapIndexed { i, (u, _) -> mapOf("rank" to i + 1, "name" to shortName(u),
                    "band" to band(100f * (ranked.size - i) / ranked.size).replace('_', ' ')) },
                "movers" to emptyList<Any>(),
                "mocks_today" to st.objects.values.count { it["kind"] == "assessment" && it["exam_id"] == exam.id && it["ended_ms"] != null &&
                    st.day(it["ended_ms"] as Long) == st.today() })
        }
        s.route("GET", "/api/leaderboard/me") { c ->
            val st = c.store
            val exam = st.examByCode(c.q("exam_code")) ?: throw HttpError(404, "Exam not found")
            val ranked = scores(st, exam.id)
            val i = ranked.indexOfFirst { it.first.id == c.user.id }
            val mocks = st.objects.values.count { it["kind"] == "assessment" && it["user_id"] == c.user.id && it["exam_id"] == exam.id && it["ended_ms"] != null }
            if (i < 0) return@route mapOf("ranked" to false, "exam_code" to exam.code, "exam_id" to exam.id, "mocks_counted" to 0,
                "streak_days" to st.streak(c.user).first, "message" to "Finish a mock exam to get ranked.",
                "cta" to mapOf("kind" to "mock_exam", "label" to "Take a mock exam"))
            val pct = 100f * (ranked.size - i) / ranked.size
            mapOf("ranked" to true, "exam_code" to exam.code, "exam_id" to exam.id, "band" to band(pct), "band_label" to band(pct).replace('_', ' '),
                "percentile" to Store.r1(pct), "rank_exact" to i + 1, "streak_days" to st.streak(c.user).first, "mocks_counted" to mocks,
                "movement" to "steady", "message" to "Best mock score ${Store.r1(ranked[i].second)}%")
        }
        s.route("POST", "/api/competitions/{id}/enter") { c ->
            val st = c.store
            val comp = st.seed.competitions.firstOrNull { it.id == c.param("id") } ?: throw HttpError(404, "Competition not found")
            val j = competitionJson(st, comp, 0)
            if (j["registration_open"] != true) throw HttpError(409, "Registration is closed", "REGISTRATION_CLOSED", mapOf("reason" to "registration_closed"))
            c.user.entered += comp.id
            var seed: String? = null
            if (j["is_live"] == true) {
                val pool = st.seed.questions.filter { st.concepts[it.conceptId]?.subject?.examIds?.contains(comp.examId) == true }.take(comp.questionCount)
                seed = st.nextId().toString()
                st.objects[seed] = mutableMapOf("id" to seed, "kind" to "assessment", "user_id" to c.user.id, "exam_id" to comp.examId, "test_type" to "mock",
                    "qids" to pool.map { it.id }, "answers" to mutableMapOf<String, String>(), "time_limit" to null, "practice_mode" to false,
                    "started_ms" to st.now(), "ended_ms" to null)
            }
            mapOf("ok" to true, "live" to j["is_live"], "registered" to true, "competition_id" to comp.id, "exam_id" to comp.examId,
                "question_count" to comp.questionCount, "form_seed" to seed, "starts_at" to j["starts_at"],
                "message" to if (seed != null) "You're in. Good luck!" else "Registered. We'll remind you when it starts.")
        }

        // Entitlements and billing: unpaid unless a test set otherwise.
        s.route("POST", "/api/entitlements/check") { c ->
            val (ok, reason, feature) = entitlement(c.user, c.str("feature_code") ?: "voice_teaching")
            mapOf("allowed" to ok, "feature_code" to feature, "decision_reason" to reason, "reason" to reason, "credits_remaining" to c.user.credits)
        }
        s.route("GET", "/api/entitlements/wallet") { c -> mapOf("credits" to c.user.credits, "balance" to c.user.credits) }
        s.route("GET", "/api/entitlements/portal/my-subscription") { c ->
            val u = c.user
            if (!u.subscribed) return@route mapOf("has_subscription" to false, "subscription" to null, "cancel_at_period_end" to false, "trial_end" to null)
            val end = c.store.iso(u.subscribedSince + 30L * 86_400_000)
            val sub = mapOf("id" to "sub-${u.id}", "plan_code" to "pro", "status" to "active", "access_tier" to "pro", "billing_period" to "monthly",
                "amount" to 0, "currency" to "INR", "current_period_end" to end, "cancel_at_period_end" to u.cancelAtPeriodEnd, "trial_end" to null)
            mapOf("has_subscription" to true, "subscription" to sub, "id" to sub["id"], "plan_id" to "pro",
                "current_period_start" to c.store.iso(u.subscribedSince), "current_period_end" to end, "cancel_at_period_end" to u.cancelAtPeriodEnd, "trial_end" to null)
        }
        // The subscription that a test's setEntitlement set is the learner's one payment, made that day; the stand-in has no price for it.
        s.route("GET", "/api/entitlements/portal/my-payments") { c ->
            val u = c.user
            mapOf("payments" to if (!u.subscribed) emptyList() else listOf(mapOf("id" to "pay-sub-${u.id}", "plan_code" to "pro",
                "status" to "paid", "currency" to "INR", "created_at" to c.store.iso(u.subscribedSince))))
        }
        s.route("POST", "/api/entitlements/subscriptions/cancel") { c ->
            if (!c.user.subscribed) throw HttpError(404, "No active subscription")
            c.user.cancelAtPeriodEnd = true
            mapOf("ok" to true, "cancel_at_period_end" to true)
        }
    }
}
