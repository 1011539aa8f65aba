/*
 * A camera command that frames a list of targets, with padding and an animation kind.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An omitted padding_pct decodes as 15 and anim as SMOOTH, but targets has no default.
 */
@Serializable
@SerialName("camera.focus")
@Suppress("unused")
data class CameraFocus(
    val targets: List<TargetRef>,
    @SerialName("padding_pct") val paddingPct: Float = 15f,
    val anim: AnimKind = AnimKind.SMOOTH,
) : VisualCommand
