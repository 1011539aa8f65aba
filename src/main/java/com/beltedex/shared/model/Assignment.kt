package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A batch assignment given to the student. */
@Serializable
data class Assignment(
    val id: String = "",
    val title: String = "",
    val status: String = "pending",
    val topic: String = "",
    val label: String = "",
    @SerialName("due_date") val dueDate: String? = null,
)

/** GET /api/partners/assignments/student/ in its wrapped form. */
@Serializable
data class AssignmentsResponse(val assignments: List<Assignment> = emptyList())
