/*
 * Highlight-scrub command tagged "anno.highlight_scrub" with snake_case keys; only target, color
 * and delay may be null, and duration defaults to 1800 ms.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("anno.highlight_scrub")
data class AnnoHighlightScrub(
    val target: TargetRef? = null,
    @SerialName("duration_ms") val durationMs: Int = 1800,
    val color: String? = null,
    @SerialName("delay_ms") val delayMs: Int? = null,
) : VisualCommand {
    /** The overlay reads the duration as timeMs. */
    val timeMs: Int get() = durationMs
}
