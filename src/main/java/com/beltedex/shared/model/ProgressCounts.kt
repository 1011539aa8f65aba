/*
 * Serializable tally of concept progress; every count decodes to zero when its key is absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressCounts(
    val concepts: Int = 0,
    val assessed: Int = 0,
    val mastered: Int = 0,
    val gaps: Int = 0,
)
