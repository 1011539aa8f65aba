/*
 * Makes BoundingBoxSerializer encode and decode every BoundingBox in this file, including bbox.
 */
@file:UseSerializers(BoundingBoxSerializer::class)

package peltetro.model

import kotlinx.serialization.UseSerializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below is fixed, so moving this package leaves the encoded type name unchanged.
 */
@Serializable
@SerialName("com.beltedex.shared.peltetro.model.AnchorDefinition")
data class AnchorDefinition(
    val id: String,
    val label: String,
    val bbox: BoundingBox,
    val role: String,
)
