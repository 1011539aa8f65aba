package com.beltedex.shared.mastery

/** A concept's mastery score: the live snapshot's per-concept mastery. */
typealias MasteryScore = com.beltedex.shared.voice.ConceptMastery
