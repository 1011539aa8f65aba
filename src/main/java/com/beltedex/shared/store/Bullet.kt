/*
 * Serializable bullet with required text; id defaults to null and spans to empty.
 */
package com.beltedex.shared.store

import kotlinx.serialization.Serializable

@Serializable
data class Bullet(
    val text: String,
    val id: String? = null,
    val spans: List<BulletSpan> = emptyList(),
)
