/*
 * Underline annotation command under serial name anno.underline; target, color and delay_ms may
 * each be omitted.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("anno.underline")
data class AnnoUnderline(
    val target: TargetRef? = null,
    val color: String? = null,
    @SerialName("delay_ms") val delayMs: Int? = null,
) : VisualCommand
