package com.beltedex.shared.store

import com.beltedex.shared.model.RoiBox
import kotlinx.serialization.Serializable

/**
 * Region of interest with a bounding box, a time offset and a focus flag.
 */
@Serializable
data class TimedRoi(
    val id: String,
    val label: String = "",
    val role: String = "",
    val bbox: RoiBox = RoiBox(),
    val msOffset: Long = 0L,    // offset in milliseconds
    val charOffset: Int? = null,
    val fireTurnId: String = "",
    val underlineD: String? = null,
    val isFocus: Boolean = false,
)
