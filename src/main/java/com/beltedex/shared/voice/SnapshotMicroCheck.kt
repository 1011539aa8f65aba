package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One check item of a micro-concept in a voice snapshot. `status` defaults to "awaiting";
 * the verdict and answers stay `null` until they are known.
 */
@Serializable
data class SnapshotMicroCheck(
    @SerialName("check_id") val checkId: String,
    @SerialName("check_type") val checkType: String,
    val prompt: String,
    val options: List<String> = emptyList(),
    val status: String = "awaiting",
    @SerialName("last_verdict") val lastVerdict: Boolean? = null,
    @SerialName("correct_answer") val correctAnswer: String? = null,
    @SerialName("chosen_answer") val chosenAnswer: String? = null,
)
