package app.repo

import app.quiz.StoreFactory
import app.serial.JsonCodec
import com.beltedex.shared.model.AssessmentStartResponse
import com.beltedex.shared.repository.ScopeTree
import com.beltedex.shared.util.PlatformHttpClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Repository for the backend API.
 */
class BelteDexRepo(
    private val baseUrl: String,
    private val sessionStore: StoreFactory,
    private val httpClient: PlatformHttpClient,
    private val json: JsonCodec
) {
    /**
     * Returns null for any non-success status and for any thrown failure, so callers cannot tell
     * an error from an empty result.
     */
    suspend fun getScopeTree(): ScopeTree? {
        return try {
            val response = httpClient.get("$baseUrl/api/plans/me/scope-tree", authHeaders())
            if (!response.isSuccessful) return null
            if (response.isSuccessful) {
                println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
                json.decode<ScopeTree?>(response.body)
            } else {
                val errorBody = try { json.parseElement(response.body) as? JsonObject } catch (e: Exception) { null }
                val detail = errorBody?.get("detail")
                val legacyMessage = errorBody?.get("message")
                val legacyError = errorBody?.get("error")
                val msg = when {
                    detail is JsonPrimitive -> detail.content
                    detail is JsonObject -> (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    legacyMessage is JsonPrimitive -> legacyMessage.content
                    legacyError is JsonPrimitive -> legacyError.content
                    legacyError is JsonObject -> (legacyError["message"] as? JsonPrimitive)?.content
                        ?: (legacyError["detail"] as? JsonPrimitive)?.content
                        ?: (legacyError["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                    else -> "Request failed (${response.statusCode})"
                }
                throw ApiException(response.statusCode, msg)
            }
        } catch (e: Exception) {
            // Decoding and network failures are swallowed here as well.
            null
        }
    }

    suspend fun startMockExam(
        examId: Int,
        questionCount: Int,
        timeLimitMinutes: Int?,
        difficulty: String,
        practiceMode: Boolean,
        shuffleQuestions: Boolean
    ): AssessmentStartResponse {
        // The fragment carries its own trailing comma, so a null limit drops the key entirely
        // instead of sending null.
        val timeLimitFragment = if (timeLimitMinutes != null) "\"time_limit_minutes\":$timeLimitMinutes," else ""
        // For example, examId 3, count 20, no limit, "easy", true, false gives
        // {"exam_id":3,"question_count":20,"difficulty":"easy","practice_mode":true,"shuffle_questions":false}.
        val body = buildString {
            append("""{"exam_id":""")
            append(examId)
            append(""","question_count":""")
            append(questionCount)
            append(",")
            append(timeLimitFragment)
            append(""""difficulty":"""")
            append(difficulty)
            append("""","practice_mode":""")
            append(practiceMode)
            append(""","shuffle_questions":""")
            append(shuffleQuestions)
            append("}")
        }
        println("BelteDexRepo: startMockExam body=$body")
        val response = httpClient.post("$baseUrl/api/practice/mock-exam/start", body, authHeaders())
        println("BelteDexRepo: startMockExam response=${response.body.take(300)}")
        println("BelteDexRepo.parse: statusCode=${response.statusCode} isSuccessful=${response.isSuccessful} bodyLen=${response.body.length} body=${response.body.take(3000)}")
        if (response.isSuccessful) {
            // A body that fails to decode throws from here; only non-success statuses reach the
            // message lookup below.
            return json.decode<AssessmentStartResponse>(response.body)
        }
        // Error bodies may carry `detail` (a string, or an object with message/detail/error),
        // a `message` string, or `error` (a string, or an object with message/detail/code).
        val msg = try {
            val obj = json.parseElement(response.body) as? JsonObject
            val detail = obj?.get("detail")
            val legacyMessage = obj?.get("message")
            val legacyError = obj?.get("error")
            // The first match wins: detail, then message, then error, so a body carrying both
            // detail and message reports detail.
            when {
                detail is JsonPrimitive -> detail.content
                detail is JsonObject ->
                    (detail["message"] as? JsonPrimitive)?.content
                        ?: (detail["detail"] as? JsonPrimitive)?.content
                        ?: ((detail["error"] as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                        ?: (detail["error"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                legacyMessage is JsonPrimitive -> legacyMessage.content
                legacyError is JsonPrimitive -> legacyError.content
                legacyError is JsonObject ->
                    (legacyError["message"] as? JsonPrimitive)?.content
                        ?: (legacyError["detail"] as? JsonPrimitive)?.content
                        ?: (legacyError["code"] as? JsonPrimitive)?.content
                        ?: "Request failed (${response.statusCode})"
                else -> "Request failed (${response.statusCode})"
            }
        } catch (e: Exception) {
            "Request failed (${response.statusCode})"
        }
        // Every non-success status ends here, so this function never returns on failure.
        throw ApiException(response.statusCode, msg)
    }

    suspend fun requestPasswordReset(email: String): Boolean {
        // The email is escaped before being placed inside the JSON string literal.
        val body = """{"email":"${JsonStrings.escape(email)}"}"""
        return try {
            val url = "$baseUrl/api/v2/auth/forgot-password"
            // Sends no auth headers, only the JSON content type.
            val response = httpClient.post(url, body, mapOf("Content-Type" to "application/json"))
            response.isSuccessful
        } catch (e: Exception) {
            // Network failures report false, the same as a rejected request.
            false
        }
    }
}
