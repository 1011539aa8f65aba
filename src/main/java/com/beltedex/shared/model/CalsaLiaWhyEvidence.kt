package com.beltedex.shared.model

import kotlinx.serialization.Serializable

/**
 * A piece of evidence in a rank-flip response.
 */
@Serializable
data class CalsaLiaWhyEvidence(
    val type: String,
    val description: String,
) {
    // Convenience constructor; type defaults to friend_challenge
    constructor(description: String) : this("friend_challenge", description)
}
