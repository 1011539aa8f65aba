package com.beltedex.shared.repository

import com.beltedex.shared.model.RecentSession
import kotlinx.serialization.Serializable

/** Wire-format list of recent sessions. */
@Serializable
public data class SessionsResponse(val sessions: List<RecentSession>)
