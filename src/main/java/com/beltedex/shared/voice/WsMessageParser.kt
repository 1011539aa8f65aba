/*
 * Turns a WebSocket text frame into one WsInbound value by reading its "type" field and
 * dispatching on it in parse. Both flat names such as "TTS_START" and dotted v2 names such as
 * "turn.start" are handled. Simple frames are mapped inline through the typed getters, which
 * return null so each field can pick its own default. Richer frames go to the private helpers, or
 * kotlinx serializers decode the whole text into DTOs. Failures are absorbed at three levels: per
 * DTO (a default instance), per section of a turn (partial lists kept) and per frame (Unknown
 * "parse_error"). The only shared member is the read-only Json configuration.
 */
package com.beltedex.shared.voice

import flow.FlowState

import com.beltedex.shared.model.Beat
import com.beltedex.shared.model.DrawOp
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQOption
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.MasteryLoopConfig
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.RoiAnnotation
import com.beltedex.shared.model.RoiBox
import com.beltedex.shared.model.VisualBulletGroup
import com.beltedex.shared.util.Log

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * WsMessageParser — parses every inbound WebSocket text frame into a [WsInbound].
 * It never throws: malformed frames map to WsInbound.Unknown or a safe default.
 */
object WsMessageParser {

    /** Lenient decoding that ignores unknown keys. */
    private val json: Json = Json {
        // Extra keys must be ignored because the DTOs are decoded from the full frame text, which
        // also carries "type" and other fields the DTOs do not declare.
        ignoreUnknownKeys = true
        // Lenient mode relaxes strict JSON syntax, so slightly malformed frames can still decode
        // instead of falling to the parse_error branch.
        isLenient = true
    }

    // ── small "as Map / as List / as X" helpers ──────────────────────────────
    private fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject
    /**
     * obj and arr use safe casts, so a key holding the wrong JSON type yields null here rather
     * than an exception.
     */
    private fun JsonObject.arr(key: String): JsonArray? = this[key] as? JsonArray
    /**
     * JsonNull is itself a JsonPrimitive whose content is the text "null", so it is checked for
     * explicitly; without the check a null field would come back as that four-letter string. Like
     * the numeric getters below, this goes through jsonPrimitive, which throws when the key holds
     * an object or array; that exception reaches the caller's try.
     */
    private fun JsonObject.str(key: String): String? =
        this[key]?.jsonPrimitive?.let { if (it is JsonNull) null else it.content }
    /**
     * A missing key, a JSON null or a value that is not a whole number in Int range gives null.
     */
    private fun JsonObject.int(key: String): Int? = this[key]?.jsonPrimitive?.intOrNull
    /**
     * dbl and flt parse the primitive's text content, so both 2.5 and "2.5" give 2.5, while null
     * or non-numeric text gives null.
     */
    private fun JsonObject.dbl(key: String): Double? = this[key]?.jsonPrimitive?.content?.toDoubleOrNull()
    private fun JsonObject.flt(key: String): Float? = this[key]?.jsonPrimitive?.content?.toFloatOrNull()
    /**
     * Only a recognisable boolean literal gives a value; anything else is null, so callers apply
     * their own default with ?:.
     */
    private fun JsonObject.boolVal(key: String): Boolean? = this[key]?.jsonPrimitive?.booleanOrNull
    private fun JsonObject.long(key: String): Long? = this[key]?.jsonPrimitive?.longOrNull

    /** Parse a raw JSON text frame into a WsInbound. */
    fun parse(text: String): WsInbound {
        // The outer try catches anything thrown by the structural accessors below (jsonObject,
        // jsonArray, jsonPrimitive), so one malformed field inside an inline branch fails the
        // whole frame rather than just that field.
        return try {
            // jsonObject throws when the top-level JSON is an array or a primitive, which lands in
            // the catch at the end and yields Unknown("parse_error").
            val obj = json.parseToJsonElement(text).jsonObject
            // A frame with no usable "type" is still returned with its parsed body, so the caller
            // can inspect it. A "type" that is an object or array throws instead and becomes
            // parse_error.
            val type = obj.str("type") ?: return WsInbound.Unknown("missing_type", obj)
            when (type) {
                // ── Discrete cards / questions ───────────────────────────
                "question_present" -> {
                    // The DTO is decoded from the raw text rather than from obj, so its fields map
                    // straight from the top-level keys of the frame.
                    val dto = try {
                        json.decodeFromString(QuestionPresentDto.serializer(), text)
                    } catch (_: Exception) {
                        // On any decode failure a default DTO is used, so a malformed question
                        // still produces QuestionPresent rather than Unknown.
                        QuestionPresentDto()
                    }
                    WsInbound.QuestionPresent(
                        dto.run {
                            MCQQuestion(questionId, kind, promptMd, options, timeLimitSec)
                        }
                    )
                }

                "segment_advance" -> parseSegmentAdvance(obj, text)

                // ── Routing / ACK ────────────────────────────────────────
                "auth_ok", "auth_success" -> WsInbound.AuthOk(type)

                "session.ready" -> parseSessionReady(obj)

                "error" -> WsInbound.ErrorMsg(
                    obj.str("error") ?: "Unknown error",
                    obj.boolVal("recoverable") ?: false,
                )

                // ── Diagnostics and acks the client does not act on ─────
                "tts_progress",
                "tts_pause_region", "glue_turn" -> WsInbound.Ignored(type)

                "audio.marker" -> WsInbound.AudioMarker(
                    turnId  = obj.str("turn_id"),
                    groupIdx = obj.int("group_idx"),
                    actualMs = obj.dbl("actual_ms"),
                    final   = obj.boolVal("final") ?: false,
                )

                "audio.wordmap",
                "teaching_mode_config", "VOICE_START", "VOICE_STOP", "STT_SPEECH_START",
                "stt_speech_start", "segment_state_changed", "qa_mode_enter", "context_set",
                "teaching_progress", "ping" -> WsInbound.Ignored(type)

                // ── TTS lifecycle ────────────────────────────────────────
                "TTS_START", "tts_start" -> WsInbound.TtsStart(obj.str("turn_id"))

                "TTS_END", "tts_end" -> WsInbound.TtsEnd(obj.str("turn_id"))

                // A TTS / voice failure ends the current turn.
                "VOICE_ERROR", "tts_failed" -> {
                    // The logged detail is the first present of "error", then "message", then the
                    // frame type itself.
                    Log.w(
                        "WsParser",
                        "TTS/Voice error: " + (obj.str("error") ?: obj.str("message") ?: type),
                    )
                    // Emitting TtsEnd lets the consumer close the turn through the same path as a
                    // normal audio end.
                    WsInbound.TtsEnd(obj.str("turn_id"))
                }

                // Barge-in / stop ack. Semantics = TTS cutoff ack, not a user action.
                "TTS_INTERRUPT", "tts_interrupt" -> WsInbound.TtsInterrupt(obj.str("turn_id"))

                // ── Speech-to-text ───────────────────────────────────────
                "stt_out", "STT_PARTIAL", "STT_FINAL" -> {
                    // A missing transcript becomes an empty string, so SttOut always carries
                    // non-null text.
                    val sttText = obj.str("text") ?: ""
                    // STT_FINAL is always final. For stt_out and STT_PARTIAL only an explicit
                    // is_final of true counts, so a missing or false flag means partial; for
                    // example, STT_PARTIAL with is_final true is still reported as final.
                    val isFinal = type == "STT_FINAL" || obj.boolVal("is_final") == true
                    // Only the first 60 characters of the transcript go to the log.
                    Log.d(
                        "WsParser",
                        "STT parse: type=$type is_final=${obj.boolVal("is_final")} text='${sttText.take(60)}'",
                    )
                    // SttOut is built from the defaulted text and the final flag computed above.
                    WsInbound.SttOut(sttText, isFinal)
                }

                "coach_turn" -> WsInbound.CoachTurn(
                    turnId = obj.str("turn_id") ?: obj.str("turnId") ?: "",
                    role = obj.str("role") ?: "coach",
                    text = obj.str("text") ?: obj.str("content") ?: "",
                    toneHint = (obj.str("tone_hint") ?: obj.str("toneHint")) ?: obj.str("tone"),
                    suggestedActionType =
                        ((obj.obj("suggested_action") ?: obj.obj("suggestedAction"))?.let {
                            // Both snake_case and camelCase keys are accepted, and the snake_case
                            // object wins when both are present. The action type comes from
                            // "type", else "action_type".
                            it.str("type") ?: it.str("action_type")
                        }),
                    suggestedActionLabel =
                        ((obj.obj("suggested_action") ?: obj.obj("suggestedAction"))?.let {
                            // The label is read from "label", else "text", in the same
                            // suggested-action object chosen above.
                            it.str("label") ?: it.str("text")
                        }),
                    suggestedActionPayload =
                        (obj.obj("suggested_action") ?: obj.obj("suggestedAction"))?.obj("payload"),
                )

                "say" -> WsInbound.CoachTurn(
                    turnId = obj.str("turn_id") ?: "",
                    role = "coach",
                    text = obj.str("text") ?: "",
                    toneHint = obj.str("tone"),
                )

                // ── v2 envelope: teaching-turn events ────────────────────
                "turn.start" -> parseTurnStart(obj)
                "turn.end" -> parseTurnEnd(obj)
                "filler" -> WsInbound.KernelFiller(obj.str("text") ?: "Let me think for a moment…")
                "stt.partial" -> WsInbound.SttPartial(
                    text = obj.str("text") ?: "",
                    isFinal = obj.boolVal("final") ?: false,
                )
                "session.error" -> {
                    // The code is uppercased, so "forbidden" and "FORBIDDEN" take the same branch.
                    // A missing code becomes the empty string and falls to the else branch.
                    val code = (obj.str("code") ?: "").uppercase()
                    // Unlike the plain "error" frame, an unlisted session.error code defaults to
                    // recoverable = true. Its message is reason, then message, then the code, then
                    // "Session error" when the code is blank.
                    when (code) {
                        // Missing entitlement: reported as EntitlementDenied instead of an error.
                        "FORBIDDEN",
                        "CREDITS_EXHAUSTED",
                        "ENTITLEMENT_DENIED",
                        "SUBSCRIPTION_REQUIRED" -> WsInbound.EntitlementDenied(
                            reason = obj.str("reason") ?: "no_active_subscription",
                            feature = obj.str("feature") ?: "voice_teaching",
                        )
                        // Over capacity — not an error for the client.
                        "AT_CAPACITY" -> WsInbound.Ignored("at_capacity")
                        else -> WsInbound.ErrorMsg(
                            error = obj.str("reason") ?: obj.str("message")
                                ?: code.ifBlank { "Session error" },
                            recoverable = obj.boolVal("recoverable") ?: true,
                        )
                    }
                }
                "session.end" -> parseSessionEndFrame(obj)
                "thinking_start" -> WsInbound.KernelStateChanged(toState = "thinking")
                "thinking_end" -> WsInbound.KernelStateChanged(toState = "idle")

                "kernel_state_changed" -> WsInbound.KernelStateChanged(
                    obj.str("to_state") ?: "",
                    obj.str("reason") ?: "",
                )

                "flow_state_changed" -> {
                    // Any missing or unrecognised state string maps to IDLE rather than failing
                    // the frame.
                    val state = when (obj.str("state") ?: "idle") {
                        "speaking" -> FlowState.SPEAKING
                        "transition" -> FlowState.TRANSITION
                        "processing" -> FlowState.PROCESSING
                        "waiting" -> FlowState.WAITING
                        else -> FlowState.IDLE
                    }
                    // speech_progress stays nullable, while a missing countdown becomes 0.
                    WsInbound.FlowStateChanged(
                        state,
                        obj.int("speech_progress"),
                        // The indicator shows unless explicitly disabled.
                        obj.boolVal("show_indicator") != false,
                        obj.flt("countdown_sec") ?: 0f,
                    )
                }

                "clock_sync.server_send" -> WsInbound.ClockSyncServerSend(
                    obj.dbl("server_monotonic_ms") ?: 0.0,
                    obj.str("server_wall_iso") ?: "",
                )

                // ── Session view refresh ─────────────────────────────────
                "session.snapshot" -> parseSessionSnapshot(obj)

                "session_complete" -> WsInbound.SessionComplete(obj.str("reason") ?: "unknown")

                "entitlement_denied" -> WsInbound.EntitlementDenied(
                    reason = obj.str("reason") ?: "insufficient_credits",
                    feature = obj.str("feature") ?: "voice_teaching",
                )

                // In-session chat: text-only reply.
                "chat_message" -> {
                    // The first present field wins: "content", then "message", then "text"; if
                    // none is present the reply text is empty.
                    val text = obj.str("content")
                        ?: obj.str("message")
                        ?: obj.str("text")
                        ?: ""
                    // ChatMessage is emitted even when the text resolved to empty.
                    WsInbound.ChatMessage(text)
                }

                // Mid-session card transition.
                "card_transition_request" -> WsInbound.CardTransitionRequest(
                    fromCardId = obj.str("from_card_id") ?: "",
                    nextCardId = obj.str("card_id") ?: "",
                    reason = obj.str("reason") ?: "",
                )

                // Micro-concept status update.
                "micro_concept_status" -> WsInbound.MicroConceptStatus(
                    obj.str("concept_id"),
                    obj.str("micro_concept_id"),
                    obj.str("micro_concept_key"),
                    obj.str("status") ?: "taught",
                    obj.str("tu_id"),
                    obj.flt("registered_theta")?.toDouble(),
                )

                // Micro-check prompt; choices are keyed A, B, C, …
                "micro_check_trigger" -> {
                    // Missing check id and prompt become empty strings rather than rejecting the
                    // trigger.
                    val checkId = obj.str("check_id") ?: ""
                    val prompt = obj.str("prompt") ?: ""
                    // jsonArray throws when "choices" is not an array, and jsonPrimitive throws on
                    // an object element; either error fails the whole frame to parse_error. Labels
                    // come from the element index, so the third choice (index 2) becomes "C".
                    val choices = obj["choices"]?.let { arr ->
                        arr.jsonArray.mapIndexed { i, elem ->
                            MCQOption(
                                label = (('A' + i)).toString(),
                                textMd = elem.jsonPrimitive.content,
                            )
                        }
                    } ?: emptyList()
                    // A missing check type is reported as "mcq".
                    val checkType = obj.str("check_type") ?: "mcq"
                    // MicroCheckTrigger is built from the defaulted id, type, prompt and choices
                    // above.
                    WsInbound.MicroCheckTrigger(
                        checkId = checkId,
                        checkType = checkType,
                        prompt = prompt,
                        choices = choices,
                    )
                }

                "micro_check_feedback" -> WsInbound.MicroCheckFeedback(
                    obj.str("check_id") ?: "",
                    obj.boolVal("correct") ?: false,
                    obj.str("feedback") ?: "",
                )

                // Per-tick countdown progress.
                "countdown_update" -> WsInbound.CountdownUpdate(
                    remainingSec = obj.int("remaining_sec") ?: 0,
                )

                // Comprehension check result.
                "grade_result" -> {
                    // Same pattern as question_present: the full frame text is decoded, and a
                    // default DTO is used on failure.
                    val dto = try {
                        json.decodeFromString(GradeResultDto.serializer(), text)
                    } catch (_: Exception) {
                        GradeResultDto()
                    }
                    // The DTO fields are copied one-to-one into GradeResult, so a failed decode
                    // yields a GradeResult built entirely from the DTO defaults.
                    WsInbound.GradeResultMsg(
                        dto.run {
                            GradeResult(
                                questionId = questionId,
                                isCorrect = isCorrect,
                                selected = selected,
                                correctAnswer = correctAnswer,
                                explanationMd = explanationMd,
                                errorTags = errorTags,
                                streakIncremented = streakIncremented,
                            )
                        }
                    )
                }

                // Remediation content.
                "remediation_play" -> WsInbound.RemediationPlay(
                    try {
                        // The remediation payload is read from the top-level keys of the frame
                        // itself, not from a nested object.
                        json.decodeFromString(RemediationContent.serializer(), text)
                    } catch (_: Exception) {
                        // On decode failure an empty RemediationContent is still emitted.
                        RemediationContent()
                    }
                )

                // ── Pause / resume ───────────────────────────────────────
                "teaching_paused" -> WsInbound.TeachingPaused(
                    segmentIndex = obj.int("segment_index") ?: 0,
                )

                "teaching_resumed" -> WsInbound.TeachingResumed(
                    segmentIndex = obj.int("segment_index") ?: 0,
                )

                "resume_teaching", "resume_from_bookmark" -> WsInbound.ResumeTeaching

                "teaching_started" -> WsInbound.TeachingStarted(
                    obj.str("concept_name") ?: "",
                    obj.str("card_id") ?: "",
                    obj.int("total_segments") ?: 0,
                )

                // Card end: all segments of the card are finished.
                "teaching_complete" -> WsInbound.TeachingComplete(
                    cardId = obj.str("card_id") ?: "",
                    segmentsCompleted = obj.int("segments_completed") ?: 0,
                    nextCardAvailable = obj.boolVal("next_card_available") ?: false,
                )

                // Teaching plan: goals that fail to decode are skipped. Without a cursor the
                // first goal with status "current" is used, else 0.
                "teaching_plan" -> {
                    // Goals are decoded one at a time, so a single bad entry is dropped without
                    // losing the rest.
                    val goals = mutableListOf<TeachingGoal>()
                    // A missing "goals" iterates an empty array, while a "goals" that is not an
                    // array throws and fails the frame.
                    for (g in obj["goals"]?.jsonArray ?: JsonArray(emptyList())) {
                        val goal = try {
                            // Each goal is decoded from its own element, not from the frame text.
                            json.decodeFromJsonElement(TeachingGoal.serializer(), g)
                        } catch (_: Exception) {
                            // A goal that fails to decode becomes null and is skipped by the check
                            // below.
                            null
                        }
                        // Only goals that decoded successfully are added to the list.
                        if (goal != null) goals.add(goal)
                    }
                    // The fallback counts decoded goals only, so skipped entries lower the total
                    // when the server omits "total_goals".
                    val totalGoals = obj.int("total_goals") ?: goals.size
                    // With statuses [done, current, pending] and no "cursor" field, the cursor is
                    // 1; with no "current" goal, indexOfFirst gives -1, which is clamped to 0.
                    val cursor = obj.int("cursor")
                        ?: goals.indexOfFirst { it.status == "current" }.let { if (it < 0) 0 else it }
                    // "policy_id" stays nullable, while a missing turn number becomes 0.
                    WsInbound.TeachingPlan(
                        goals,
                        totalGoals,
                        cursor,
                        obj.str("policy_id"),
                        obj.int("turn") ?: 0,
                    )
                }

                // Mastery loop: enter / exit
                "loop_entered" -> {
                    // A missing config or one that fails to decode both fall back to
                    // MasteryLoopConfig(2, 10).
                    val config = obj["config"]?.let {
                        try { json.decodeFromJsonElement(MasteryLoopConfig.serializer(), it) }
                        catch (_: Exception) { null }
                    } ?: MasteryLoopConfig(2, 10)
                    // LoopEntered therefore always carries a config.
                    WsInbound.LoopEntered(config)
                }

                "loop_exited" -> WsInbound.LoopExited(
                    reason = obj.str("reason") ?: "unknown",
                    finalStreak = obj.int("final_streak") ?: 0,
                    totalCorrect = obj.int("total_correct") ?: 0,
                    totalAttempted = obj.int("total_attempted") ?: 0,
                )

                "micro_goal_advanced" -> WsInbound.MicroGoalAdvanced(
                    microGoalId = obj.str("micro_goal_id"),
                    segmentIndex = obj.int("segment_index") ?: 0,
                )

                // ── Q&A mode ─────────────────────────────────────────────
                "qa_idle_timeout_toast" -> WsInbound.QAIdleTimeout

                "qa_auto_exit" -> WsInbound.QAAutoExit(obj.str("reason") ?: "timeout")

                "qa_mode_exit" -> WsInbound.QAModeExit

                // ── Speed change ─────────────────────────────────────────

                "speed_changed" -> WsInbound.SpeedChanged(
                    speed = obj.flt("speed") ?: 0.85f,
                )

                else -> WsInbound.Unknown(type, obj)
            }
        } catch (e: Exception) {
            // Only the exception message is logged, not the frame text.
            Log.e("WsParser", "JSON parse failed: ${e.message}")
            // The raw payload is not carried here; an empty object stands in so Unknown keeps its
            // shape.
            WsInbound.Unknown("parse_error", JsonObject(mapOf()))
        }
    }

    /**
     * v2 turn.start parser. Flattens the v2 turn shape (bullets, beats, annotations,
     * draw ops, timing) into the WsInbound.SegmentAdvance fields.
     */
    private fun parseTurnStart(obj: JsonObject): WsInbound {
        // A missing turn id becomes the empty string and is passed on as segmentId.
        val rawTurnId = obj.str("turn_id") ?: ""
        // The default kind "teach_slice" falls through to the "exposition" segment type below.
        val kind = obj.str("kind") ?: "teach_slice"
        val text = obj.str("narration_text") ?: ""
        val visual = obj.obj("visual")
        val meta = obj.obj("metadata") ?: JsonObject(mapOf())
        // The concept name is read from metadata, using "concept_name" and then "title".
        val conceptName =
            (meta.str("concept_name") ?: meta.str("title")) ?: ""
        // Audio duration is read as Int and widened to Long when the result is built.
        val audioDurationMs = obj.int("audio_duration_ms") ?: 0
        // Speech speed is left null when absent; no default is applied here.
        val speechSpeed = obj.flt("speech_speed")
        // This flag only decides whether segmentIndex is 1 or 0 in the result.
        val advancesPlan = obj.boolVal("advances_plan") ?: false

        // Each accepted bullet is appended both to the flat list (used as chatBullets) and to its
        // group's list, so the flat list is all groups concatenated in order.
        val bullets = mutableListOf<String>()
        val bulletGroups = mutableListOf<VisualBulletGroup>()
        if (visual != null) {
            // The try wraps the whole loop: one exception stops the remaining groups, but groups
            // already added are kept.
            visual.arr("bullet_groups")?.let { groups ->
                try {
                    for (g in groups) {
                        // Group entries that are not objects are skipped.
                        val gi = g as? JsonObject ?: continue
                        val groupBullets = mutableListOf<String>()
                        gi.arr("bullets")?.forEach { b ->
                            val bi = b as? JsonObject
                            // A bullet may be an object with a "text" field or a bare string;
                            // objects without text, JSON nulls and blank strings are all dropped.
                            val s = bi?.str("text")
                                ?: (b as? JsonPrimitive)?.let { if (it is JsonNull) null else it.content }
                            if (!s.isNullOrBlank()) {
                                groupBullets.add(s)
                                bullets.add(s)
                            }
                        }
                        // The group id is read from "group_id", then "id", then left empty.
                        val groupId = gi.str("group_id") ?: gi.str("id") ?: ""
                        // A missing reveal trigger defaults to "on_enter".
                        val revealTrigger = gi.str("reveal_trigger") ?: "on_enter"
                        bulletGroups.add(
                            VisualBulletGroup(
                                groupId = groupId,
                                bullets = groupBullets,
                                revealTrigger = revealTrigger,
                            ),
                        )
                    }
                } catch (_: Exception) {}
            }
        }

        // Parse beats[] from turn.start
        val beats = mutableListOf<Beat>()
        // As with bullets, an error partway through stops further beats while keeping those
        // already parsed.
        try {
            obj.arr("beats")?.let { rawBeats ->
                for (b in rawBeats) {
                    // Entries that are not objects are skipped.
                    val bo = b as? JsonObject ?: continue
                    // Non-integer entries in the span are dropped by mapNotNull, but an object or
                    // array entry makes jsonPrimitive throw, which ends beat parsing.
                    val speechSpan = (bo["speech_span"] as? JsonArray)
                        ?.mapNotNull { it.jsonPrimitive.intOrNull } ?: emptyList()
                    // Null entries are removed from both id lists; other primitives keep their
                    // text content.
                    val revealGroupIds = (bo["reveal_group_ids"] as? JsonArray)
                        ?.mapNotNull { it.jsonPrimitive.let { p -> if (p is JsonNull) null else p.content } } ?: emptyList()
                    val highlightSvgIds = (bo["highlight_svg_ids"] as? JsonArray)
                        ?.mapNotNull { it.jsonPrimitive.let { p -> if (p is JsonNull) null else p.content } } ?: emptyList()
                    // A missing beat id becomes empty and a missing offset becomes 0.
                    beats.add(
                        Beat(
                            beatId = bo.str("beat_id") ?: "",
                            msOffset = bo.long("ms_offset") ?: 0L,
                            speechSpan = speechSpan,
                            revealGroupIds = revealGroupIds,
                            highlightSvgIds = highlightSvgIds,
                        ),
                    )
                }
            }
        } catch (_: Exception) {}

        // Parse image_url + annotations → FocalArtifact
        val imageUrl = visual?.str("image_url")
        // The annotations are used twice: they are attached to the focal artifact when there is an
        // image, and are also passed on separately on SegmentAdvance.
        val annotations = mutableListOf<RoiAnnotation>()
        if (visual != null) {
            visual.arr("annotations")?.let { ba ->
                try {
                    for (a in ba) {
                        // Entries that are not objects are skipped.
                        val ao = a as? JsonObject ?: continue
                        // An annotation without an id is skipped entirely.
                        val id = ao.str("id") ?: continue
                        val bboxObj = ao.obj("bbox")
                        val label = ao.str("label") ?: ""
                        val role = ao.str("role") ?: ""
                        // Each missing coordinate becomes 0, and a missing bbox becomes an
                        // all-zero box.
                        val bbox = bboxObj?.let {
                            RoiBox(
                                x = it.flt("x") ?: 0f,
                                y = it.flt("y") ?: 0f,
                                w = it.flt("w") ?: 0f,
                                h = it.flt("h") ?: 0f,
                            )
                        } ?: RoiBox(0f, 0f, 0f, 0f)
                        // The underline path string is passed through unchanged and may be null.
                        val underlineD = ao.str("underline_d")
                        annotations.add(RoiAnnotation(
                            id = id, label = label, role = role,
                            bbox = bbox, underlineD = underlineD,
                        ))
                    }
                } catch (_: Exception) {}
            }
        }
        // Parse visual.draw_program.ops[] → List<DrawOp>.
        // Only `write_text` and `underline` ops are kept; other op kinds are skipped.
        val drawOps = mutableListOf<DrawOp>()
        // This maps a write_text op id to its (start, end) character span in the narration.
        val charSpans = mutableMapOf<String, Pair<Int, Int>>()
        if (visual != null) {
            // One try covers every op, so an exception mid-list stops parsing but keeps the ops
            // already collected.
            try {
                val dp = visual.obj("draw_program")
                dp?.arr("ops")?.let { raw ->
                    for (op in raw) {
                        // Entries that are not objects are skipped.
                        val o = op as? JsonObject ?: continue
                        // Ops with no kind are skipped before the kind check.
                        val kindStr = o.str("kind") ?: continue
                        // Underline ops carry empty text; their target and char offset may stay
                        // null.
                        if (kindStr == "underline") {
                            val id = o.str("id") ?: ""
                            val msOffset = o.long("ms_offset") ?: 0L
                            val durMs = o.long("dur_ms") ?: 0L
                            val target = o.str("target")
                            val charOffset = o.int("char_offset")
                            drawOps.add(
                                DrawOp(
                                    id = id,
                                    kind = "underline",
                                    text = "",
                                    msOffset = msOffset,
                                    durMs = durMs,
                                    target = target,
                                    charOffset = charOffset,
                                )
                            )
                        } else if (kindStr == "write_text") {
                            // A write_text op without text is skipped.
                            val text = o.str("text") ?: continue
                            val id = o.str("id") ?: ""
                            val stressArr = o.arr("stress")
                            // Stress is kept only when it holds exactly two integer-parseable
                            // primitives: ["3","7"] gives [3, 7], while [3], [1, 2, 3] or [1, "x"]
                            // give null.
                            val stress = stressArr?.let { arr ->
                                arr.mapNotNull { el -> (el as? JsonPrimitive)?.content?.toIntOrNull() }.takeIf { it.size == 2 }
                            }
                            val circleArr = o.arr("circle")
                            // Circle uses the same exactly-two-integers rule as stress.
                            val circle = circleArr?.let { arr ->
                                arr.mapNotNull { el -> (el as? JsonPrimitive)?.content?.toIntOrNull() }.takeIf { it.size == 2 }
                            }
                            // Missing position defaults to an x of 6 percent and a y of 0, and a
                            // missing class defaults to "note".
                            val xPct = o.flt("x_pct") ?: 6f
                            val y = o.flt("y") ?: 0f
                            val cls = o.str("cls") ?: "note"
                            val msOffset = o.long("ms_offset") ?: 0L
                            val durMs = o.long("dur_ms") ?: 0L
                            // A missing instant flag is treated as false.
                            val instant = o.boolVal("instant") ?: false
                            drawOps.add(
                                DrawOp(
                                    id = id,
                                    kind = "write_text",
                                    text = text,
                                    xPct = xPct,
                                    y = y,
                                    cls = cls,
                                    msOffset = msOffset,
                                    durMs = durMs,
                                    instant = instant,
                                    stress = stress,
                                    circle = circle,
                                )
                            )
                            // Char span of the write_text op, keyed by its id
                            val cOff = o.int("char_offset")
                            // A span is recorded only for a non-blank id with a non-negative
                            // offset. A later op with the same id overwrites the earlier span.
                            if (id.isNotBlank() && cOff != null && cOff >= 0) {
                                // Without "char_end" the span is empty: a char_offset of 12 gives
                                // (12, 12).
                                val cEnd = o.int("char_end") ?: cOff
                                charSpans[id] = Pair(cOff, cEnd)
                            }
                        }
                    }
                }
            } catch (_: Exception) {}
        }
        // Parse timing object
        val kernelTiming: TurnTimingPayload? = try {
            // Any exception while reading timing discards the whole timing object (null), not just
            // the bad field.
            obj.obj("timing")?.let { ti ->
                val groupsList = mutableListOf<Pair<Int, Int>>()
                // Each group must itself be an array; entries that are not arrays are skipped.
                ti.arr("groups")?.let { ga ->
                    for (g in ga) {
                        // Only integer entries are kept.
                        val pair = (g as? JsonArray)?.mapNotNull { it.jsonPrimitive.intOrNull } ?: continue
                        // Only the first two values are used, so [[0, 4], [5]] gives just (0, 4),
                        // and [1, 2, 3] gives (1, 2).
                        if (pair.size >= 2) groupsList += Pair(pair[0], pair[1])
                    }
                }
                // Missing gap defaults to 0, and a missing rate defaults to 75 ms per character.
                TurnTimingPayload(
                    groups = groupsList,
                    gapMs = ti.dbl("gap_ms") ?: 0.0,
                    rateMsPerChar = ti.dbl("rate_ms_per_char") ?: 75.0,
                    seamGapsMs = ti.arr("seam_gaps_ms")?.map { (it as? JsonPrimitive)?.content?.toDoubleOrNull() ?: Double.NaN }
                        ?.takeIf { it.isNotEmpty() },
                    groupPace = ti.arr("group_pace")?.map { (it as? JsonPrimitive)?.content?.toDoubleOrNull() ?: Double.NaN }
                        ?.takeIf { it.isNotEmpty() },
                )
            }
        } catch (_: Exception) { null }
        // The focal artifact exists only when there is a non-blank image URL; annotations without
        // an image still reach SegmentAdvance.
        val focalArtifact = if (visual != null && imageUrl != null && imageUrl.isNotBlank()) {
            FocalArtifact(
                contentUrl = imageUrl,
                altText = visual.str("alt_text"),
                description = visual.str("caption"),
                annotations = annotations,
            )
        } else null
        // Only "micro_check" and "qa_answer" have their own segment types; every other kind is
        // "exposition".
        val segmentType = when (kind) {
            "micro_check" -> "mcq"
            "qa_answer" -> "qa"
            else -> "exposition"
        }
        // The v2 shape is mapped onto the older segment fields: totalSegments is always 0,
        // boardOps is empty and compositeMode is false. The sequence number comes from
        // "server_seq", not "_seq" as in segment_advance.
        return WsInbound.SegmentAdvance(
            segmentId = rawTurnId,
            segmentIndex = if (advancesPlan) 1 else 0,
            totalSegments = 0,
            segmentType = segmentType,
            hasQuestion = kind == "micro_check",
            speechText = text,
            chatBullets = bullets,
            narrationMd = text,
            focalArtifact = focalArtifact,
            boardOps = emptyList(),
            conceptName = conceptName,
            rawJson = obj,
            seq = obj.int("server_seq") ?: 0,
            compositeMode = false,
            pelteTroJson = null,
            beats = beats,
            bulletGroups = bulletGroups,
            audioDurationMs = audioDurationMs.toLong(),
            speechSpeed = speechSpeed,
            microCheckReveal = obj.str("micro_check_reveal"),
            drawProgram = drawOps,
            primaryMicroConceptId = meta.str("primary_micro_concept_id"),
            qaTab = meta.boolVal("qa_tab") ?: false,
            onDemandVisual = meta.boolVal("on_demand_visual") ?: false,
            timing = kernelTiming,
            drawOpCharSpans = charSpans,
            annotations = annotations,
        )
    }

    /**
     * A missing reason is treated as "complete".
     */
    private fun parseTurnEnd(obj: JsonObject): WsInbound {
        val reason = obj.str("reason") ?: "complete"
        // The turn id stays nullable and is passed to whichever event is returned.
        val turnId = obj.str("turn_id")
        // reason=complete → audio done; any other reason is treated as an interruption.
        return if (reason == "complete") WsInbound.TtsEnd(turnId)
        else WsInbound.TtsInterrupt(turnId)
    }

    /**
     * session.ready is reported as AuthOk tagged "session.ready". A ui_experiment value that is
     * not an object gives a null experiment.
     */
    private fun parseSessionReady(obj: JsonObject): WsInbound =
        WsInbound.AuthOk("session.ready", parseUiExperiment(obj["ui_experiment"] as? JsonObject))

    /** Parse a `session.end` frame; a summary that fails to decode is dropped. */
    private fun parseSessionEndFrame(obj: JsonObject): WsInbound {
        // A missing or undecodable summary gives null, but the end frame is still emitted.
        val summary = obj.obj("summary")?.let {
            try { json.decodeFromJsonElement(SessionEndSummary.serializer(), it) }
            catch (_: Exception) { null }
        }
        // A missing reason defaults to "complete".
        return WsInbound.SessionEndFrame(obj.str("reason") ?: "complete", summary)
    }

    /** Parse the UI experiment payload; null when name or arm is missing or blank. */
    internal fun parseUiExperiment(obj: JsonObject?): UiExperiment? {
        // All three checks must pass: a present object, plus a non-blank name and a non-blank arm.
        if (obj == null) return null
        val name = obj.str("name") ?: return null
        val arm = obj.str("arm") ?: return null
        if (name.isBlank() || arm.isBlank()) return null
        // Only primitive flag values are kept, as text, so {"a": true, "b": {}} gives {"a":
        // "true"}. A JSON null value has primitive content "null" and is kept as that string.
        val flags = (obj["flags"] as? JsonObject)?.entries
            ?.mapNotNull { (k, v) -> (v as? JsonPrimitive)?.let { k to it.content } }
            ?.toMap() ?: emptyMap()
        // The flag map is empty when "flags" is missing or not an object.
        return UiExperiment(name, arm, flags)
    }

    /**
     * Parse a `session.snapshot` into a `Snapshot` carrying the full `SessionView`.
     * Returns `Ignored` when the view is missing or fails to decode.
     */
    private fun parseSessionSnapshot(obj: JsonObject): WsInbound {
        // A snapshot without a view object is ignored and not logged.
        val viewObj = obj.obj("view") ?: return WsInbound.Ignored("session.snapshot")
        // Decode failures are logged, then the snapshot is ignored, so the previous view stays in
        // place for the consumer.
        val view = try {
            json.decodeFromJsonElement(SessionView.serializer(), viewObj)
        } catch (e: Exception) {
            Log.w("WsParser", "session.snapshot view parse failed: ${e.message}")
            return WsInbound.Ignored("session.snapshot")
        }
        // A missing server sequence defaults to 0.
        return WsInbound.Snapshot(view = view, serverSeq = obj.int("server_seq") ?: 0)
    }

    /**
     * Parse a segment_advance JSON into a WsInbound.SegmentAdvance: speech_text,
     * chat_bullets, narration_md, focal_artifact and the diagram_bundle extras.
     */
    private fun parseSegmentAdvance(obj: JsonObject, raw: String): WsInbound.SegmentAdvance {
        // Extract bullets from left_stream.bullet_groups
        val bullets = mutableListOf<String>()
        // One try covers every group, so an exception keeps only the bullets read before it.
        try {
            obj.obj("left_stream")?.arr("bullet_groups")?.let { groups ->
                for (g in groups) {
                    // Groups that are not objects are skipped.
                    val gobj = g as? JsonObject ?: continue
                    gobj.arr("bullets")?.let { items ->
                        for (item in items) {
                            // Only object items with "text" count here; bare string bullets are
                            // skipped, unlike in parseTurnStart.
                            val s = (item as? JsonObject)?.str("text") ?: continue
                            bullets += s
                        }
                    }
                }
            }
        } catch (_: Exception) {}

        // Extract image URL from diagram_bundle.segment_image.url
        val imageUrl: String? = try {
            // A missing link anywhere in the path gives null, which later means no derived focal
            // artifact.
            obj.obj("diagram_bundle")?.obj("segment_image")?.str("url")
        } catch (_: Exception) { null }

        // compositeMode from diagram_bundle.diagram_spec.meta, visual_script kept as-is
        var compositeMode = false
        val pelteTro: JsonElement? = try {
            // This is assigned inside the try as a side effect. If the lookup throws,
            // compositeMode stays false and pelteTro becomes null.
            compositeMode =
                obj.obj("diagram_bundle")?.obj("diagram_spec")?.obj("meta")?.boolVal("compositeMode") ?: false
            // visual_script is passed on as raw JSON of any shape, without decoding.
            obj.obj("diagram_bundle")?.get("visual_script")
        } catch (_: Exception) { null }

        // segment_advance-specific fields from the serializable DTO; defaults if it fails to decode
        val advance = try {
            // The DTO is decoded from the raw frame text, so its fields sit at the top level of
            // the frame.
            json.decodeFromString(SegmentAdvanceDto.serializer(), raw)
        } catch (_: Exception) {
            // On failure, every DTO-derived field below comes from the default DTO.
            SegmentAdvanceDto()
        }

        // chat_bullets from top-level or left_stream
        val effectiveBullets = if (bullets.isNotEmpty()) bullets
            else advance.chatBullets ?: emptyList()

        // focal_artifact from top-level or derived from diagram_bundle
        val focalArtifact = advance.focalArtifact ?: if (imageUrl != null) {
            // Alt text and caption come from the same segment_image object that supplied the URL.
            val segImg = obj.obj("diagram_bundle")?.obj("segment_image")
            // This derived artifact is used only when the DTO has no focal_artifact of its own.
            FocalArtifact(
                contentUrl = imageUrl,
                altText = segImg?.str("alt_text"),
                description = segImg?.str("caption"),
            )
        } else null

        // speech_text with TTS fallback chain
        val speechText = advance.speechText
            ?: obj.obj("tts")?.str("speech_text")

        // narration_md with fallback chain
        val narrationMd = advance.narrationMd
            ?: obj.obj("content")?.str("narration_md")
            ?: speechText

        // Bullets from left_stream take priority over the DTO's chat_bullets. The concept name
        // falls back to "llm_context.concept_name", then to empty. The sequence is read from
        // "_seq".
        return WsInbound.SegmentAdvance(
            segmentId = advance.resolvedSegmentId,
            segmentIndex = advance.resolvedSegmentIndex,
            totalSegments = advance.totalSegments,
            segmentType = advance.segmentType,
            hasQuestion = advance.hasQuestion,
            speechText = speechText,
            chatBullets = effectiveBullets,
            narrationMd = narrationMd,
            focalArtifact = focalArtifact,
            boardOps = advance.boardOps ?: emptyList(),
            conceptName = advance.conceptName
                ?: (obj.obj("llm_context")?.str("concept_name") ?: ""),
            rawJson = obj,
            seq = obj.int("_seq") ?: 0,
            compositeMode = compositeMode,
            pelteTroJson = pelteTro,
        )
    }

    /**
     * v2 envelope: extract a grade result from turn.start metadata.
     * Returns null when `graded_correct` is absent.
     */
    fun parseV2GradeMetadata(turnStartObj: JsonObject): GradeResult? {
        // This method is separate from parse and takes a turn.start object from its caller. A
        // missing metadata object or a missing "graded_correct" gives null, not a default result.
        return try {
            val meta = turnStartObj.obj("metadata") ?: return null
            val isCorrect = meta.boolVal("graded_correct") ?: return null
            // Missing check id and correct answer become empty strings.
            val checkId = meta.str("graded_check_id") ?: ""
            val correctAnswer = meta.str("graded_correct_answer") ?: ""
            // The selected answer is always empty.
            val selected = ""
            // streakIncremented mirrors isCorrect, so a correct grade always counts toward the
            // streak.
            GradeResult(
                questionId = checkId,
                isCorrect = isCorrect,
                selected = selected,
                correctAnswer = correctAnswer,
                explanationMd = "",
                streakIncremented = isCorrect,
            )
        } catch (e: Exception) {
            // An exception from a non-primitive metadata field is logged, and null is returned
            // just as for absent metadata.
            Log.w("WsParser", "v2 grade metadata parse failed: ${e.message}")
            null
        }
    }
}
