/*
 * Top-level document holding a version, arbitrary JSON meta, anchors, constraints with a default,
 * and beats; it is encoded by PelteTroSerializer.
 */
package peltetro.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = PelteTroSerializer::class)
data class PelteTro(
    val version: String,
    val meta: JsonObject,
    val anchors: AnchorSpec,
    val constraints: GlobalConstraints = GlobalConstraints(),
    val beats: List<Beat>
)
