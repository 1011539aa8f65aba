/*
 * Wraps one optional active voice session; an absent field decodes to null.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class ActiveVoiceSessionEnvelope(
    val active: ActiveVoiceSession? = null,
)
