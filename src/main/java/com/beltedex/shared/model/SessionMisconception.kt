/*
 * Records one keyed misconception for a session, flagged new or resolved, with a count.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Only newInSession has a renamed JSON key.
 */
@Serializable
data class SessionMisconception(
    val key: String = "",
    val description: String = "",
    @SerialName("new_in_session") val newInSession: Boolean = false,
    val resolved: Boolean = false,
    val count: Int = 0,
)
