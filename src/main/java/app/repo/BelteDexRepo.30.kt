package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.CalsaLiaCompleteRequest
import com.beltedex.shared.model.CalsaLiaCompleteResponse
import com.beltedex.shared.repository.PlanScheduleWeek
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {
    /**
     * Never throws. Non-2xx responses, transport errors and decode failures all yield an empty
     * PlanScheduleWeek.
     */
    suspend fun fetchPlanWeek(planId: String): PlanScheduleWeek = try {
        val response = httpClient.get(
            url = "$baseUrl/api/plans/$planId/week",
            queryHeaders = authHeaders()
        )
        if (!response.isSuccessful) {
            PlanScheduleWeek()
        } else {
            // Logs at most the first 3000 characters of the body.
            println(
                "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                    " bodyLen=${response.body.length} body=${response.body.take(3000)}"
            )
            if (response.isSuccessful) {
                json.decodeFromString(response.body, PlanScheduleWeek.serializer())
            } else {
                throw try {
                    val rawResponse = json.parseToJsonElement(response.body)
                    val root = rawResponse as? JsonObject
                    val detail = root?.get("detail")
                    val message = root?.get("message")
                    val error = root?.get("error")
                    // Error text: "detail", then "message", then "error"; nested objects are searched as well
                    val text: String = if (detail is JsonPrimitive) {
                        detail.content
                    } else if (detail is JsonObject) {
                        (detail["message"] as? JsonPrimitive)?.content
                            ?: (detail["detail"] as? JsonPrimitive)?.content
                            ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                            ?: (detail["error"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    } else if (message is JsonPrimitive) {
                        message.content
                    } else if (error is JsonPrimitive) {
                        error.content
                    } else if (error is JsonObject) {
                        (error["message"] as? JsonPrimitive)?.content
                            ?: (error["detail"] as? JsonPrimitive)?.content
                            ?: (error["code"] as? JsonPrimitive)?.content
                            ?: "Request failed (${response.statusCode})"
                    } else {
                        "Request failed (${response.statusCode})"
                    }
                    ApiException(response.statusCode, text)
                } catch (_: Exception) {
                    ApiException(response.statusCode, "Request failed (${response.statusCode})")
                }
            }
        }
    } catch (_: Exception) {
        // Any failure falls back to the default-constructed week.
        PlanScheduleWeek()
    }

    /**
     * Best-effort: tell the backend the student left a voice session. Fire-and-forget.
     */
    suspend fun leaveVoiceSession(sessionId: String, reason: String) {
        try {
            // JsonPrimitive's toString emits a quoted, escaped JSON string, so the interpolated
            // body stays valid JSON whatever the id contains. The reason is capped at 40
            // characters.
            val body = """{"session_id":${JsonPrimitive(sessionId)},"reason":${JsonPrimitive(reason.take(40))}}"""
            httpClient.post(
                url = "$baseUrl/api/v2/voice/leave",
                body = body,
                queryHeaders = mapOf("Content-Type" to "application/json")
            )
        } catch (_: Exception) {
            // leave is fire-and-forget; failures are ignored
        }
    }

    /**
     * Declares ApiException to callers that only see checked or declared exceptions, such as
     * Kotlin/Native callers.
     */
    @Throws(ApiException::class)
    suspend fun completeCalsaLia(
        request: CalsaLiaCompleteRequest
    ): CalsaLiaCompleteResponse {
        val requestBody = json.encodeToString(request, CalsaLiaCompleteRequest.serializer())
        val response = httpClient.post(
            url = "$baseUrl/api/coaching/rank-flip/complete",
            body = requestBody,
            queryHeaders = authHeaders()
        )
        println(
            "BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful}" +
                " bodyLen=${response.body.length} body=${response.body.take(3000)}"
        )
        if (!response.isSuccessful) {
            // `throw try` throws whatever the try evaluates to. The catch only covers building the
            // message, so a body that is not JSON (an HTML error page, for example) still ends up
            // as ApiException with the generic text.
            throw try {
                val rawResponse = json.parseToJsonElement(response.body)
                val root = rawResponse as? JsonObject
                val detail = root?.get("detail")
                val message = root?.get("message")
                val error = root?.get("error")
                // Error text: "detail", then "message", then "error"; nested objects are searched as well
                val text: String = if (detail is JsonPrimitive) {
                    // A JsonNull "detail" is also a JsonPrimitive, so {"detail":null} yields the
                    // text "null". With {"detail":"x","message":"y"} the result is "x".
                    detail.content
                } else if (detail is JsonObject) {
                    (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                } else if (message is JsonPrimitive) {
                    message.content
                } else if (error is JsonPrimitive) {
                    error.content
                } else if (error is JsonObject) {
                    (error["message"] as? JsonPrimitive)?.content
                        ?: (error["detail"] as? JsonPrimitive)?.content
                        ?: (error["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                } else {
                    "Request failed (${response.statusCode})"
                }
                // Example: {"detail":{"error":{"message":"Quota"}}} gives "Quota", and
                // {"error":{"code":"E42"}} gives "E42".
                ApiException(response.statusCode, text)
            } catch (_: Exception) {
                ApiException(
                    response.statusCode,
                    "Request failed (${response.statusCode})"
                )
            }
        }

        // A 2xx body that does not match CalsaLiaCompleteResponse throws from decodeFromString.
        // That exception is not wrapped in ApiException.
        return json.decodeFromString(
            response.body,
            CalsaLiaCompleteResponse.serializer()
        )
    }

}
