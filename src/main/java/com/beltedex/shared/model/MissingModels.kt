package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One day of the learner's activity calendar (StudyStreak.activityDays). */
@Serializable
data class ActivityDay(
    val date: String = "",
    val minutes: Int = 0,
    val active: Boolean = false,
)

/** A region of interest on a lesson image, in image-relative coordinates. */
@Serializable
data class RoiBox(val x: Float = 0f, val y: Float = 0f, val w: Float = 0f, val h: Float = 0f)

/** A labelled region of a lesson image, with an optional underline path. */
@Serializable
data class RoiAnnotation(
    val id: String = "",
    val label: String = "",
    val role: String = "",
    val bbox: RoiBox = RoiBox(),
    @SerialName("underline_d") val underlineD: String? = null,
)

/** An earned achievement badge. */
@Serializable
data class Achievement(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    @SerialName("earned_at") val earnedAt: String? = null,
)

typealias Document = LibraryDocument

typealias DocumentFolder = LibraryFolder

/** A score gap (the score-projection gaps endpoint's item) under the name the prediction store uses. */
typealias ScoreGap = GapItem
