/*
 * Records one taught slice from keys slice_id, slice_title and taught_at; absent keys decode as
 * empty strings.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionCoverageItem(
    @SerialName("slice_id") val sliceId: String = "",
    @SerialName("slice_title") val sliceTitle: String = "",
    @SerialName("taught_at") val taughtAt: String = "",
)
