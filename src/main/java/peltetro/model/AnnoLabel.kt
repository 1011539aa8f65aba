/*
 * Declares the anno.label script command with an optional target, text and delay, and a duration
 * that defaults to 700 ms.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("anno.label")
data class AnnoLabel(
    val target: TargetRef? = null,
    val text: String? = null,
    @SerialName("duration_ms") val durationMs: Int = 700,
    @SerialName("delay_ms") val delayMs: Int? = null,
) : ScriptCommand {
    /** The overlay reads the duration as timeMs. */
    val timeMs: Int get() = durationMs
}
