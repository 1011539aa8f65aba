/*
 * Holds one lesson segment as a kotlinx.serialization record whose JSON keys are snake_case names
 * mapped by SerialName onto camelCase properties. Text, board operations, checks, beats, audio
 * timing and draw operations all travel together in this one value, which only holds data. Three
 * properties carry JvmField, so Java code reads them as plain fields rather than through getters.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing a key still decodes: an absent
 * "segment_type" gives "exposition", and absent nullable fields stay null.
 */
@Serializable
data class Segment(
    @SerialName("segment_id") @JvmField val segmentId: String = "",
    @SerialName("segment_index") @JvmField val segmentIndex: Int = 0,
    @SerialName("total_segments") val totalSegments: Int = 0,
    @SerialName("segment_type") val segmentType: String = "exposition",
    @SerialName("concept_name") val conceptName: String = "",
    @SerialName("speech_text") val speechText: String? = null,
    @SerialName("chat_bullets") val chatBullets: List<String> = emptyList(),
    @SerialName("narration_md") val narrationMd: String? = null,
    @SerialName("focal_artifact") val focalArtifact: FocalArtifact? = null,
    @SerialName("board_ops") val boardOps: List<BoardOp> = emptyList(),
    @SerialName("has_question") val hasQuestion: Boolean = false,
    @SerialName("micro_checks") val microChecks: List<MicroCheck> = emptyList(),
    @SerialName("layout_hint") val layoutHint: String? = null,
    @SerialName("beats") @JvmField val beats: List<Beat> = emptyList(),
    @SerialName("bullet_groups") val bulletGroups: List<VisualBulletGroup> = emptyList(),
    @SerialName("audio_duration_ms") val audioDurationMs: Long = 0,
    @SerialName("speech_speed") val speechSpeed: Float? = null,
    @SerialName("draw_program") val drawProgram: List<DrawOp> = emptyList(),
    @SerialName("primary_micro_concept_id") val primaryMicroConceptId: String? = null,
    @SerialName("qa_tab") val qaTab: Boolean = false,
    @SerialName("on_demand_visual") val onDemandVisual: Boolean = false,
    @SerialName("annotations") val annotations: List<RoiAnnotation> = emptyList(),
)
