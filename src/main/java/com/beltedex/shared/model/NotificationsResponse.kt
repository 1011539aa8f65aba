/*
 * Wraps notifications for serialization; an absent list decodes as empty.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsResponse(
    val notifications: List<AppNotification> = emptyList(),
)
