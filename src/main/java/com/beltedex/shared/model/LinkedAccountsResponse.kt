/*
 * Wraps linked accounts; a missing accounts key decodes as an empty list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class LinkedAccountsResponse(
    val accounts: List<LinkedAccount> = emptyList(),
)
