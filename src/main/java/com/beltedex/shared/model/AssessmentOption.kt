/*
 * Pairs an option key with its text as a serializable value.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

/**
 * A missing key or text field decodes to an empty string.
 */
@Serializable
data class AssessmentOption(
    val key: String = "",
    val text: String = "",
)
