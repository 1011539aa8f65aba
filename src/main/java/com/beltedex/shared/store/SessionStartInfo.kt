/*
 * Groups five strings describing a started session into one immutable value.
 */
package com.beltedex.shared.store

/**
 * Being a data class, equality compares all five fields.
 */
data class SessionStartInfo(
    val sessionId: String,
    val wsUrl: String,
    val token: String,
    val conceptName: String,
    val subject: String,
)
