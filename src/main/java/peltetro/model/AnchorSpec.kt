/*
 * Pairs a namespace and its required strings with anchor definitions; definitions default to an
 * empty list when absent from input.
 */
package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.beltedex.shared.peltetro.model.AnchorSpec")
data class AnchorSpec(
    val namespace: String,
    val required: List<String>,
    val definitions: List<AnchorDefinition> = emptyList(),
)
