package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Flat, display-ready view of a voice session. */
@Serializable
public data class SessionView(
    val seq: Long = 0,
    @SerialName("session_id") val sessionId: String = "",
    val mode: String = "teaching",
    val phase: String = "idle",
    @SerialName("student_name") val studentName: String? = null,
    @SerialName("assigned_voice_name") val assignedVoiceName: String? = null,
    val plan: SnapshotPlan = SnapshotPlan(),
    @SerialName("current_turn") val currentTurn: SnapshotCurrentTurn? = null,
    val delivery: SnapshotDelivery = SnapshotDelivery(),
    @SerialName("micro_check") val microCheck: SnapshotMicroCheck? = null,
    @SerialName("awaiting_advance_confirm") val awaitingAdvanceConfirm: Boolean = false,
    @SerialName("active_goal_index") val activeGoalIndex: Int? = null,
    @SerialName("active_mc_id") val activeMcId: String? = null,
    @SerialName("mic_open") val micOpen: Boolean = false,
    @SerialName("mic_intent") val micIntent: String = "off",
    @SerialName("voice_mode") val voiceMode: String = "controlled",
    val language: String = "en",
    @SerialName("tts_duck_gain") val ttsDuckGain: Float = 1.0f,
    val degraded: String? = null,
    @SerialName("emitted_at_ms") val emittedAtMs: Long = 0L,
    // Productivity widgets. Optional; absent values fall back to empty or null.
    @SerialName("live_mastery") val liveMastery: List<LiveMasteryRow> = emptyList(),
    @SerialName("live_state") val liveState: LiveState? = null,
    @SerialName("exam_readiness") val examReadiness: ExamReadiness? = null,
    @SerialName("session_progress") val sessionProgress: SessionProgress? = null,
    @SerialName("next_recommendation") val nextRecommendation: Recommendation? = null,
    // Depth walk. All null by default.
    @SerialName("active_depth") val activeDepth: String? = null,
    @SerialName("active_depth_step") val activeDepthStep: Int? = null,
    @SerialName("active_depth_total") val activeDepthTotal: Int? = null,
    @SerialName("concept_goal") val conceptGoal: ConceptGoal? = null,
    // Pending teacher CTA. Null when none.
    @SerialName("pending_cta") val pendingCta: PendingCta? = null,
    // The session's focal figure. Null when the view carries none.
    @SerialName("focal_object") val focalObject: com.beltedex.shared.model.FocalArtifact? = null,
)
