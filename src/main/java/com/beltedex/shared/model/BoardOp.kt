package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ══ Board Operations ══

@Serializable
data class BoardOp(
    @SerialName("t") val t: Float = 0f,
    @SerialName("op") val op: String,
    @SerialName("id") val id: String? = null,
    @SerialName("scene_id") val sceneId: String? = null,
    @SerialName("x") val x: Float? = null,
    @SerialName("y") val y: Float? = null,
    @SerialName("w") val w: Float? = null,
    @SerialName("h") val h: Float? = null,
    val text: String? = null,
    val size: Float? = null,
    val color: String? = null,
    val points: List<List<Float>>? = null,
    val style: String? = null,
    val animate: String? = null,
)
