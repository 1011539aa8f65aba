package com.beltedex.shared.store

/** Verdict for a micro-check answer, with the correct and the chosen answer
 *  when known. */
data class McVerdict(
    val checkId: String,
    val correct: Boolean,
    val correctAnswer: String?,
    val chosenAnswer: String?,
)
