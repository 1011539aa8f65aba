package peltetro.model

import kotlinx.serialization.Serializable

/**
 * These defaults must match AnnoBracketSerializer, which repeats 1000 and the nulls.
 */
@Serializable(with = AnnoBracketSerializer::class)
data class AnnoBracket(
    val target: TargetRef? = null,
    val durationMs: Int = 1000,
    val color: String? = null,
    val delayMs: Int? = null
) : VisualCommand {
    /** The overlay reads the duration as timeMs. */
    val timeMs: Int get() = durationMs
}
