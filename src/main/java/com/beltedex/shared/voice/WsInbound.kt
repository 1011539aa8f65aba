package com.beltedex.shared.voice

import com.beltedex.shared.model.Beat
import com.beltedex.shared.model.BoardOp
import com.beltedex.shared.model.DrawOp
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQOption
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.MasteryLoopConfig
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.RoiAnnotation
import com.beltedex.shared.model.VisualBulletGroup
import context.ActionContext
import flow.FlowState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElement

/** Sealed type for every server-to-client WS frame. */
sealed class WsInbound(val type: String) {

    // ── Voice / STT / TTS frames ───────────────────────────────────────

    /** STT partial/final transcription chunk. */
    data class SttOut(val text: String, val isFinal: Boolean) : WsInbound("stt_out")

    /** Incremental STT partial result. */
    data class SttPartial(val text: String, val isFinal: Boolean) : WsInbound("stt.partial")

    /** Filler phrase TTS text. */
    data class KernelFiller(val text: String) : WsInbound("filler")

    /** TTS audio delivery marker. */
    data class AudioMarker(
        val turnId: String?,
        val groupIdx: Int?,
        val actualMs: Double?,
        val final: Boolean,
    ) : WsInbound("audio.marker")

    /** TTS playback start. */
    data class TtsStart(val turnId: String?) : WsInbound("tts_start")

    /** TTS playback end. */
    data class TtsEnd(val turnId: String?) : WsInbound("tts_end")

    /** TTS playback interrupted. */
    data class TtsInterrupt(val turnId: String?) : WsInbound("tts_interrupt")

    /** Coach turn text with an optional suggested action. */
    data class CoachTurn(
        val turnId: String,
        val role: String,
        val text: String,
        val toneHint: String? = null,
        val suggestedActionType: String? = null,
        val suggestedActionLabel: String? = null,
        val suggestedActionPayload: JsonObject? = null,
    ) : WsInbound("coach_turn")

    // ── Session / auth ─────────────────────────────────────────────────

    /** Auth acknowledged. */
    data class AuthOk(
        val authType: String,
        val uiExperiment: UiExperiment? = null,
    ) : WsInbound("auth_ok")

    /** Full session state snapshot with the server sequence number. */
    data class Snapshot(val view: SessionView, val serverSeq: Int) : WsInbound("session.snapshot")

    /** QA mode exited. */
    data object QAModeExit : WsInbound("qa_mode_exit")

    /** QA mode auto-exit with a reason string. */
    data class QAAutoExit(val reason: String) : WsInbound("qa_auto_exit")

    /** QA mode idle timeout toast. */
    data object QAIdleTimeout : WsInbound("qa_idle_timeout_toast")

    /** Entitlement denied for a feature. */
    data class EntitlementDenied(val reason: String, val feature: String) : WsInbound("entitlement_denied")

    /**
     * Session complete.
     *
     * @param reason Why the session ended.
     */
    data class SessionComplete(val reason: String) : WsInbound("session_complete")

    // ── Teaching plan mode ────────────────────────────────────────────

    /**
     * Slide segment advance: the next segment to render.
     *
     * @param seq Server-assigned sequence number.
     */
    data class SegmentAdvance(
        val segmentId: String,
        val segmentIndex: Int,
        val totalSegments: Int,
        val segmentType: String,
        val hasQuestion: Boolean,
        val speechText: String?,
        val chatBullets: List<String>,
        val narrationMd: String?,
        val focalArtifact: FocalArtifact?,
        val boardOps: List<BoardOp>,
        val conceptName: String,
        val rawJson: JsonObject,
        val seq: Int,
        val compositeMode: Boolean = false,
        /** visual_script JSON. Null when absent. */
        val pelteTroJson: JsonElement? = null,
        val beats: List<Beat> = emptyList(),
        val bulletGroups: List<VisualBulletGroup> = emptyList(),
        /** Audio duration in milliseconds. 0 when absent. */
        val audioDurationMs: Long = 0L,
        /** Per-turn speech speed. Null = default. */
        val speechSpeed: Float? = null,
        /** Segment-level micro-check reveal mode. Null when absent. */
        val microCheckReveal: String? = null,
        val drawProgram: List<com.beltedex.shared.model.DrawOp> = emptyList(),
        val primaryMicroConceptId: String? = null,
        val qaTab: Boolean = false,
        val onDemandVisual: Boolean = false,
        /** Timing block of the frame. Null when absent. */
        val timing: TurnTimingPayload? = null,
        val drawOpCharSpans: Map<String, ActionContext> = emptyMap(),
        val annotations: List<RoiAnnotation> = emptyList(),
    ) : WsInbound("segment_advance")

    /** Teaching plan: the goal sequence with its cursor and turn. */
    data class TeachingPlan(
        val goals: List<TeachingGoal>,
        val totalGoals: Int,
        val cursor: Int,
        val policyId: String?,
        val turn: Int,
    ) : WsInbound("teaching_plan")

    /**
     * Kernel FSM state changed.
     * @param toState Destination FSM state string.
     * @param reason Why the transition fired.
     */
    data class KernelStateChanged(val toState: String, val reason: String = "") : WsInbound("kernel_state_changed")

    /** Teaching has started for a card. */
    data class TeachingStarted(
        val conceptName: String,
        val cardId: String,
        val totalSegments: Int,
    ) : WsInbound("teaching_started")

    /** Teaching of the current card is complete. */
    data class TeachingComplete(
        val cardId: String,
        val segmentsCompleted: Int,
        val nextCardAvailable: Boolean,
    ) : WsInbound("teaching_complete")

    /** Teaching has been paused. [segmentIndex] is the index of the paused segment. */
    data class TeachingPaused(val segmentIndex: Int) : WsInbound("teaching_paused")

    /** Teaching has been resumed. [segmentIndex] is the index of the resumed segment. */
    data class TeachingResumed(val segmentIndex: Int) : WsInbound("teaching_resumed")

    /** Error from the server. */
    data class ErrorMsg(val error: String, val recoverable: Boolean) : WsInbound("error")

    // ── Teaching loop frames ───────────────────────────────────────────

    /** Flow state change. */
    data class FlowStateChanged(
        val state: FlowState,
        val speechProgress: Int?,
        val showIndicator: Boolean = true,
        val countdownSec: Float = 0f,
    ) : WsInbound("flow_state_changed")

    /** Micro-check trigger. */
    data class MicroCheckTrigger(
        val checkId: String,
        val checkType: String,
        val prompt: String,
        val choices: List<MCQOption>,
    ) : WsInbound("micro_check_trigger")

    /** Question to present. */
    data class QuestionPresent(val question: MCQQuestion) : WsInbound("question_present")

    /** Grade result. */
    data class GradeResultMsg(val result: GradeResult) : WsInbound("grade_result")

    /** Remediation content to play. */
    data class RemediationPlay(val content: RemediationContent) : WsInbound("remediation_play")

    /** Micro-check feedback. */
    data class MicroCheckFeedback(
        val checkId: String,
        val correct: Boolean,
        val feedback: String,
    ) : WsInbound("micro_check_feedback")

    /** Session ended, with an optional summary. */
    data class SessionEndFrame(
        val reason: String,
        val summary: SessionEndSummary?,
    ) : WsInbound("session.end")

    /**
     * Countdown update.
     *
     * @param remainingSec Seconds remaining.
     */
    data class CountdownUpdate(val remainingSec: Int) : WsInbound("countdown_update")

    // ── Loop frames ────────────────────────────────────────────────────

    /** Mastery loop entered. */
    data class LoopEntered(val config: com.beltedex.shared.model.MasteryLoopConfig) : WsInbound("loop_entered")

    /** Mastery loop exited, with the final streak and totals. */
    data class LoopExited(
        val reason: String,
        val finalStreak: Int,
        val totalCorrect: Int,
        val totalAttempted: Int,
    ) : WsInbound("loop_exited")

    /** Resume teaching. */
    data object ResumeTeaching : WsInbound("resume_teaching")

    // ── Speed control ──────────────────────────────────────────────────

    /** Playback speed changed. */
    data class SpeedChanged(val speed: Float) : WsInbound("speed_changed")

    // ── Backlog state ──────────────────────────────────────────────────

    /** Per-micro-concept status change. */
    data class MicroConceptStatus(
        val conceptId: String?,
        val microConceptId: String?,
        val microConceptKey: String?,
        val status: String,
        val tuId: String?,
        val registeredTheta: Double?,
    ) : WsInbound("micro_concept_status")

    /** Micro-goal advanced. */
    data class MicroGoalAdvanced(
        val microGoalId: String?,
        val segmentIndex: Int,
    ) : WsInbound("micro_goal_advanced")

    /** Chat reply text from the server. */
    data class ChatMessage(val content: String) : WsInbound("chat_message")

    /** Clock-sync frame from the server. */
    data class ClockSyncServerSend(
        val serverMonotonicMs: Double,
        val serverWallIso: String,
    ) : WsInbound("clock_sync.server_send")

    /** Card transition request. */
    data class CardTransitionRequest(
        val fromCardId: String,
        val nextCardId: String,
        val reason: String,
    ) : WsInbound("card_transition_request")

    /** Unknown frame type with its raw JSON. */
    data class Unknown(val rawType: String, val rawJson: JsonObject) : WsInbound(rawType)

    /** Known event type that is ignored. */
    data class Ignored(val eventType: String) : WsInbound(eventType)
}
