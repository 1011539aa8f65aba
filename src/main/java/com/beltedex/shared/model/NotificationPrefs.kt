package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Notification preference flags for the current student.
 */
@Serializable
data class NotificationPrefs(
    @SerialName("email_notifications") val emailNotifications: Boolean = true,
    @SerialName("session_reminders") val sessionReminders: Boolean = true,
    @SerialName("progress_reports") val progressReports: Boolean = true,
    @SerialName("weekly_digest") val weeklyDigest: Boolean = false,
    @SerialName("marketing_emails") val marketingEmails: Boolean = false,
    @SerialName("push_notifications") val pushNotifications: Boolean = true,
)
