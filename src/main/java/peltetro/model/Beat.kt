/*
 * Pairs an id and a cue with its enter commands and optional UI, and is encoded by BeatSerializer.
 */
package peltetro.model

import kotlinx.serialization.Serializable

@Serializable(with = BeatSerializer::class)
data class Beat(
    val id: String,
    val cue: Cue,
    val enter: List<VisualCommand>,
    val ui: BeatUI? = null
)
