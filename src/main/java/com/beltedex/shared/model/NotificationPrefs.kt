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
) {
    companion object {
        /**
         * copy() in the compiled form that Java callers use (app.settings.NotificationToggleAction):
         * a set bit in [mask] keeps the current field, a clear bit takes the passed value.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            prefs: NotificationPrefs, email: Boolean, reminders: Boolean, reports: Boolean,
            digest: Boolean, marketing: Boolean, push: Boolean, mask: Int,
        ): NotificationPrefs = prefs.copy(
            emailNotifications = if (mask and 1 != 0) prefs.emailNotifications else email,
            sessionReminders = if (mask and 2 != 0) prefs.sessionReminders else reminders,
            progressReports = if (mask and 4 != 0) prefs.progressReports else reports,
            weeklyDigest = if (mask and 8 != 0) prefs.weeklyDigest else digest,
            marketingEmails = if (mask and 16 != 0) prefs.marketingEmails else marketing,
            pushNotifications = if (mask and 32 != 0) prefs.pushNotifications else push,
        )
    }
}
