package com.beltedex.shared.voice

import com.beltedex.shared.model.BoardOp
import com.beltedex.shared.model.FocalArtifact
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Segment advance response. Carries what a segment needs to render: narration, kind,
 * optional chat bullets, and optional board ops.
 */
@Serializable
data class SegmentAdvanceDto(
    @SerialName("segment_id") val segmentId: String = "",
    @SerialName("next_segment_id") val nextSegmentIdLegacy: String = "",
    @SerialName("segment_index") val segmentIndex: Int = 0,
    @SerialName("next_segment_index") val nextSegmentIndexLegacy: Int = 0,
    @SerialName("total_segments") val totalSegments: Int = 0,
    /** Current segment "kind". */
    val kind: String = "exposition",
    /** Alternative "segment_type" field, used when "kind" is blank. */
    @SerialName("segment_type") val segmentTypeLegacy: String = "",
    @SerialName("has_question") val hasQuestion: Boolean = false,
    @SerialName("speech_text") val speechText: String? = null,
    @SerialName("chat_bullets") val chatBullets: List<String>? = null,
    @SerialName("narration_md") val narrationMd: String? = null,
    @SerialName("focal_artifact") val focalArtifact: FocalArtifact? = null,
    @SerialName("board_ops") val boardOps: List<BoardOp>? = null,
    @SerialName("concept_name") val conceptName: String? = null,
) {
    /** Falls back to the legacy id when the segment id is blank. */
    val resolvedSegmentId: String
        get() = segmentId.ifBlank { nextSegmentIdLegacy }
    /**
     * Zero or a negative segment index counts as unset and falls back to the legacy index, so a
     * real first segment at index 0 resolves to the legacy value whenever that is set. For
     * example, segment_index 0 with next_segment_index 3 gives 3, while segment_index 2 gives 2
     * whatever the legacy value is.
     */
    val resolvedSegmentIndex: Int
        get() = if (segmentIndex > 0) segmentIndex else nextSegmentIndexLegacy
    /** Kind, else the legacy segment type, else "exposition". */
    val segmentType: String
        get() = kind.ifBlank { segmentTypeLegacy }.ifBlank { "exposition" }
}
