/*
 * Serializable trio of direct, near and far floats, each defaulting to zero.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class TransferDetail(val direct: Float = 0f, val near: Float = 0f, val far: Float = 0f)
