package peltetro.model

import kotlinx.serialization.Serializable

/**
 * Targets has no default, so input without a targets field fails to decode.
 */
@Serializable
@Suppress("unused")
data class CameraFocus(
    val targets: List<TargetRef>,
    val paddingPct: Float = 15f,
    val anim: AnimKind = AnimKind.SMOOTH,
) : VisualCommand
