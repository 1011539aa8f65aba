/*
 * A tap annotation sent as a VisualCommand, read from the serial keys duration_ms and delay_ms.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged anno.tap; an omitted duration decodes as 800 ms, while an omitted delay stays null.
 */
@Serializable
@SerialName("anno.tap")
data class AnnoTap(
    val target: TargetRef? = null,
    @SerialName("duration_ms") val durationMs: Int = 800,
    val color: String? = null,
    @SerialName("delay_ms") val delayMs: Int? = null,
) : VisualCommand {
    /** The overlay reads the duration as timeMs. */
    val timeMs: Int get() = durationMs
}
