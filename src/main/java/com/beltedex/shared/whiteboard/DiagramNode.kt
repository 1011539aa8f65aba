package com.beltedex.shared.whiteboard

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A single node in a recursive diagram.
 *
 * The node's type is stored under key `t`. Unless an explicit `attrs` object is present,
 * [DiagramNodeSerializer] collects the remaining inline keys into [attrs].
 */
@Serializable(with = DiagramNodeSerializer::class)
data class DiagramNode(
    val t: String,
    val id: String = "",
    val attrs: Map<String, JsonElement>? = null,
    val children: List<DiagramNode>? = null,
    val animData: AnimData? = null,
)
