// Stand-in for the backend's live voice tutor (/api/v2/voice/ws). After session.connect it
// teaches the session's concept as a sequence of server messages the app handles: turn.start
// with narration, caption timing and notebook bullets (a concept with a figure opens on it, the
// tutor pointing at its regions), a generated tone as each turn's audio, turn.end once that
// audio has played (a lesson streams in real time), a micro-check from the seed questions graded
// on the learner's choice, and, once the summary turn has played, a session.end summary with the
// next concept and recommendations. A raised hand (student.input kind=ask) cuts the turn under way and
// starts ask mode, in which the next utterance is a doubt, answered from the concept's text before
// ask mode ends (qa_mode_exit) and teaching goes on (the cut turn given again). A session reopened
// mid-way resumes at the turn it was on. The tutor's words come from the concept's seed text and the
// learner's input; speech is a short tone per turn, at the learner's speed; microphone audio is not
// recognised. Before the first turn, after each and as a mastery loop begins, session.snapshot gives the session's
// view: the plan and its step under way, and the learner's numbers from the recorded answers.
// A first wrong answer to a check keeps it open for a second, final one. A concept with a mastery loop asks, once its
// check is graded, its seed questions one by one (question_present, then grade_result on the learner's choice, a
// wrong one's remediation from the question's seed text, the next on the app's continue) until the streak is reached,
// the questions run out or a resume lets a question go (loop_exited), and then sums up.
package server

import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.io.IOException

class VoiceSocket(handshake: NanoHTTPD.IHTTPSession, private val store: Store) : NanoWSD.WebSocket(handshake) {
    private class Turn(val kind: String, val title: String, val text: String, val bullets: List<String>, val question: SQuestion? = null, val figure: SFigure? = null)

    private var seq = 0
    private var seqOwner: MutableMap<String, Any?>? = null // the session whose server_seq this socket continues
    private var user: User? = null
    private var session: MutableMap<String, Any?>? = null
    private var concept: ConceptInfo? = null
    private var plan = emptyList<Turn>()
    private var index = -1
    private var turnId = ""
    private var turn: Turn? = null // the turn under way: a pause stops its audio, and Resume gives it again
    private var advancedFrom = ""
    private var pendingCheck: Pair<String, SQuestion>? = null
    private var retryOpen: String? = null // the check kept open after a first wrong answer: its next answer is final
    private var loop: MutableList<SQuestion>? = null // the mastery loop's questions to come, while it runs
    private var shown: SQuestion? = null // the loop's question on show, not yet answered
    private val loopAnswers = mutableListOf<Boolean>() // the loop's answers, right or wrong
    private var lastGrade: Map<String, Any?> = emptyMap() // the grade the next turn.start carries in its metadata
    private var speed = 0.85f // the learner's tts_speed, else the app's default (its speed chip's first value)
    private var starting = false // the first turn waits for the client.set_speed that follows the connect on the wire
    private var ended = false
    private var paused = false
    private var asking = false // ask mode: the next utterance is a doubt, answered from the concept's text
    private val cancelled = mutableListOf<String>() // turns cut short by a raised hand: their audio stops, the session's view lists them
    private var ending: String? = null // the summary is playing; session.end follows once it has played
    private var turnEndsAt = 0L // when the current turn's speech is over, at the pace it is spoken
    private var unended: String? = null // the turn whose turn.end is not sent yet: it goes out once its audio has played

    override fun onOpen() {}
    override fun onPong(frame: NanoWSD.WebSocketFrame) {}
    override fun onException(e: IOException) {}
    override fun onClose(code: NanoWSD.WebSocketFrame.CloseCode?, reason: String?, initiatedByRemote: Boolean) {}

    override fun onMessage(frame: NanoWSD.WebSocketFrame) {
        if (frame.opCode != NanoWSD.WebSocketFrame.OpCode.Text) return // microphone audio and keep-alive bytes
        val msg = runCatching { Json.parseToJsonElement(frame.textPayload) as JsonObject }.getOrNull() ?: return
        synchronized(store) {
            when (msg.s("type")) {
                "session.connect" -> connect(msg)
                "client.set_speed" -> {
                    speed = (msg["speed"].strOrNull()?.toFloatOrNull() ?: 1f).coerceIn(0.5f, 2f)
                    send("speed_changed", "speed" to speed)
                    start() // a turn under way keeps its pace: the next takes the new one
                }
                "student.input" -> if (user != null && !ended) input(msg)
                "client.turn_played" -> if (msg.s("turn_id") == turnId && user != null) next()
                // The app's keep-alive: answered so that it hears from the server within its liveness window.
                "client.ack" -> send("clock_sync.server_send", "server_monotonic_ms" to System.nanoTime() / 1_000_000.0, "server_wall_iso" to store.iso())
                else -> {} // pong, client.ui_event
            }
        }
    }

    private fun send(type: String, vararg fields: Pair<String, Any?>) {
        val body = toJson(mapOf("type" to type, "server_seq" to ++seq) + fields)
        seqOwner?.set("server_seq", seq)
        replay("frame", body)
        try { send(body.toString()) } catch (_: IOException) {}
    }

    /** Keeps the session's timeline for its replay manifest. */
    private fun replay(key: String, value: Any?) {
        val o = session ?: return
        @Suppress("UNCHECKED_CAST") val entries = o.getOrPut("entries") { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>
        entries += mapOf("t" to store.now() - (o["started_ms"] as Long), key to value)
    }

    /** session.error, then a close with the app's code (4401 token, 4004 no session, 4403 no subscription), on which it does not redial. */
    private fun fail(code: String, reason: String, closeCode: Int) {
        send("session.error", "code" to code, "reason" to reason, "message" to reason, "feature" to "voice_teaching", "recoverable" to false)
        // NanoWSD's close() knows only the standard codes: the close frame is written here, a second
        // after the error, so that the app has shown the error before it handles the close.
        val payload = byteArrayOf((closeCode shr 8).toByte(), closeCode.toByte()) + code.encodeToByteArray()
        Thread {
            Thread.sleep(1000)
            try { sendFrame(NanoWSD.WebSocketFrame(NanoWSD.WebSocketFrame.OpCode.Close, true, payload)) } catch (_: IOException) {}
        }.apply { isDaemon = true }.start()
    }

    private fun connect(msg: JsonObject) {
        val token = msg.s("token")?.takeIf { it.isNotBlank() }
            ?: handshakeRequest.headers["authorization"]?.removePrefix("Bearer ")?.trim()
        val u = try { store.userForAccessToken(token) } catch (e: HttpError) { return fail("UNAUTHORIZED", e.message ?: "unauthorized", 4401) }
        val o = store.objects[msg.s("session_id")]?.takeIf { it["kind"] == "coach" && it["user_id"] == u.id }
            ?: return fail("SESSION_NOT_FOUND", "Session not found", 4004)
        // server_seq runs on across the session's sockets: the app drops a frame whose seq it has seen.
        seqOwner = o
        seq = o["server_seq"] as? Int ?: 0
        if (!CommunityApi.allowed(u, "voice_teaching")) return fail("SUBSCRIPTION_REQUIRED", "Voice lessons need an active subscription.", 4403)
        user = u
        session = o
        u.voiceSettings["tts_speed"]?.toFloatOrNull()?.let { speed = it }
        val caps = msg["client_capabilities"] as? JsonObject
        o["language"] = caps?.s("language") // the language the app asked to be taught in
        val k = store.concepts[caps?.s("concept_id")] ?: store.concepts.getValue(o["concept_id"] as String)
        concept = k
        o["concept_id"] = k.id
        o["ended_ms"] = null
        plan = lesson(u, k, o["seed_text"] as String?)
        send("session.ready", "session_id" to o["id"], "concept_id" to k.id, "concept_name" to k.name, "ui_experiment" to u.uiExperiment)
        send("teaching_started", "card_id" to k.id, "concept_name" to k.name, "total_segments" to plan.size)
        // The plan strip: this concept, its micro-concepts in seed order (patched by micro_concept_status as checks are graded).
        send("teaching_plan", "cursor" to 0, "policy_id" to "seed_order", "total_goals" to 1, "turn" to 0, "goals" to listOf(goal(u, k)))
        snapshot(null)
        // A session left mid-way resumes at the turn it was on (its pending check asked again).
        index = ((o["index"] as? Int) ?: 0) - 1
        // The app sends its speed chip's value right after the connect: the first turn waits for it, half a second at most.
        starting = true
        Thread {
            Thread.sleep(500L)
            synchronized(store) { if (isOpen) start() }
        }.apply { isDaemon = true }.start()
    }

    private fun start() {
        if (!starting) return
        starting = false
        advance()
    }

    /** The plan's goal: this concept, its micro-concepts in seed order (the first as this lesson's check left it, as micro_concept_status tells). */
    private fun goal(u: User, k: ConceptInfo): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST") val check = (session!!["checks"] as List<Map<String, Any?>>).lastOrNull()
        return mapOf("index" to 0, "concept_id" to k.id, "concept_name" to k.name, "status" to "current", "slice_count" to k.c.micro.size,
            "micro_concepts" to k.c.micro.mapIndexed { i, m ->
                mapOf("micro_concept_id" to "${k.id}-m${i + 1}", "micro_concept_key" to "${k.id}-m${i + 1}", "name" to m, "ordinal" to i + 1,
                    "status" to if (store.stat(u, k.id).mastered) "mastered" else if (i == 0 && check != null) (if (check["is_correct"] == true) "mastered" else "taught") else "pending")
            })
    }

    /**
     * session.snapshot: the session's view as the lesson stands after turn [t] (before the first, none): its plan and
     * the step of it under way, the turn's check, and the learner's numbers from the recorded answers (the concept's
     * mastery, this lesson's answers, readiness and projection, what they moved, and what to do next).
     */
    private fun snapshot(t: Turn?) {
        val o = session!!
        val u = user!!
        val k = concept!!
        val id = o["id"] as String
        val exam = store.goal(u, o["goal_id"] as Int?)?.examId
        val answers = store.answersOf(u, id)
        val st = store.stat(u, k.id)
        val deltas = answers.map { it.conceptId }.distinct().map { c ->
            val before = store.stat(u, c, skipSource = id)
            val after = store.stat(u, c)
            mapOf("concept_id" to c, "name" to store.concepts[c]?.name, "before" to Store.r3(before.share), "after" to Store.r3(after.share),
                "delta" to Store.r3(after.share - before.share), "n_obs" to after.attempts, "status" to after.level, "exam_id" to exam?.toString(),
                "is_first_observation" to (before.attempts == 0))
        }
        send("session.snapshot", "view" to mapOf(
            "seq" to seq + 1, "session_id" to id, "phase" to if (paused) "paused" else "teaching", "voice_mode" to "always_on",
            "plan" to mapOf("goals" to listOf(goal(u, k)), "cursor" to 0), "active_goal_index" to 0,
            // The step of the lesson's plan under way; none for the summary, past it.
            "active_depth_step" to (index + 1).takeIf { index in plan.indices }, "active_depth_total" to plan.size,
            "micro_check" to pendingCheck?.takeIf { t?.question != null }?.let { (checkId, q) -> checkJson(checkId, q) },
            "live_mastery" to listOf(mapOf("concept_id" to k.id, "name" to k.name, "theta" to Store.r3(st.theta), "sigma" to Store.r3(st.sigma),
                "n_obs" to st.attempts, "status" to st.level, "exam_id" to exam?.toString())),
            "live_state" to mapOf("correct_last_n" to answers.count { it.correct }, "n" to answers.size,
                "consecutive_misses" to answers.takeLastWhile { !it.correct }.size, "elapsed_min" to (store.now() - o["started_ms"] as Long) / 60_000),
            "exam_readiness" to exam?.let { e -> examReadiness(u, e) + ("projected_score" to store.projection(u, e).let {
                mapOf("mid" to it["projected"], "low" to it["ci_low"], "high" to it["ci_high"], "method" to "answers") }) },
            "session_progress" to mapOf("started_at_ms" to o["started_ms"], "concept_deltas" to deltas, "n_moved" to deltas.count { it["delta"] != 0f },
                "total_lift_pct" to (exam?.let { Store.r1((store.readiness(u, it) - store.readiness(u, it, skipSource = id)) * 100) } ?: 0f)),
            "next_recommendation" to recommendations(u, k, exam).firstOrNull(),
            "delivery" to mapOf("cancelled_turn_ids" to cancelled.toList()),
        ))
    }

    /** What to do next: the goal's weakest concepts after this one, by the learner's mastery. */
    private fun recommendations(u: User, k: ConceptInfo, exam: Int?) = exam?.let { store.weakest(u, it) }.orEmpty().filter { it.id != k.id }.take(2).map {
        mapOf("kind" to "learn", "scope_concept_id" to it.id, "scope_name" to it.name, "label" to "Learn ${it.name}",
            "why" to "Mastery ${(store.stat(u, it.id).share * 100).toInt()}%")
    }

    /** A turn's check as the app mounts it, in turn.start and in the session's view (retry_open once a wrong answer kept it open). */
    private fun checkJson(checkId: String?, q: SQuestion) = mapOf("check_id" to checkId, "check_type" to "choose_one", "prompt" to q.stem, "options" to q.options) +
        if (checkId == retryOpen) mapOf("status" to "retry_open", "last_verdict" to false) else emptyMap()

    private fun examReadiness(u: User, exam: Int?) = mapOf("primary_exam_id" to exam?.toString(),
        "overall_pct" to Store.r1((exam?.let { store.readiness(u, it) } ?: 0f) * 100), "exams" to listOfNotNull(exam?.toString()))

    /** Teach each micro-concept with the sentences that match it, check once, then sum up. */
    private fun lesson(u: User, k: ConceptInfo, seedText: String?): List<Turn> {
        val sentences = Words.sentences(k.c.text)
        val teach = mutableListOf<Turn>()
        // A concept with a figure opens on it: the tutor points at each region in turn (no notes written).
        k.c.figure?.let { teach += Turn("intro", it.caption, it.text, emptyList(), figure = it) }
        if (seedText != null) teach += Turn("qa_answer", "Your question", "You asked: $seedText. " + Words.relevant(seedText, listOf(k.c.text)).joinToString(" "),
            Words.relevant(seedText, listOf(k.c.text)))
        // The text in order, one slice per micro-concept.
        val parts = k.c.micro.ifEmpty { listOf(k.name) }
        val size = (sentences.size + parts.size - 1) / parts.size
        sentences.chunked(size.coerceAtLeast(1)).forEachIndexed { i, chunk ->
            teach += Turn("teach_slice", parts.getOrElse(i) { k.name }, chunk.joinToString(" "), chunk.map { it.removeSuffix(".") })
        }
        val q = store.pickQuestion(u, k.id)
        val check = q?.let { listOf(Turn("micro_check", "Quick check", it.stem, it.options.mapIndexed { i, o -> "${'A' + i}. $o" }, it)) }.orEmpty()
        return teach + check
    }

    /** The learner is done with the current turn (continue, or its audio played): once per turn. */
    private fun next() {
        if (advancedFrom == turnId || asking) return
        advancedFrom = turnId
        ending?.let { reason ->
            // A player may drain faster than the speech is paced: the summary frame waits for its end.
            val wait = turnEndsAt - System.currentTimeMillis()
            if (wait <= 0) return end(reason)
            Thread {
                Thread.sleep(wait)
                synchronized(store) { if (ending != null) end(reason) }
            }.apply { isDaemon = true }.start()
            return
        }
        advance()
    }

    private fun advance() {
        if (pendingCheck != null || ended || loop != null) return
        index++
        if (index >= plan.size) return concept!!.c.loop?.let(::enterLoop) ?: finish("complete")
        session!!["index"] = index
        speak(plan[index])
    }

    /** turn.end for [id] if it is still the turn under way; a turn cut short by the next ends as that one starts. */
    private fun endTurn(id: String? = unended) {
        if (id == null || id != unended) return
        unended = null
        send("turn.end", "turn_id" to id, "reason" to "complete")
    }

    private fun speak(t: Turn) {
        endTurn()
        val o = session!!
        val k = concept!!
        o["turns"] = (o["turns"] as Int) + 1
        o["seen_ms"] = store.now()
        turnId = "turn-${o["id"]}-${o["turns"]}"
        turn = t
        val audio = CoachApi.speech(t.text, o["turns"] as Int, speed)
        val durationMs = audio.size / 48 // 24 kHz, 16-bit
        turnEndsAt = System.currentTimeMillis() + durationMs
        @Suppress("UNCHECKED_CAST") val segments = o.getOrPut("segments") { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>
        // The replay manifest's segments are the tutor's turns: the app finds the playing turn's segment by kind "turn".
        segments += mapOf("seq" to segments.size, "kind" to "turn", "turn_id" to turnId, "t0_ms" to store.now() - (o["started_ms"] as Long),
            "duration_ms" to durationMs, "text" to t.text, "turn" to o["turns"], "speed" to speed)
        val checkId = t.question?.let { "check-${o["id"]}-${it.id}" }
        val rate = durationMs.toDouble() / t.text.length.coerceAtLeast(1)
        // Caption timing: one group per bullet, each over the part of the narration it stands for.
        var at = 0
        val spans = t.bullets.map { b ->
            val start = t.text.indexOf(b.take(20), at).takeIf { it >= 0 } ?: at
            val end = (start + b.length).coerceAtMost(t.text.length)
            at = end
            start to end
        }
        // Timing groups: the spans that stand in the narration (a check's options are not spoken in it).
        val timed = spans.filterIndexed { i, (s, e) -> e > s && t.text.startsWith(t.bullets[i].take(20), s) }
        val groups = t.bullets.mapIndexed { i, b -> mapOf("group_id" to "g${i + 1}", "bullets" to listOf(mapOf("id" to "b${i + 1}", "text" to b)), "reveal_trigger" to "on_beat") }
        // Notebook lines: the bullets written out as each is spoken (none for a check's options).
        val notes = if (t.question != null) emptyList() else t.bullets.zip(spans).mapIndexed { i, (b, sp) ->
            mapOf("id" to "w${i + 1}", "kind" to "write_text", "text" to b, "cls" to "note", "x_pct" to 6, "y" to i * 8,
                "ms_offset" to (sp.first * rate).toLong(), "dur_ms" to ((sp.second - sp.first) * rate).toLong(),
                "char_offset" to sp.first, "char_end" to sp.second)
        }
        // A figure turn's image (an SVG in a data URI), its regions, and a focus beat on each region as its label is spoken.
        val f = t.figure
        val figure: Map<String, Any?> = if (f == null) emptyMap() else mapOf("image_url" to "data:image/svg+xml," + java.net.URLEncoder.encode(svg(f), "UTF-8"),
            "alt_text" to f.caption, "annotations" to f.regions.map { mapOf("id" to it.id, "label" to it.label, "role" to "region",
                "bbox" to mapOf("x" to it.x, "y" to it.y, "w" to it.w, "h" to it.h)) })
        val focus = f?.regions.orEmpty().mapIndexed { i, r ->
            val at = t.text.indexOf(r.label).coerceAtLeast(0)
            mapOf("beat_id" to "focus${i + 1}", "ms_offset" to (at * rate).toLong(), "kind" to "focus", "highlight_svg_ids" to listOf(r.id),
                "speech_span" to listOf(at, at + r.label.length))
        }
        send("turn.start", "turn_id" to turnId, "kind" to t.kind, "narration_text" to t.text, "speech_speed" to speed,
            "audio_duration_ms" to durationMs, "advances_plan" to (t.kind == "teach_slice"),
            "timing" to mapOf("rate_ms_per_char" to rate, "groups" to timed.map { listOf(it.first, it.second) }, "gap_ms" to 0),
            "visual" to mapOf("title" to t.title, "caption" to k.name, "bullet_groups" to groups, "draw_program" to mapOf("ops" to notes)) + figure,
            "beats" to focus + spans.mapIndexed { i, (s, e) -> mapOf("beat_id" to "beat${i + 1}", "ms_offset" to (s * rate).toLong(), "kind" to "reveal",
                "reveal_group_ids" to listOf("g${i + 1}"), "speech_span" to listOf(s, e)) },
            "metadata" to mapOf("concept_name" to k.name, "title" to t.title, "primary_micro_concept_id" to "${k.id}-m${if (t.kind == "teach_slice") k.c.micro.indexOf(t.title) + 1 else index + 1}",
                "qa_tab" to (t.kind == "qa_answer")) + lastGrade,
            // The check the app mounts from the turn, shown once its audio has played.
            "micro_check" to t.question?.let { checkJson(checkId, it) },
            "micro_check_reveal" to if (t.question != null) "on_audio_complete" else null)
        // A composite figure comes again as a v3 segment (api.md's segment_advance): its image under a visual script whose
        // meta asks for composite mode, with the figure's regions as anchors and a camera focus on each as it is named.
        if (f != null && f.composite) send("segment_advance", "schema_version" to "3.0", "segment_id" to turnId, "segment_index" to index,
            "total_segments" to plan.size, "speech_text" to t.text, "concept_name" to k.name, "left_stream" to mapOf("bullet_groups" to groups),
            "alignment" to mapOf("beats" to focus.map { mapOf("beat_id" to it["beat_id"], "speech_span" to it["speech_span"]) }),
            "diagram_bundle" to mapOf("segment_image" to mapOf("url" to figure["image_url"], "alt_text" to f.caption, "caption" to f.caption),
                "diagram_spec" to mapOf("meta" to mapOf("compositeMode" to true)),
                "visual_script" to mapOf("visual_script_version" to "1.0", "meta" to mapOf("compositeMode" to true,
                    "imageAlt" to f.caption + ": " + f.regions.joinToString { it.label }),
                    "anchors" to mapOf("namespace" to "figure", "required" to f.regions.map { it.id }, "definitions" to f.regions.map {
                        mapOf("id" to it.id, "label" to it.label, "role" to "region", "bbox" to mapOf("x" to it.x, "y" to it.y, "w" to it.w, "h" to it.h)) }),
                    "beats" to focus.zip(f.regions).map { (b, r) -> mapOf("id" to b["beat_id"], "cue" to mapOf("type" to "speech_offset",
                        "char_offset" to (b["speech_span"] as List<*>)[0]), "enter" to listOf(mapOf("type" to "camera.focus", "targets" to listOf(mapOf("id" to r.id)), "padding_pct" to 10))) })))
        lastGrade = emptyMap()
        log("tutor", t.text)
        // The turn's audio streams in real time, 200 ms a frame, held while the learner has paused; as each timing group
        // has played, an audio.marker gives the ms it took, and turn.end follows the last. A turn whose playing is not
        // reported (client.turn_played) counts as heard a while after its speech ends.
        val spoken = turnId
        unended = spoken
        val id = turnId.encodeToByteArray()
        Thread {
            var at = 0
            var marked = 0
            var due = System.currentTimeMillis()
            while (true) {
                while (synchronized(store) { paused && isOpen && turnId == spoken }) { Thread.sleep(50L); due = System.currentTimeMillis() }
                val end = minOf(at + 9600, audio.size)
                val over = synchronized(store) {
                    if (!isOpen || turnId != spoken || spoken in cancelled) return@Thread
                    for ((i, sp) in timed.withIndex().drop(marked).takeWhile { (_, sp) -> sp.second * rate <= at / 48.0 }) {
                        marked = i + 1
                        send("audio.marker", "turn_id" to spoken, "group_idx" to i, "actual_ms" to (sp.second - sp.first) * rate, "final" to (marked == timed.size))
                    }
                    if (at < audio.size) try { send(byteArrayOf(1, 0, 0, 0, 0, id.size.toByte()) + id + audio.copyOfRange(at, end)) } catch (_: IOException) {}
                    else endTurn(spoken)
                    at >= audio.size
                }
                if (over) break
                due += (end - at) / 48
                at = end
                Thread.sleep((due - System.currentTimeMillis()).coerceAtLeast(0L))
            }
            Thread.sleep(3000L)
            synchronized(store) { if (isOpen && turnId == spoken && !paused) next() }
        }.apply { isDaemon = true }.start()
        if (t.question != null && checkId != null) {
            pendingCheck = checkId to t.question
            send("micro_check_trigger", "check_id" to checkId, "check_type" to "mcq", "prompt" to t.question.stem, "choices" to t.question.options)
        }
        snapshot(t)
    }

    /** The figure drawn as SVG: each region a filled box with its label. */
    private fun svg(f: SFigure): String = buildString {
        append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"600\" height=\"400\" viewBox=\"0 0 600 400\">")
        append("<rect width=\"600\" height=\"400\" fill=\"#F8FAFC\"/>")
        for (r in f.regions) {
            val (x, y, w, h) = listOf(r.x * 600, r.y * 400, r.w * 600, r.h * 400)
            append("<rect x=\"$x\" y=\"$y\" width=\"$w\" height=\"$h\" rx=\"12\" fill=\"${r.color}\"/>")
            append("<text x=\"${x + w / 2}\" y=\"${y + h / 2 + 8}\" font-size=\"24\" font-family=\"sans-serif\" fill=\"#FFFFFF\" text-anchor=\"middle\">${r.label}</text>")
        }
        append("</svg>")
    }

    private fun log(speaker: String, text: String) {
        @Suppress("UNCHECKED_CAST") val transcript = session!!["transcript"] as MutableList<Map<String, Any?>>
        transcript += mapOf("seq" to transcript.size + 1, "speaker" to speaker, "text" to text, "ts" to store.iso())
    }

    private fun input(msg: JsonObject) {
        val o = session!!
        replay("input", msg)
        // Going on (continue, or a check's choice) with the hand raised and nothing asked ends ask mode.
        if (asking && msg.s("kind") in setOf("continue", "choice")) {
            asking = false
            send("qa_mode_exit", "reason" to "continued")
        }
        when (msg.s("kind")) {
            "continue" -> if (loop == null) next() else if (shown == null) present()
            "stop" -> finish("stopped")
            "pause" -> {
                paused = true
                send("teaching_paused", "segment_index" to index)
            }
            "resume" -> if (asking) {
                // Ask mode left without a doubt: the turn that was cut short (or the open check) is given again, unpaused.
                asking = false
                paused = false
                pendingCheck = null
                index--
                advance()
            } else {
                paused = false
                send("teaching_resumed", "segment_index" to index)
                // A resume while a loop question waits (the app has let it go) ends the loop with the answers so far.
                if (shown != null) { loop!!.clear(); present() }
                // The pause held the turn's audio, which goes on; one that had played (its advance, once due, skipped) is spoken again.
                else if (advancedFrom != turnId && unended != turnId) turn?.let(::speak)
            }
            "ask" -> {
                asking = true
                // A raised hand cuts the turn under way: its stream stops, and the session's view reports it cancelled.
                if (unended == turnId) {
                    cancelled += turnId
                    snapshot(turn)
                }
                send("flow_state_changed", "state" to "waiting", "show_indicator" to true)
            }
            "choice" -> shown?.takeIf { msg.s("check_id") == it.id }?.let { gradeLoop(it, msg.s("choice_id")) } ?: pendingCheck?.let { (id, q) ->
                if (msg.s("check_id") == null || msg.s("check_id") == id) grade(id, q, msg.s("choice_id") ?: msg.s("answer") ?: msg.s("text"))
            }
            "utterance" -> {
                val text = msg.s("text")?.trim().orEmpty()
                if (text.isEmpty()) return
                log("student", text)
                if (asking) return answerDoubt(text)
                val check = pendingCheck
                // With a check open, naming one of its options (its letter, number or text) or "skip" answers it; anything else is a
                // question, answered with the check still open (the answer's turn carries it).
                val named = check?.second?.let { q -> q.options.indices.filter { text.equals(q.letters[it], true) || text == "${it + 1}" || text.contains(q.options[it], true) }
                    .maxByOrNull { q.options[it].length }?.let { q.letters[it] } }
                if (check != null && (named != null || text.equals("skip", true))) return grade(check.first, check.second, named)
                val k = concept!!
                val relevant = Words.relevant(text, listOf(k.c.text), 2)
                speak(Turn("qa_answer", "Your question", "You asked: $text. ${relevant.joinToString(" ")}", relevant, check?.second))
            }
        }
    }

    /** A doubt asked in ask mode: answered from the concept's text, then ask mode ends and the lesson goes on. */
    private fun answerDoubt(text: String) {
        val k = concept!!
        val found = Words.relevant(text, listOf(k.c.text), 2)
        val answer = found.joinToString(" ").ifBlank { Words.sentences(k.c.text).take(1).joinToString(" ") }
        asking = false
        send("qa_mode_exit", "reason" to "answered")
        speak(Turn("qa_answer", "Your question", "You asked: $text. $answer", found.ifEmpty { listOf(answer) }))
        // Back to the lesson: the turn that was cut short (or the open check) is given again once the answer has played.
        pendingCheck = null
        index--
    }

    private fun grade(checkId: String, q: SQuestion, answer: String?) {
        val o = session!!
        val correct = answer != null && q.isCorrect(answer)
        if (answer != null) store.record(user!!, q, correct, "voice", o["id"] as String)
        // A first wrong answer keeps the check open: the tutor asks again, and the second answer is final.
        if (answer != null && !correct && retryOpen != checkId) {
            retryOpen = checkId
            send("micro_check_feedback", "check_id" to checkId, "correct" to false, "feedback" to "Not quite. Have another go.")
            lastGrade = mapOf("graded_check_id" to checkId, "graded_correct" to false, "keep_check_open" to true)
            return speak(Turn("micro_check", "Quick check", "Not quite. Have another go: ${q.stem}", plan[index].bullets, q))
        }
        val key = "${q.key}. ${q.options[q.key.uppercase()[0] - 'A']}"
        val feedback = when {
            answer == null -> "Skipped. The answer is $key. ${q.explanation}"
            correct -> "Right: $key. ${q.explanation}"
            else -> "Not quite: the answer is $key. ${q.explanation}"
        }
        @Suppress("UNCHECKED_CAST") val checks = o["checks"] as MutableList<Map<String, Any?>>
        checks += mapOf("seq" to checks.size + 1, "is_correct" to correct, "context" to q.stem, "feedback" to feedback, "created_at" to store.iso())
        send("micro_check_feedback", "check_id" to checkId, "correct" to correct, "feedback" to feedback)
        lastGrade = mapOf("graded_check_id" to checkId, "graded_correct" to correct, "graded_correct_answer" to q.options[q.key.uppercase()[0] - 'A'])
        val k = concept!!
        send("micro_concept_status", "concept_id" to k.id, "micro_concept_id" to "${k.id}-m1", "status" to if (correct) "mastered" else "taught",
            "registered_theta" to store.stat(user!!, k.id).theta)
        pendingCheck = null
        advance()
    }

    /** The concept's mastery loop, once its check is graded: its seed questions, the check's last. */
    private fun enterLoop(cfg: SLoop) {
        val checked = plan.last().question?.id
        loop = store.questionsFor(concept!!.id).sortedBy { it.id == checked }.take(cfg.maxQuestions).toMutableList()
        snapshot(null) // the session's view with the check graded: none open
        send("loop_entered", "config" to mapOf("streak_to_pass" to cfg.streakToPass, "max_questions" to cfg.maxQuestions))
        present()
    }

    /** The loop's next question; once the streak is reached or the questions have run out, the loop's end and the summary. */
    private fun present() {
        val cfg = concept!!.c.loop!!
        val streak = loopAnswers.takeLastWhile { it }.size
        val q = loop!!.takeIf { streak < cfg.streakToPass }?.removeFirstOrNull()
        shown = q
        if (q != null) return send("question_present", "question_id" to q.id, "prompt_md" to q.stem,
            "options" to q.options.mapIndexed { i, o -> mapOf("label" to q.letters[i], "text_md" to o) })
        loop = null
        send("loop_exited", "reason" to if (streak >= cfg.streakToPass) "mastered" else "max_questions", "final_streak" to streak,
            "total_correct" to loopAnswers.count { it }, "total_attempted" to loopAnswers.size)
        finish("complete")
    }

    /** A loop question graded on the learner's choice; a wrong answer's remediation: the question's explanation, and the concept's sentences on it. */
    private fun gradeLoop(q: SQuestion, answer: String?) {
        val right = q.isCorrect(answer)
        shown = null
        loopAnswers += right
        store.record(user!!, q, right, "mastery_loop", session!!["id"] as String)
        val key = q.options[q.key.uppercase()[0] - 'A']
        send("grade_result", "question_id" to q.id, "is_correct" to right, "selected" to answer.orEmpty(), "correct_answer" to "${q.key}. $key",
            "explanation_md" to q.steps.joinToString(" "), "streak_incremented" to right)
        if (!right) send("remediation_play", "narration_md" to q.explanation, "chat_bullets" to Words.relevant("${q.stem} $key", listOf(concept!!.c.text)))
    }

    private fun finish(reason: String) {
        if (ended) return
        ended = true
        val o = session!!
        val u = user!!
        val k = concept!!
        o["ended_ms"] = store.now()
        o["stop_reason"] = reason
        @Suppress("UNCHECKED_CAST") val checks = o["checks"] as List<Map<String, Any?>>
        val right = checks.count { it["is_correct"] == true }
        val summary = "We covered ${k.name}: " + k.c.micro.joinToString(", ") + ". " +
            (if (checks.isEmpty()) "" else "You got $right of ${checks.size} checks right.")
        speak(Turn("summary", "Summary", summary, k.c.micro))
        if (reason == "complete") ending = reason else end(reason)
    }

    private fun end(reason: String) {
        endTurn()
        ending = null
        val o = session!!
        val u = user!!
        val k = concept!!
        @Suppress("UNCHECKED_CAST") val checks = o["checks"] as List<Map<String, Any?>>
        val right = checks.count { it["is_correct"] == true }
        val exam = store.goal(u, o["goal_id"] as Int?)?.examId
        val next = exam?.let { store.weakest(u, it).firstOrNull { c -> c.id != k.id } }
        send("session.end", "reason" to reason, "summary" to mapOf(
            "kind" to "session_end", "session_id" to o["id"], "completion_kind" to if (reason == "complete") "lesson_complete" else "stopped",
            "exam_readiness" to examReadiness(u, exam),
            "next_concept" to next?.let { mapOf("concept_id" to it.id, "concept_name" to it.name, "tu_id" to "${it.id}-m1") },
            "recommendations" to recommendations(u, k, exam),
            "concept_summary" to mapOf("concept_id" to k.id, "concept_name" to k.name, "micro_check_correct" to right,
                "micro_check_total" to checks.size, "micro_concepts" to k.c.micro),
        ))
        send("session_complete", "reason" to reason)
    }
}
