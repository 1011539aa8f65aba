package com.beltedex.shared.store

import kotlin.Pair
/**
 * True when the anchor's turn id equals [turnId]; a missing anchor never matches.
 */
internal fun anchoredTurnMatches(anchor: Pair<*, *>?, turnId: String): Boolean =
    (anchor?.first as String?) == turnId
