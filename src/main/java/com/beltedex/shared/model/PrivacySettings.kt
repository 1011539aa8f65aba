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
)
