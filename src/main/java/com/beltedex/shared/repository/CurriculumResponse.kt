/*
 * Wraps curriculum nodes; with no default, a missing nodes key fails decoding.
 */
package com.beltedex.shared.repository

import com.beltedex.shared.model.CurriculumNode
import kotlinx.serialization.Serializable

@Serializable
data class CurriculumResponse(val nodes: List<CurriculumNode>)
