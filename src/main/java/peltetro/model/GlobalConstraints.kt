/*
 * Holds limits read from snake_case keys; defaults allow two active highlights and two active
 * callouts, avoid occlusion, and fall back to "crossfade" when reducing motion.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GlobalConstraints(
    @SerialName("max_active_highlights") val maxActiveHighlights: Int = 2,
    @SerialName("max_active_callouts") val maxActiveCallouts: Int = 2,
    @SerialName("avoid_occlusion") val avoidOcclusion: Boolean = true,
    @SerialName("reduce_motion_fallback") val reduceMotionFallback: String = "crossfade",
)
