package com.beltedex.shared.store

/** A micro-check seed; [ordinal] carries its position in the deck. */
data class McSeed(
    val id: String,
    val title: String,
    val ordinal: Int = 0,
)
