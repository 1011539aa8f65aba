/*
 * A camera command to reset the view, animated SMOOTH when anim is omitted.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("camera.reset")
data class CameraReset(
    val anim: AnimKind = AnimKind.SMOOTH,
) : VisualCommand
