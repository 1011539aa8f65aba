package peltetro.model

import kotlinx.serialization.Serializable

/**
 * Anchor declarations. `definitions` defaults to an empty list.
 */
@Serializable
data class AnchorSpec(
    val namespace: String,
    val required: List<String>,
    val definitions: List<AnchorDefinition> = emptyList(),
)
