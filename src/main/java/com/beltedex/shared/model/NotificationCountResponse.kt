/*
 * Serializable notification count; a missing count field decodes as zero.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationCountResponse(
    val count: Int = 0,
)
