package com.beltedex.shared.voice

/**
 * A UI experiment assignment: the experiment [name], the chosen [arm] and the
 * [flags] values it resolved to.
 */
data class UiExperiment(
    val name: String,
    val arm: String,
    val flags: Map<String, String>,
)
