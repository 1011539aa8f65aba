/*
 * Wraps a string-to-float mastery map; a missing mastery key fails decoding.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class MasteryResponse(val mastery: Map<String, Float>)
