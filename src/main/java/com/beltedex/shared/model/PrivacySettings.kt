package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * User privacy preferences.
 *
 * @property profileVisibility Visibility of the profile, "private" by default.
 * @property showProgress Whether progress is shown.
 * @property allowMessages Whether messages are allowed.
 * @property dataSharing Whether data sharing is enabled.
 */
@Serializable
data class PrivacySettings(
    @SerialName("profile_visibility")
    val profileVisibility: String = "private",

    @SerialName("show_progress")
    val showProgress: Boolean = false,

    @SerialName("allow_messages")
    val allowMessages: Boolean = true,

    @SerialName("data_sharing")
    val dataSharing: Boolean = false
) {
    companion object {
        /**
         * copy() in the compiled form that Java callers use (app.settings.NotificationToggleAction):
         * a set bit in [mask] keeps the current field, a clear bit takes the passed value.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            settings: PrivacySettings, visibility: String?, progress: Boolean, messages: Boolean,
            sharing: Boolean, mask: Int,
        ): PrivacySettings = settings.copy(
            profileVisibility = if (mask and 1 != 0) settings.profileVisibility else visibility!!,
            showProgress = if (mask and 2 != 0) settings.showProgress else progress,
            allowMessages = if (mask and 4 != 0) settings.allowMessages else messages,
            dataSharing = if (mask and 8 != 0) settings.dataSharing else sharing,
        )
    }
}
