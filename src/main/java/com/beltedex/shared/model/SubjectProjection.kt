/*
 * Pairs a subject with current, projected and ceiling values, each defaulting to zero.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class SubjectProjection(
    val subject: String,
    val current: Float = 0f,
    val projected: Float = 0f,
    val ceiling: Float = 0f,
)
