package app.repo

import app.learn.ReviewCardData
import app.serial.JsonCodec
import com.beltedex.shared.model.AssessmentStartResponse
import com.beltedex.shared.repository.RecResponse
import com.beltedex.shared.util.PlatformHttpClient
import app.quiz.StoreFactory
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Wraps the BelteDex HTTP endpoints. Every request carries authHeaders(), and every path is
 * resolved against baseUrl.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {

/**
 * Never throws. A non-2xx status, a decode failure or a network error all end in an empty list.
 */
suspend fun getReviewCards(examId: Int): List<ReviewCardData> {
        return try {
            val response = httpClient.get(
                "$baseUrl/api/mastery/analytics/recommendations?exam_id=$examId",
                authHeaders()
            )
            println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
            if (response.isSuccessful) {
                val resp = json.decode(
                    response.body,
                    RecResponse.serializer()
                )
                // When c has items, b is ignored entirely. The index-based ids below only keep ids
                // distinct within one response. For example, the third item with a blank a gets
                // "r_2".
                if (resp.c.isNotEmpty()) {
                    // The plural suffix is dropped only when d is exactly 1. For example, 1 gives
                    // "1 day", while 0 and 3 give "0 days" and "3 days".
                    resp.c.mapIndexed { index, item ->
                        ReviewCardData(
                            id = item.a.ifBlank { "r_$index" },
                            topicId = item.a,
                            topicName = item.b,
                            questionText = "Explain the key idea behind ${item.b}.",
                            answerText = "${item.b} (${item.c.ifBlank { "General" }}) \u2014 overdue by ${item.d} day${if (item.d != 1) "s" else ""}. Revisit this concept to maintain retention."
                        )
                    }
                } else {
                    // No overdue reviews: fall back to recommended topics
                    resp.b.mapIndexed { index, item ->
                        ReviewCardData(
                            id = item.f ?: "p_$index",
                            topicId = item.f ?: "",
                            topicName = item.b,
                            questionText = "What do you know about ${item.b}?",
                            answerText = "${item.b} is a key concept in ${item.c.ifBlank { "this subject" }}. Review your notes to strengthen recall."
                        )
                    }
                }
            } else {
                // A body that is not JSON, including an empty one, falls through to the generic
                // "Request failed (code)" text.
                val errorMessage = try {
                    val rawJson = json.parseElement(response.body)
                    val obj = rawJson as? JsonObject
                    val detailEl = obj?.get("detail")
                    val msgEl = obj?.get("message")
                    val errEl = obj?.get("error")
                    // The error text is chosen in this order: detail, then message, then error. If
                    // detail is an object with none of the expected keys, the result is "Request
                    // failed (code)" and message and error are not checked.
                    when (detailEl) {
                        is JsonPrimitive -> detailEl.content
                        is JsonObject -> {
                            val msg = detailEl["message"] as? JsonPrimitive
                            msg?.content ?: run {
                                val nested = detailEl["detail"] as? JsonPrimitive
                                nested?.content ?: run {
                                    val innerErr = detailEl["error"] as? JsonObject
                                    val innerMsg = innerErr?.get("message") as? JsonPrimitive
                                    innerMsg?.content ?: run {
                                        val simpleErr = detailEl["error"] as? JsonPrimitive
                                        simpleErr?.content
                                    }
                                }
                            } ?: "Request failed (${response.statusCode})"
                        }
                        else -> null
                    } ?: when (msgEl) {
                        is JsonPrimitive -> msgEl.content
                        else -> null
                    } ?: when (errEl) {
                        is JsonPrimitive -> errEl.content
                        is JsonObject -> {
                            val innerMsg = errEl["message"] as? JsonPrimitive
                            innerMsg?.content ?: run {
                                val nested = errEl["detail"] as? JsonPrimitive
                                nested?.content ?: run {
                                    val code = errEl["code"] as? JsonPrimitive
                                    code?.content
                                }
                            }
                        }
                        else -> null
                    } ?: "Request failed (${response.statusCode})"
                } catch (_: Exception) {
                    "Request failed (${response.statusCode})"
                }
                // This is caught by the outer catch below, so callers see an empty list rather
                // than this ApiException.
                throw ApiException(response.statusCode, errorMessage)
            }
        } catch (e: Exception) {
            println("BelteDexRepo: getReviewCards($examId) failed: ${e.message}")
            emptyList()
        }
    }

/**
 * Unlike getReviewCards, this throws. A non-2xx status raises ApiException, and network or decode
 * errors propagate to the caller.
 */
suspend fun startCustomQuiz(
        examId: Int,
        topicIds: List<String>,
        questionCount: Int,
        difficulty: String,
        timeLimitMinutes: Int?,
        practiceMode: Boolean
    ): AssessmentStartResponse {
        // Each id is wrapped in quotes and the ids are comma-joined. For example, ["t1","t2"]
        // becomes "t1","t2" inside the brackets, and an empty list gives [].
        val topicIdsArray = topicIds.joinToString(",") { "\"$it\"" }
        // When the limit is null, the key is omitted entirely. The trailing comma lets
        // "difficulty" follow directly in either case.
        val timeLimitField = if (timeLimitMinutes != null) "\"time_limit_minutes\":$timeLimitMinutes," else ""
        val body = buildString {
            append("{\"exam_id\":")
            append(examId)
            append(",\"topic_ids\":[")
            append(topicIdsArray)
            append("],\"question_count\":")
            append(questionCount)
            // This comma separates question_count from whichever field comes next, either
            // time_limit_minutes or difficulty.
            append(",")
            append(timeLimitField)
            append("\"difficulty\":\"")
            append(difficulty)
            append("\",\"practice_mode\":")
            // A Boolean appends as the bare literal true or false, which is valid JSON.
            append(practiceMode)
            append("}")
        }
        println("BelteDexRepo: startCustomQuiz body=$body")
        val url = "$baseUrl/api/practice/quiz/start"
        val headers = authHeaders()
        val response = httpClient.post(url, body, headers)
        println("BelteDexRepo: startCustomQuiz response=${response.body.take(300)}")
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (!response.isSuccessful) {
            val errorMessage = try {
                val rawError = json.parseElement(response.body)
                val errObj = rawError as? JsonObject
                val detailEl = errObj?.get("detail")
                val messageEl = errObj?.get("message")
                val errorEl = errObj?.get("error")
                when (detailEl) {
                    is JsonPrimitive -> detailEl.content
                    is JsonObject -> {
                        val nestedMessage = detailEl["message"] as? JsonPrimitive
                        nestedMessage?.content ?: run {
                            val nestedDetail = detailEl["detail"] as? JsonPrimitive
                            nestedDetail?.content ?: run {
                                val deepMessage = (detailEl["error"] as? JsonObject)?.get("message") as? JsonPrimitive
                                deepMessage?.content ?: (detailEl["error"] as? JsonPrimitive)?.content
                            }
                        } ?: "Request failed (${response.statusCode})"
                    }
                    else -> null
                } ?: when (messageEl) {
                    is JsonPrimitive -> messageEl.content
                    else -> null
                } ?: when (errorEl) {
                    is JsonPrimitive -> errorEl.content
                    is JsonObject -> {
                        val deepMessage = errorEl["message"] as? JsonPrimitive
                        deepMessage?.content ?: run {
                            val nestedDetail = errorEl["detail"] as? JsonPrimitive
                            nestedDetail?.content ?: run {
                                val nestedCode = errorEl["code"] as? JsonPrimitive
                                nestedCode?.content
                            }
                        }
                    }
                    else -> null
                } ?: "Request failed (${response.statusCode})"
            } catch (_: Exception) {
                "Request failed (${response.statusCode})"
            }
            throw ApiException(
                response.statusCode,
                errorMessage
            )
        }
        // A success body that does not match AssessmentStartResponse throws from here.
        return json.decode(
            response.body,
            AssessmentStartResponse.serializer()
        )
    }

}
