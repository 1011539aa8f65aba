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
) : VisualCommand
