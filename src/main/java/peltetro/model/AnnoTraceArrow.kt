package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both ends are optional, and keys are snake_case. The duration defaults to 1200 milliseconds.
 */
@Serializable
@SerialName("anno.trace_arrow")
data class AnnoTraceArrow(
    val from: TargetRef? = null,
    val to: TargetRef? = null,
    val text: String? = null,
    @SerialName("duration_ms") val durationMs: Int = 1200,
    val color: String? = null,
    @SerialName("delay_ms") val delayMs: Int? = null,
) : VisualCommand {
    /** The overlay reads the duration as timeMs. */
    val timeMs: Int get() = durationMs

    /** The overlay reads the arrow text as label. */
    val label: String? get() = text
}
