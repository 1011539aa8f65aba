/*
 * Describes one artifact decoded from JSON with kotlinx.serialization. Snake_case keys map to
 * camelCase properties, and every property has a default, so absent keys decode without error.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Annotations default to an empty list and hasAsset to false, so those two never need null checks;
 * every other property may be null.
 */
@Serializable
data class FocalArtifact(
    @SerialName("artifact_id")    val artifactId: String? = null,
    val kind: String? = null,
    @SerialName("content_url")    val contentUrl: String? = null,
    @SerialName("has_asset")      val hasAsset: Boolean = false,
    val description: String? = null,
    @SerialName("content_md")     val contentMd: String? = null,
    val title: String? = null,
    @SerialName("image_type")     val imageType: String? = null,
    @SerialName("alt_text")       val altText: String? = null,
    val annotations: List<RoiAnnotation> = emptyList(),
)
