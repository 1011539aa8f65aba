package com.beltedex.shared.store

import com.beltedex.shared.voice.LiveMasteryRow

/** The store's name for a live mastery row of the session view. */
typealias MasterySignalDto = LiveMasteryRow
