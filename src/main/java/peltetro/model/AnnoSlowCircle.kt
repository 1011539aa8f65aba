package peltetro.model

import kotlinx.serialization.Serializable

/**
 * Without a SerialName, the serialized name is this class's fully qualified name, and keys stay
 * camelCase.
 */
@Serializable
@Suppress("unused")
data class AnnoSlowCircle(
    val target: TargetRef? = null,
    val durationMs: Int = 1500,
    val color: String? = null,
    val delayMs: Int? = null,
) : VisualCommand {
    /** The overlay reads the duration as timeMs. */
    val timeMs: Int get() = durationMs

    /** AnnoSlowCircleSerializer's constructor: bit 0x2 of [seen] marks duration_ms as present. */
    constructor(seen: Int, durationMs: Int, delayMs: Int?, color: String?, target: TargetRef?) :
        this(target, if (seen and 0x2 != 0) durationMs else 1500, color, delayMs)
}
