/*
 * Serializable record of one check: its id, an outcome string and a summary text.
 */
package com.beltedex.shared.store

import kotlinx.serialization.Serializable

@Serializable
data class CheckReceipt(val checkId: String, val outcome: String, val summary: String)
