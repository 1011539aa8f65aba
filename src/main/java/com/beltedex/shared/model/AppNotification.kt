/*
 * Models a notification decoded by kotlinx.serialization; defaults let missing keys decode to
 * empty, false or null values.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppNotification(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val message: String = "",
    @SerialName("is_read") val isRead: Boolean = false,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("action_url") val actionUrl: String? = null
) {
    /**
     * Returns a new instance with isRead true and other fields copied; the original stays
     * unchanged.
     */
    fun markAsRead(): AppNotification {
        return AppNotification(
            id = id,
            type = type,
            title = title,
            message = message,
            isRead = true,
            createdAt = createdAt,
            actionUrl = actionUrl,
        )
    }
}
