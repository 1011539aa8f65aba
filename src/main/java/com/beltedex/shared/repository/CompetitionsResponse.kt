/*
 * Decodes a reply holding a competitions list, which is empty when the key is absent.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class CompetitionsResponse(
    val competitions: List<Competition> = emptyList(),
)
