package com.beltedex.shared.store

/**
 * Exception thrown when entitlement check fails.
 *
 * Carries the reason for detailed error handling.
 */
class EntitlementDeniedException(
    message: String,
    val reason: String = ""
) : Exception(message)
