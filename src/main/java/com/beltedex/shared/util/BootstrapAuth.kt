@file:JvmName("BootstrapAuth")

package com.beltedex.shared.util

import app.navigation.routes.AuthBootstrapTask
import kotlinx.coroutines.withTimeoutOrNull

/** The start-up session restore: [AuthBootstrapTask] within 6 s, a timeout counting as offline. */
suspend fun bootstrapAuth(): AuthBootstrapResult =
    withTimeoutOrNull(6_000L, AuthBootstrapTask()) ?: AuthBootstrapResult.Offline("bootstrap_timeout")
