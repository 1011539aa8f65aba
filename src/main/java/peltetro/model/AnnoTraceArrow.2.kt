package peltetro.model

import kotlinx.serialization.Serializable

/**
 * durationMs defaults to 1200 when absent. Unlike AnnoUnderline, no field uses a snake_case key.
 */
@Serializable
data class AnnoTraceArrow(
    val from: TargetRef? = null,
    val to: TargetRef? = null,
    val text: String? = null,
    val durationMs: Int = 1200,
    val color: String? = null,
    val delayMs: Int? = null,
) : VisualCommand
