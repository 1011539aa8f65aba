package com.beltedex.shared.store

/**
 * Predicate used by runDeferredRevealFallback: true while the reveal has not been received.
 */
internal fun deferredRevealFallbackCheck(revealReceived: Boolean): Boolean =
    !revealReceived
