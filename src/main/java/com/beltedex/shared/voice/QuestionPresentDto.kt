package com.beltedex.shared.voice

import com.beltedex.shared.model.MCQOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire payload presenting a question to the client.
 *
 * It carries only the prompt, the options and the time limit; no answer key or explanation
 * is part of this payload.
 */
@Serializable
internal data class QuestionPresentDto(
    @SerialName("question_id") val questionId: String = "",
    val kind: String = "mcq",
    @SerialName("prompt_md") val promptMd: String = "",
    val options: List<MCQOption> = emptyList(),
    @SerialName("time_limit_sec") val timeLimitSec: Int = 60,
)
