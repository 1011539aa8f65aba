/*
 * Serializable exam descriptor; absent keys decode to zero, empty strings or false.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressExam(
    val id: Int = 0,
    val code: String = "",
    val name: String = "",
    val targeted: Boolean = false,
)
