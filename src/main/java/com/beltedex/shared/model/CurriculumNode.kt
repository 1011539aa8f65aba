/*
 * Models a serializable curriculum tree in which each node nests child nodes recursively; only id
 * and name are required when decoding.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurriculumNode(
    val id: String,
    val name: String,
    val type: String = "topic",
    val children: List<CurriculumNode> = emptyList(),
    val mastery: Float = 0f,
    @SerialName("concept_count") val conceptCount: Int = 0,
)
