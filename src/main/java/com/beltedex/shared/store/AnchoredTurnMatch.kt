package com.beltedex.shared.store

import r9.j_2

/**
 * True when the anchor's turn id equals [turnId]; a missing anchor never matches.
 */
internal fun anchoredTurnMatches(anchor: j_2<*, *>?, turnId: String): Boolean =
    (anchor?.i as String?) == turnId
