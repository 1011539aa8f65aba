package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The concept-coverage readiness payload for one course. The payload is either
 *  {"available": false, "reason": ...} or the full shape. Kept as one
 *  tolerant data class with defaults so the available:false branch parses cleanly. */
@Serializable
data class ExamReadiness(
    val available: Boolean = true,
    val reason: String = "",
    @SerialName("overall_readiness") val overallReadiness: Float = 0f,
    @SerialName("readiness_pct") val readinessPct: Double? = null,
    @SerialName("readiness_percent") val readinessPercent: Int? = null,
    @SerialName("coverage_pct") val coveragePct: Double? = null,
    val confidence: String? = null,
    @SerialName("assessed_concepts") val assessedConcepts: Int = 0,
    @SerialName("total_concepts") val totalConcepts: Int = 0,
    @SerialName("targets_coverage_pct") val targetsCoveragePct: Double? = null,
    @SerialName("projected_score") val projectedScore: Float? = null,
    @SerialName("current_score") val currentScore: Float? = null,
    @SerialName("target_score") val targetScore: Float? = null,
    @SerialName("by_subject") val bySubject: List<SubjectReadiness> = emptyList(),
    @SerialName("student_theta") val studentTheta: Float = 0f,
    @SerialName("benchmark_theta") val benchmarkTheta: Float = 0f,
    @SerialName("concepts_mastered") val conceptsMastered: Int = 0,
) {
    /** Unavailable readiness with the given reason. */
    constructor(reason: String) : this(available = false, reason = reason)

    /** 0..1 readiness fraction, or null when readiness is unavailable. */
    val readinessFraction: Float?
        get() = when {
            // Unavailable wins even when numeric fields are present, so callers can treat null as
            // "show the reason".
            !available -> null
            // Precedence is readiness_pct, then readiness_percent, then overall_readiness. Percent
            // fields are 0..100, e.g. 87.5 gives 0.875; anything above 100 clamps to 1.
            readinessPct != null -> (readinessPct / 100.0).toFloat().coerceIn(0f, 1f)
            readinessPercent != null -> (readinessPercent / 100.0).toFloat().coerceIn(0f, 1f)
            else -> overallReadiness.coerceIn(0f, 1f)
        }

    /**
     * Adds 0.5 before truncating, so it rounds half up: 0.875 gives 88, 0.874 gives 87. Null when
     * unavailable.
     */
    val readinessPercentInt: Int? get() = readinessFraction?.let { (it * 100 + 0.5f).toInt().coerceIn(0, 100) }
}
