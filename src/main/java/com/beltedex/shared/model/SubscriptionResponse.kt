/*
 * Wraps a SubscriptionInfo under the key "subscription", falling back to SubscriptionInfo() when
 * the key is absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponse(
    val subscription: SubscriptionInfo = SubscriptionInfo(),
)
