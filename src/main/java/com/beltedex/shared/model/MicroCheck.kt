/*
 * Describes one serializable check item whose snake_case keys map onto camelCase properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * checkId, checkType and prompt have no defaults, so decoding fails when they are absent.
 */
@Serializable
data class MicroCheck(
    @SerialName("check_id") val checkId: String,
    @SerialName("check_type") val checkType: String,
    val prompt: String,
    val choices: List<String> = emptyList(),
    @SerialName("beat_id") val beatId: String = "",
)
