/*
 * Carries a list of achievements as one serializable object for kotlinx.serialization.
 */
package com.beltedex.shared.repository

import com.beltedex.shared.model.Achievement
import kotlinx.serialization.Serializable

@Serializable
data class AchievementsResponse(val achievements: List<Achievement>)
