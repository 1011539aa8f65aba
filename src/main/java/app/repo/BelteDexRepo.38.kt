package app.repo

import app.quiz.StoreFactory
import app.serial.JsonWriter
import com.beltedex.shared.model.DiagnosticCompleteRequest
import com.beltedex.shared.model.DiagnosticCompleteResponse
import com.beltedex.shared.model.QuizTopicsResponse
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonWriter
) {

    // --- Quiz topics ---
    suspend fun fetchTopics(examId: Int): QuizTopicsResponse {
        val url = "$baseUrl/api/practice/quiz/topics?exam_id=$examId"
        val response = httpClient.get(url, authHeaders())
        // Only the first 3000 characters of the body are logged, bounding the log line.
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")

        if (!response.isSuccessful) {
            // Surface a human message from the API's JSON error ({"detail":{"message":...}} / {"detail":"..."})
            val apiMsg = try {
                // The catch covers bodies that are not JSON or not a JSON object (jsonObject
                // throws), falling back to "Request failed (status)".
                val root = json.parseElement(response.body).jsonObject
                val detail = root["detail"]
                // First match wins. When detail is an object with none of message, detail or
                // error, the result is null and root-level message/error are not consulted.
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    root["message"] is JsonPrimitive -> root["message"]!!.jsonPrimitive.content
                    root["error"] is JsonPrimitive -> root["error"]!!.jsonPrimitive.content
                    root["error"] is JsonObject -> {
                        val err = root["error"]!!.jsonObject
                        (err["message"] as? JsonPrimitive)?.content
                            ?: (err["detail"] as? JsonPrimitive)?.content
                            ?: (err["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
            } catch (e: Exception) { null } ?: "Request failed (${response.statusCode})"
            throw ApiException(response.statusCode, apiMsg)
        }
        return json.decode(response.body, QuizTopicsResponse.serializer())
    }

    // --- Resend verification ---
    suspend fun resendVerification(email: String): Boolean {
        // Any exception, including a network failure, yields false, so callers see the same result
        // as a non-2xx reply.
        return try {
            // The body is built by string template, so the email must be escaped to keep the JSON
            // valid.
            val body = """{"email":"${jsonEscape(email)}"}"""
            val response = httpClient.post(
                "$baseUrl/api/v2/auth/resend-verification", body,
                mapOf("Content-Type" to "application/json")
            )
            // Unlike the other calls, a non-2xx status returns false rather than throwing
            // ApiException.
            response.isSuccessful
        } catch (e: Exception) { false }
    }

    // --- Diagnostic complete ---
    suspend fun completeDiagnostic(sessionId: String, goalId: Int): DiagnosticCompleteResponse {
        val serializer = DiagnosticCompleteRequest.serializer()
        val body = json.encode(
            DiagnosticCompleteRequest(sessionId),
            serializer
        )
        // The session id travels in the JSON body while goal_id goes in the query string.
        val response = httpClient.post(
            "$baseUrl/api/coaching/diagnostic/complete?goal_id=$goalId", body, authHeaders()
        )
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")

        if (!response.isSuccessful) {
            // Surface a human message from the API's JSON error ({"detail":{"message":...}} / {"detail":"..."})
            val apiMsg = try {
                // Same extraction as fetchTopics; a body that is not a JSON object yields the
                // status-code fallback.
                val root = json.parseElement(response.body).jsonObject
                val detail = root["detail"]
                when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                    root["message"] is JsonPrimitive -> root["message"]!!.jsonPrimitive.content
                    root["error"] is JsonPrimitive -> root["error"]!!.jsonPrimitive.content
                    root["error"] is JsonObject -> {
                        val err = root["error"]!!.jsonObject
                        (err["message"] as? JsonPrimitive)?.content
                            ?: (err["detail"] as? JsonPrimitive)?.content
                            ?: (err["code"] as? JsonPrimitive)?.content
                    }
                    else -> null
                }
            } catch (e: Exception) { null } ?: "Request failed (${response.statusCode})"
            throw ApiException(response.statusCode, apiMsg)
        }
        return json.decode(response.body, DiagnosticCompleteResponse.serializer())
    }
}
