/*
 * Per-tab diagram spec, op list and an executed-op index starting at -1.
 */
package com.beltedex.shared.store

import kotlinx.serialization.json.JsonObject

data class TabState(
    val diagramSpec: JsonObject? = null,
    val ops: List<WhiteboardOp> = emptyList(),
    val currentOpIndex: Int = -1,
)
